/*
 * Declares two collection list requests, one plain and one for playback, and both take a
 * MoreBookReq.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MusicCollectModel;
import com.weltevia.net.req.MoreBookReq;

public interface MusicCollectContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getMusicCollectList(MoreBookReq bookReq);
        void getPlayMusicCollectList(MoreBookReq bookReq);
    }

    interface IView extends IBaseView {
        /**
         * Both callbacks take MusicCollectModel.MusicCollectListBean, so only the method called
         * tells a listing apart from a playback load.
         */
        void musicCollectListData(MusicCollectModel.MusicCollectListBean bean);
        void playMusicCollectListData(MusicCollectModel.MusicCollectListBean bean);

    }
}
