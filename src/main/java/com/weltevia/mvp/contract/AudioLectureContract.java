/*
 * Declares the audio lecture screen's requests: listing, buying, checking a purchase, sharing,
 * deduction and passport linking. The callbacks take AudioLectureModel, PayBean or BaseBean
 * results.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.AudioLectureModel;
import com.weltevia.net.req.AudioLectureReq;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.ShareReq;

public interface AudioLectureContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getAudioLecture(AudioLectureReq audioLectureReq);//获取声音课堂列表
        void buyCourse(BuyCourseReq buyCourseReq);//购买课程
        void getSelectIsBuyVideo(AudioLectureReq audioLectureReq);//查询是否已购买该课程
        void shareGetIntegral(ShareReq shareReq);//分享获取积分
        /**
         * DeductionCourse and passPortLecture both take GetOrderPayStatusReq. Only the deduction
         * has a view callback of the same name, and that callback takes AudioLectureModel.Bean,
         * the same type as the listing result.
         */
        void DeductionCourse(GetOrderPayStatusReq courseReq);//抵扣课程
        void passPortLecture(GetOrderPayStatusReq passPortLectureReq);//关联护照
    }

    interface IView extends IBaseView {
        void AudioLectureData(AudioLectureModel.Bean bean);
        /**
         * A view must implement both payment callbacks, one for PayBean.Bean and one for
         * PayBean.WXBean.
         */
        void buyCourse(PayBean.Bean buyBean);
        void buyCourse_wx(PayBean.WXBean buyBean);
        void SelectIsBuyVideo(AudioLectureModel.BuyVideo selectSeatBuy);
        void shareIntegral(BaseBean baseBean);
        void DeductionCourse(AudioLectureModel.Bean bean);
    }
}
