/*
 * Declares the login calls: requesting a code, password login, fetching a web URL, and a login
 * from a user id and sex. The callbacks take a BaseBean, a LoginModel.Bean and a
 * LoginModel.WebBean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.net.req.GetCodeReq;

public interface LoginContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getCode(GetCodeReq codeReq);
        void pwdLogin(String mobleOrAccount, String passWord);
        void getWebUrl();
        void Login(String user_id, String sex);
    }

    interface IView extends IBaseView {
        void getCode(BaseBean baseBean);
        void getLoginData(LoginModel.Bean bean);
        void getWebUrl(LoginModel.WebBean webBean);
    }
}
