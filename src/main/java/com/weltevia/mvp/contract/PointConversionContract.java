/*
 * Pairs a parameterless point conversion info request with a view callback that receives
 * PointConversionModel.PointConversionBean, and the presenter is bound to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.PointConversionModel;

public interface PointConversionContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getPointConversionInfo();

    }

    interface IView extends IBaseView {
        void PointConversionInfo(PointConversionModel.PointConversionBean bean);
    }
}
