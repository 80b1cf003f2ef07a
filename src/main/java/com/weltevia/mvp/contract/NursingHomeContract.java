/*
 * Pairs a parameterless nursing home data request with a view callback taking
 * NursingHomeModel.Bean, and the presenter is bound to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.NursingHomeModel;

public interface NursingHomeContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getNursingHomeData();

    }

    interface IView extends IBaseView {
        void NursingHomeData(NursingHomeModel.Bean bean);
    }
}
