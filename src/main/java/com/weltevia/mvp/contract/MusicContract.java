/*
 * Declares a parameterless music home data request and two list requests that take a MoreBookReq,
 * one for display and one for playback.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MusicModel;
import com.weltevia.net.req.MoreBookReq;

public interface MusicContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getMusicHomeData();
        void getMusicList(MoreBookReq bookReq);
        void getPlayMusicList(MoreBookReq bookReq);
    }

    interface IView extends IBaseView {
        void musicHomeData(MusicModel.Bean bean);
        /**
         * The display list and the playback list share MusicModel.MusicListBean, so only the
         * callback name separates them.
         */
        void musicListData(MusicModel.MusicListBean bean);
        void playMusicListData(MusicModel.MusicListBean bean);

    }
}
