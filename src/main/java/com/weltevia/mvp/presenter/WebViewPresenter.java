/*
 * Handles purchases and share rewards for the WebViewContract view through a single WebViewModel.
 * Two purchase entry points take different request types, TravelReq and AudioBookPayReq. Both
 * choose between buyCourse_wx and buyCourse on the model and report to the same buyCourse_wx or
 * buyCourse view callbacks. Every method stops when checkView fails and reports failures through
 * showInternetError, followed by the view's showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.WebViewContract;
import com.weltevia.mvp.model.WebViewModel;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.net.req.TravelReq;

public class WebViewPresenter extends BasePresenter<WebViewContract.IView> implements WebViewContract.IPresenter {
    private WebViewModel model = new WebViewModel();
    @Override
    public void buyCourse(TravelReq req) {
        if (!checkView()) return;
        // An exact match on AJTWXPAY_APP selects the _wx path, and every other value, case
        // differences included, uses buyCourse. A null payment type throws NullPointerException
        // before any model call.
        if (req.getPaymentType().equals("AJTWXPAY_APP")){
            addDisposable(model.buyCourse_wx(req).subscribe(bean -> {
                rootView.buyCourse_wx(bean);
            }, throwable -> {
                showInternetError(throwable);
                rootView.showError(throwable);
            }));
        }else {
             addDisposable(model.buyCourse(req).subscribe(bean -> {
            rootView.buyCourse(bean);
        }, throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
        }
    }

    @Override
    public void buyBookCourse(AudioBookPayReq req) {
        if (!checkView()) return;
        if (req.getPaymentType().equals("AJTWXPAY_APP")){
            addDisposable(model.buyCourse_wx(req).subscribe(bean -> {
                rootView.buyCourse_wx(bean);
            }, throwable -> {
                showInternetError(throwable);
                rootView.showError(throwable);
            }));
        }else {
            addDisposable(model.buyCourse(req).subscribe(bean -> {
                rootView.buyCourse(bean);
            }, throwable -> {
                showInternetError(throwable);
                rootView.showError(throwable);
            }));
        }
    }

    @Override
    public void shareGetIntegral(ShareReq req) {
        if (!checkView()) return;
        // Share rewards come back through shareIntegral, separate from the purchase callbacks.
        addDisposable(model.shareGetIntegral(req).subscribe(bean->{
            rootView.shareIntegral(bean);
        },throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }
}
