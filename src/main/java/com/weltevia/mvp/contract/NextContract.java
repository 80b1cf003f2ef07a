/*
 * Declares requesting a code, password login, and register and forget, which both take a
 * RegisterBean. The callbacks take a BaseBean or a LoginModel.Bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.RegisterBean;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.net.req.GetCodeReq;

public interface NextContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getCode(GetCodeReq codeReq);
        void pwdLogin(String mobleOrAccount, String passWord);
        void register(RegisterBean registerBean);
        void forget(RegisterBean registerBean);
    }

    interface IView extends IBaseView {
        void getCode(BaseBean baseBean);
        /**
         * This one BaseBean callback, registerRsp, is the only view callback declared alongside
         * the two RegisterBean requests.
         */
        void registerRsp(BaseBean registerRsp);
        void pwdLogin(LoginModel.Bean bean);
    }
}
