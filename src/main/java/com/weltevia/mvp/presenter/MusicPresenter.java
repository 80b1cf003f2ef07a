/*
 * Loads the music home page and paged music lists through MusicModel, forwarding results to the
 * view and errors to showInternetError and then showError. getMusicList and getPlayMusicList send
 * the same getMusicList request with the same MoreBookReq. The first delivers to musicListData and
 * the second to playMusicListData, so one query can feed either callback.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MusicContract;
import com.weltevia.mvp.model.MusicModel;
import com.weltevia.net.req.MoreBookReq;

//音乐首页与列表
public class MusicPresenter extends BasePresenter<MusicContract.IView> implements MusicContract.IPresenter {

    MusicModel model = new MusicModel();

    public MusicPresenter() {
    }


    @Override
    public void getMusicHomeData() {
        if (!checkView()) {
            return;
        }
        // The home request takes no arguments; its result goes to musicHomeData.
        addDisposable(model.getMusicHomeData().subscribe(bean -> {
                    rootView.musicHomeData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getMusicList(MoreBookReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getMusicList(bean).subscribe(bean1 -> {
                    rootView.musicListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getPlayMusicList(MoreBookReq bean) {
        if (!checkView()) {
            return;
        }
        // Identical request to getMusicList; only the callback differs.
        addDisposable(model.getMusicList(bean).subscribe(bean1 -> {
                    rootView.playMusicListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
