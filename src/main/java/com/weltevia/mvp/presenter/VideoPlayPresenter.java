/*
 * Requests video data through VideoPlayModel, reusing the GetOrderPayStatusReq request type, and
 * passes the bean to the view's videoData callback. Nothing happens unless checkView passes, and
 * errors go to showInternetError, then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.VideoPlayContract;
import com.weltevia.mvp.model.VideoPlayModel;
import com.weltevia.net.req.GetOrderPayStatusReq;

public class VideoPlayPresenter extends BasePresenter<VideoPlayContract.IView> implements VideoPlayContract.IPresenter {
    private VideoPlayModel model = new VideoPlayModel();

    @Override
    public void getVideoData(GetOrderPayStatusReq req) {
        if (!checkView()) return;
        addDisposable(model.getVideoData(req).subscribe(bean ->{
            rootView.videoData(bean);
        },throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }
}
