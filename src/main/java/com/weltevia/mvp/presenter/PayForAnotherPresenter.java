/*
 * Loads a charge list by type and looks up a user with a GetCodeReq through PayForAnotherModel,
 * and buys a health course with a GiftReq through BuyCourseModel. Each method returns early
 * without a view, subscribes to the model call, registers it via addDisposable, and sends errors
 * to showInternetError and then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.PayForAnotherContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.PayForAnotherModel;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.net.req.GiftReq;

//找人代付
public class PayForAnotherPresenter extends BasePresenter<PayForAnotherContract.IView> implements PayForAnotherContract.IPresenter {

    PayForAnotherModel model = new PayForAnotherModel();
    private BuyCourseModel courseModel = new BuyCourseModel();

    public PayForAnotherPresenter() {
    }

    @Override
    public void getVideoChargeList(String type) {
        if (!checkView()) {
            return;
        }
        // The type string is passed unchanged to the model, and the emitted list goes straight to
        // videoChargeList.
        addDisposable(model.getVideoChargeList(type).subscribe(list -> {
                    rootView.videoChargeList(list);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getUserInfo(GetCodeReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getUserInfo(bean).subscribe(bean1 -> {
                    rootView.userInfo(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void buyCourse(GiftReq bean) {
        if (!checkView()) {
            return;
        }
        // An exact "AJTWXPAY_APP" sends the GiftReq to buyHealthCourse_wx, which answers
        // buyCourse_wx; any other value uses buyHealthCourse_ali, which answers buyCourse. The
        // payment type must be non-null because equals is called on it.
        if (bean.getPaymentType().equals("AJTWXPAY_APP")){
            addDisposable(courseModel.buyHealthCourse_wx(bean).subscribe(bean1 -> {
                        rootView.buyCourse_wx(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        } else {
            addDisposable(courseModel.buyHealthCourse_ali(bean).subscribe(bean1 -> {
                        rootView.buyCourse(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        }
    }
}
