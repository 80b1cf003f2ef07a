/*
 * Handles sign-in. Login and pwdLogin both send a phone number and password to LoginModel and both
 * report to getLoginData; getCode requests a code and getWebUrl fetches a URL. Every method
 * returns early when checkView() fails and registers its subscription with addDisposable. Only
 * getWebUrl handles errors differently, as noted there.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.LoginContract;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.net.req.GetCodeReq;

public class LoginPresenter extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {

    private final LoginModel model = new LoginModel();

    /**
     * Calls model.Login instead of model.pwdLogin, yet the view receives either result through the
     * same getLoginData callback.
     */
    @Override
    public void Login(String PhoneNo, String loginPwd) {
        if (!checkView()) return;
        addDisposable(model.Login(PhoneNo, loginPwd)
                .subscribe(
                        data -> {
                            rootView.getLoginData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    //密码登陆
    @Override
    public void pwdLogin(String phoneNo, String loginPwd) {
        if (!checkView()) return;
        addDisposable(model.pwdLogin(phoneNo, loginPwd)
                .subscribe(
                        data -> {
                            rootView.getLoginData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void getCode(GetCodeReq req) {
        if (!checkView()) return;
        addDisposable(model.getCode(req)
                .subscribe(
                        data -> {
                            rootView.getCode(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * Unlike the other methods, a failure here skips showInternetError and only calls
     * rootView.showError, so the shared network-error handling does not run for this request.
     */
    @Override
    public void getWebUrl() {
        if (!checkView()) return;
        addDisposable(model.getWebUrl()
                .subscribe(
                        bean -> {
                            rootView.getWebUrl(bean);
                        }, e -> rootView.showError(e)
                )
        );
    }
}
