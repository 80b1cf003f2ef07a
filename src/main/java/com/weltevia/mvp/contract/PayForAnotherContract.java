/*
 * Declares paying for another user: a charge list from a passport string, a user lookup from a
 * GetCodeReq, and a purchase from a GiftReq.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.PayForAnotherModel;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.net.req.GiftReq;

public interface PayForAnotherContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getVideoChargeList(String passPort);
        /**
         * The parameter is named videoPayReq and has the type GiftReq. Results come through the
         * PayBean.Bean and PayBean.WXBean callbacks.
         */
        void buyCourse(GiftReq videoPayReq);
        void getUserInfo(GetCodeReq codeReq);
    }

    interface IView extends IBaseView {
        void videoChargeList(PayForAnotherModel.videoChargeList videoChargeList);
        void userInfo(PayForAnotherModel.UserInfo userInfo);
        void buyCourse(PayBean.Bean buyBean);
        void buyCourse_wx(PayBean.WXBean buyBean);
    }
}
