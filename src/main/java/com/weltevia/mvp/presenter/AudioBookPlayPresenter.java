/*
 * Claims points for sharing: shareGetIntegral sends the ShareReq to AudioBookPlayModel and passes
 * the reply to the view's shareIntegral. On failure it calls showInternetError and then showError.
 * With checkView() failing it does nothing.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioBookPlayContract;
import com.weltevia.mvp.model.AudioBookPlayModel;
import com.weltevia.net.req.ShareReq;

public class AudioBookPlayPresenter extends BasePresenter<AudioBookPlayContract.IView> implements AudioBookPlayContract.IPresenter {
    AudioBookPlayModel model = new AudioBookPlayModel();

    @Override
    public void shareGetIntegral(ShareReq req) {
        if (!checkView())
            return;
        addDisposable(model.shareGetIntegral(req)
                .subscribe(
                        data -> {
                            rootView.shareIntegral(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
