/*
 * Loads service data, queries order payment status and starts course purchases for the
 * ServiceFragmentContract view. Service data and pay status go through ServiceFragmentModel, while
 * purchases use a separate BuyCourseModel. Each method returns early when checkView fails,
 * subscribes to the model stream and passes the bean to a matching view callback. Errors call
 * showInternetError and then the view's showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ServiceFragmentContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.GetServiceDataReq;

public class ServiceFragmentPresenter extends BasePresenter<ServiceFragmentContract.IView> implements ServiceFragmentContract.IPresenter {
    private ServiceFragmentModel model = new ServiceFragmentModel();
    private BuyCourseModel courseModel = new BuyCourseModel();

    @Override
    public void getServiceData(GetServiceDataReq req) {
        if (!checkView()) return;
        addDisposable(model.getServiceData(req).subscribe(bean -> {
            rootView.ServiceData(bean);
        },throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }

    @Override
    public void getOrderPayStatus(GetOrderPayStatusReq req) {
        if (!checkView()) return;
        addDisposable(model.getOrderPayStatus(req).subscribe(bean -> {
            rootView.OrderPayStatus(bean);
        }, throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }

    @Override
    public void buyCourse(BuyCourseReq req) {
        if (!checkView()) return;
        // Only the exact string AJTWXPAY_APP takes the _wx branch, which answers through
        // buyCourse_wx. Any other value, including a difference in case, falls to
        // buyNursingCombo_ali and buyCourse. A null payment type throws NullPointerException here,
        // before either model call.
        if (req.getPaymentType().equals("AJTWXPAY_APP")){
            addDisposable(courseModel.buyNursingCombo_wx(req).subscribe(bean -> {
                rootView.buyCourse_wx(bean);
            }, throwable -> {
                showInternetError(throwable);
                rootView.showError(throwable);
            }));
        }else {
            addDisposable(courseModel.buyNursingCombo_ali(req).subscribe(bean -> {
                rootView.buyCourse(bean);
            }, throwable -> {
                showInternetError(throwable);
                rootView.showError(throwable);
            }));
        }

    }


}
