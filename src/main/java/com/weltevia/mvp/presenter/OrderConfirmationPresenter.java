/*
 * Supports the order confirmation screen: it loads the remaining balance through RemainingModel
 * and places a nursing purchase through BuyCourseModel. buyCourse chooses the purchase request
 * from the request's payment type. The nursingBuy_wx call answers buyCourse_wx, and every other
 * type uses nursingBuy_ali, which answers buyCourse.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.OrderConfirmationContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.RemainingModel;
import com.weltevia.net.req.NursingBuyReq;

//订单确认页
public class OrderConfirmationPresenter extends BasePresenter<OrderConfirmationContract.IView> implements OrderConfirmationContract.IPresenter {

    /**
     * Two models: the balance comes from this one and purchases come from courseModel.
     */
    private RemainingModel model = new RemainingModel();
    private BuyCourseModel courseModel = new BuyCourseModel();

    public OrderConfirmationPresenter() {
    }

    @Override
    public void getRemaining() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getRemaining().subscribe(bean -> {
                    rootView.RemainingData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
        }));
    }

    @Override
    public void buyCourse(NursingBuyReq bean) {
        if (!checkView()) {
            return;
        }
        // Only the exact string "AJTWXPAY_APP" selects nursingBuy_wx; any other value, including
        // one that differs only in case, falls to nursingBuy_ali. getPaymentType() must not return
        // null, since equals is called on it.
        if (bean.getPaymentType().equals("AJTWXPAY_APP")){
            addDisposable(courseModel.nursingBuy_wx(bean).subscribe(bean1 -> {
                        rootView.buyCourse_wx(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        } else {
            addDisposable(courseModel.nursingBuy_ali(bean).subscribe(bean1 -> {
                        rootView.buyCourse(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        }
    }
}
