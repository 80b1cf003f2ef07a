/*
 * Shows combo details and pays for them: getComboList loads the list from ComboModel into
 * ComboList, and buyCourse pays through BuyCourseModel. Each call is checked against the view,
 * subscribed once and registered through addDisposable. Any error calls showInternetError and then
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ComboContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.ComboModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.ComboListReq;

// 套餐详情

public class ComboPresenter extends BasePresenter<ComboContract.IView> implements ComboContract.IPresenter {

    private ComboModel model = new ComboModel();
    /**
     * A separate model for payments, so ComboModel is only used to load the list.
     */
    private BuyCourseModel courseModel =new BuyCourseModel();

    /**
     * The ComboListReq is forwarded unchanged, and the whole response goes to the view's
     * ComboList.
     */
    @Override
    public void getComboList(ComboListReq req) {
        if (!checkView()) return;
        addDisposable(model.getComboList(req)
                .subscribe(
                        bean -> {
                            rootView.ComboList(bean);
                        },e->{
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void buyCourse(BuyCourseReq req) {
        if (!checkView())return;
        // The payment type decides the route. The exact string AJTWXPAY_APP calls buyCourse_wx and
        // answers through rootView.buyCourse_wx; any other type calls buyCourse and answers
        // through rootView.buyCourse. The type must not be null, since equals is called on it.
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
