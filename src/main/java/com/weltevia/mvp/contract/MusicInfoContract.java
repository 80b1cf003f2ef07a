/*
 * Declares the music detail calls: load info, collect, delete a collection entry, and share. The
 * callbacks take MusicInfoModel beans or a BaseBean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MusicInfoModel;
import com.weltevia.net.req.MusicReq;
import com.weltevia.net.req.ShareReq;

public interface MusicInfoContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getMusicInfoData(MusicReq musicReq);
        void collectMusic(MusicReq musicReq);
        /**
         * Collecting and deleting both take a MusicReq, but only collecting has a view callback,
         * collectMusicRsp, which takes a MusicCollectBean.
         */
        void deleteMusicVoCollect(MusicReq musicReq);
        void shareGetIntegral(ShareReq shareReq);//分享获取积分
    }

    interface IView extends IBaseView {
        void musicInfoData(MusicInfoModel.MusicBean bean);
        void collectMusicRsp(MusicInfoModel.MusicCollectBean receiveBean);
        void shareIntegral(BaseBean baseBean);

    }
}
