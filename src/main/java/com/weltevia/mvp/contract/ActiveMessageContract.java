/*
 * Pairs a parameterless presenter request with a view callback that receives an
 * ActiveMessageModel.ActiveBean, and IBasePresenter binds the presenter to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.ActiveMessageModel;

public interface ActiveMessageContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getActiveMessageData();

    }

    interface IView extends IBaseView {
        void ActiveMessageData(ActiveMessageModel.ActiveBean bean);
    }
}
