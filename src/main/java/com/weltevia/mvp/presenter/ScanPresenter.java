/*
 * Sends ticket-check requests through ScanModel and reports results to the attached view. Both
 * entry points deliver success to the same TicketChecking callback, so that callback alone does
 * not show which check produced the bean. Failures call showInternetError and then the view's
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ScanContract;
import com.weltevia.mvp.model.ScanModel;
import com.weltevia.net.req.TicketCheckingReq;

public class ScanPresenter extends BasePresenter<ScanContract.IView> implements ScanContract.IPresenter {
    private ScanModel model = new ScanModel();
    @Override
    public void getTicketChecking(TicketCheckingReq req) {
        // Returns before the model is called when checkView fails, so nothing is subscribed.
        if (!checkView()) return;
        addDisposable(model.getTicketChecking(req).subscribe(bean ->{
                    rootView.TicketChecking(bean);
                },
                throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }

    @Override
    public void checkPassportCode(TicketCheckingReq req) {
        if (!checkView()) return;
        addDisposable(model.checkPassportCode(req).subscribe(bean ->{
                    rootView.TicketChecking(bean);
                },
                throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }
}
