/*
 * Loads health-talk data, claims share points and pays for courses. HealthTalkModel serves the
 * first two and BuyCourseModel handles payment. Each method returns when checkView() fails;
 * otherwise it subscribes once to its model call and registers the subscription with
 * addDisposable. Results go to a matching view callback, and errors call showInternetError before
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.HealthTalkContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.HealthTalkModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetHealthTalkReq;
import com.weltevia.net.req.ShareReq;

public class HealthTalkPresenter extends BasePresenter<HealthTalkContract.IView> implements HealthTalkContract.IPresenter {

    private HealthTalkModel model = new HealthTalkModel();
    /**
     * Payments use this separate model, so the health-talk model only serves data and sharing.
     */
    private BuyCourseModel courseModel = new BuyCourseModel();

    @Override
    public void getHealthTalkData(GetHealthTalkReq req) {
        if (!checkView()) return;
        addDisposable(model.getHealthTalkData(req)
                .subscribe(
                        bean -> {
                            rootView.HealthTalkData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * Same share flow as the other shareGetIntegral methods, but served by HealthTalkModel; the
     * reply reaches shareIntegral.
     */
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

    @Override
    public void buyCourse(BuyCourseReq req) {

        if (!checkView()) return;

        // Only the exact string AJTWXPAY_APP routes to buyCourse_wx and rootView.buyCourse_wx.
        // Anything else, including a different letter case, routes to buyCourse and
        // rootView.buyCourse. A null payment type throws on equals before any request.
        if (req.getPaymentType().equals("AJTWXPAY_APP"))             //微信支付
            addDisposable(
                    courseModel.buyCourse_wx(req)
                            .subscribe(
                                    data -> {
                                        rootView.buyCourse_wx(data);
                                    }, e -> {
                                        showInternetError(e);
                                        rootView.showError(e);
                                    }
                            )
            );
        else
            addDisposable(
                    courseModel.buyCourse(req)
                            .subscribe(
                                    data -> {
                                        rootView.buyCourse(data);
                                    }, e -> {
                                        showInternetError(e);
                                        rootView.showError(e);
                                    }
                            )
            );
    }
}
