/*
 * Pairs a video presenter call with a single view callback that receives the video model bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.VideoPlayModel;
import com.weltevia.net.req.GetOrderPayStatusReq;

public interface VideoPlayContract {
    interface IView extends IBaseView {
        void videoData(VideoPlayModel.Bean bean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Takes the same request type used for order pay status queries.
         */
        void getVideoData(GetOrderPayStatusReq getOrderPayStatusReq);
    }
}
