/*
 * Declares the health talk screen's calls: page data from a GetHealthTalkReq, a purchase from a
 * BuyCourseReq, and sharing from a ShareReq.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.HealthTalkModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetHealthTalkReq;
import com.weltevia.net.req.ShareReq;

public interface HealthTalkContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getHealthTalkData(GetHealthTalkReq healthTalkReq);//获取健康讲座页面数据
        void buyCourse(BuyCourseReq buyCourseReq);//购买课程
        void shareGetIntegral(ShareReq shareReq);//分享获取积分
    }

    interface IView extends IBaseView {
        void HealthTalkData(HealthTalkModel.Bean bean);
        /**
         * Purchase results have two callbacks, for PayBean.Bean and PayBean.WXBean. Sharing has
         * only a BaseBean callback, and page data has a HealthTalkModel.Bean callback.
         */
        void buyCourse(PayBean.Bean buyBean);
        void buyCourse_wx(PayBean.WXBean buyBean);
        void shareIntegral(BaseBean baseBean);
    }
}
