/*
 * Drives the music detail screen through MusicInfoModel: loading the detail, adding or removing
 * the track from the collection, and claiming points for a share. Every method checks for a view,
 * subscribes to the model call, registers the subscription with addDisposable, and sends errors to
 * showInternetError followed by showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MusicInfoContract;
import com.weltevia.mvp.model.MusicInfoModel;
import com.weltevia.net.req.MusicReq;
import com.weltevia.net.req.ShareReq;

//音乐详情
public class MusicInfoPresenter extends BasePresenter<MusicInfoContract.IView> implements MusicInfoContract.IPresenter {

    MusicInfoModel model = new MusicInfoModel();

    public MusicInfoPresenter() {
    }

    @Override
    public void getMusicInfoData(MusicReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getMusicInfo(bean).subscribe(bean1 -> {
                    rootView.musicInfoData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void collectMusic(MusicReq bean) {
        // The action is dropped when checkView() reports no view, and the caller then gets no
        // callback at all.
        if (!checkView()) {
            return;
        }
        // Collect and delete both answer through collectMusicRsp, so the view gets the outcome of
        // either action in the same callback.
        addDisposable(model.collectMusic(bean).subscribe(bean1 -> {
                    rootView.collectMusicRsp(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void deleteMusicVoCollect(MusicReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.deleteMusicVoCollect(bean).subscribe(bean1 -> {
                    rootView.collectMusicRsp(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void shareGetIntegral(ShareReq bean) {
        if (!checkView()) {
            return;
        }
        // The share request takes a ShareReq rather than a MusicReq, and its result goes to
        // shareIntegral instead of the collection callback.
        addDisposable(model.shareGetIntegral(bean).subscribe(bean1 -> {
                    rootView.shareIntegral(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
