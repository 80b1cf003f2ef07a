/*
 * Handles the second login step through a single LoginModel: requesting a code, registering,
 * password login and password reset. Each method checks for an attached view, subscribes to the
 * model call, registers it via addDisposable, and routes errors to showInternetError and then
 * showError. register and forget both report through registerRsp, so the view handles a new
 * account and a reset password with one handler.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.bean.RegisterBean;
import com.weltevia.mvp.contract.NextContract;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.net.req.GetCodeReq;

//登录第二步
public class NextPresenter extends BasePresenter<NextContract.IView> implements NextContract.IPresenter {

    /**
     * Final model shared by all four requests.
     */
    private final LoginModel model = new LoginModel();

    public NextPresenter() {
    }

    @Override
    public void getCode(GetCodeReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getCode(bean).subscribe(bean1 -> {
                    rootView.getCode(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void register(RegisterBean bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.register(bean).subscribe(bean1 -> {
                    rootView.registerRsp(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void pwdLogin(String customerPhone, String customerPassword) {
        if (!checkView()) {
            return;
        }
        // Phone and password go as plain strings straight to the model, with no checks here for
        // empty or null values.
        addDisposable(model.pwdLogin(customerPhone, customerPassword).subscribe(bean -> {
                    rootView.pwdLogin(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void forget(RegisterBean bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.forget(bean).subscribe(bean1 -> {
                    rootView.registerRsp(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
