/*
 * Fetches login info for a phone number: getLoginInfoData passes PhoneNo to MainModel and delivers
 * the reply to LoginInfoData. A failure calls showInternetError and then showError. No request is
 * made when checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MainContract;
import com.weltevia.mvp.model.MainModel;

public class MainPresenter extends BasePresenter<MainContract.IView> implements MainContract.IPresenter {
    MainModel model = new MainModel();
    @Override
    public void getLoginInfoData(String PhoneNo) {
        if (!checkView())
            return;
        addDisposable(model.getLoginInfoData(PhoneNo)
                .subscribe(
                        data -> {
                            rootView.LoginInfoData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
