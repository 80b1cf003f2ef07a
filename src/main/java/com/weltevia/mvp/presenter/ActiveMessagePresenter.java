/*
 * Asks its model for active-message data and sends the outcome to the attached view. A result goes
 * to ActiveMessageData; a failure first goes to showInternetError and then to rootView.showError.
 * No request is made when checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ActiveMessageContract;
import com.weltevia.mvp.model.ActiveMessageModel;

public class ActiveMessagePresenter extends BasePresenter<ActiveMessageContract.IView> implements ActiveMessageContract.IPresenter {
    ActiveMessageModel model = new ActiveMessageModel();

    @Override
    public void getActiveMessageData() {
        if (!checkView()) return;
        addDisposable(model.getActiveMessageData()
                .subscribe(
                        data -> {
                            rootView.ActiveMessageData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
