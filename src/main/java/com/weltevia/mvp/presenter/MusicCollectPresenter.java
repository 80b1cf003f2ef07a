/*
 * Fetches the collected-music list through MusicCollectModel and hands it to the view, passing
 * errors to showInternetError and then showError. Both public methods issue the identical
 * getMusicCollectList request with the same MoreBookReq and differ only in the view callback, so
 * one query can fill either the collection list or the play list.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MusicCollectContract;
import com.weltevia.mvp.model.MusicCollectModel;
import com.weltevia.net.req.MoreBookReq;

/*
 * 音乐收藏列表
 */
public class MusicCollectPresenter extends BasePresenter<MusicCollectContract.IView> implements MusicCollectContract.IPresenter {

    MusicCollectModel model = new MusicCollectModel();

    public MusicCollectPresenter() {
    }


    @Override
    public void getMusicCollectList(MoreBookReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getMusicCollectList(bean).subscribe(bean1 -> {
                    rootView.musicCollectListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getPlayMusicCollectList(MoreBookReq bean) {
        if (!checkView()) {
            return;
        }
        // Same model call as getMusicCollectList; only the receiving callback differs.
        addDisposable(model.getMusicCollectList(bean).subscribe(bean1 -> {
                    rootView.playMusicCollectListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
