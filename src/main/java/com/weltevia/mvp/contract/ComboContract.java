/*
 * Declares a package list request and a purchase request. The view gets ComboModel.Bean for the
 * list, and for a purchase either a PayBean.Bean or a PayBean.WXBean callback.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.ComboModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.ComboListReq;

public interface ComboContract {

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Takes BuyCourseReq, the same request type the audio lecture and health talk purchases
         * use.
         */
        void buyCourse(BuyCourseReq buyCourseReq);//购买课程
        void getComboList(ComboListReq comboListReq);//获取套餐列表
    }

    interface IView extends IBaseView {
        void buyCourse(PayBean.Bean buyBean);
        void buyCourse_wx(PayBean.WXBean buyBean);
        void ComboList(ComboModel.Bean bean);
    }
}
