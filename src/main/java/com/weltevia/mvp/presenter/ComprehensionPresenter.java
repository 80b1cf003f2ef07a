/*
 * Claims share points: shareGetIntegral forwards the ShareReq to ComprehensionModel and gives the
 * result to shareIntegral. On failure it calls showInternetError and then showError. Nothing is
 * sent when checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ComprehensionContract;
import com.weltevia.mvp.model.ComprehensionModel;
import com.weltevia.net.req.ShareReq;

public class ComprehensionPresenter extends BasePresenter<ComprehensionContract.IView> implements ComprehensionContract.IPresenter {
    ComprehensionModel model = new ComprehensionModel();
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
