/*
 * Backs the order list screen: it fetches normal and nursing order lists through OrderListModel
 * and repeats a past purchase through BuyCourseModel. The two list methods use different model
 * calls and separate view callbacks. buyAgain picks the model call and the success callback from
 * payType, so the view receives either buyAgainWXSuccess or buyAgainAliSuccess. Errors in every
 * path go to showInternetError and then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.OrderListContract;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.net.req.BuyAgainReq;
import com.weltevia.net.req.OrderListReq;

//我的订单
public class OrderListPresenter extends BasePresenter<OrderListContract.IView> implements OrderListContract.IPresenter {

    private OrderListModel model = new OrderListModel();
    /**
     * Purchase model, used only by buyAgain.
     */
    private BuyCourseModel courseModel = new BuyCourseModel();

    public OrderListPresenter() {
    }

    @Override
    public void getOrderListData(OrderListReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getOrderListData(bean).subscribe(bean1 -> {
                    rootView.OrderListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getNursingOrderListData(OrderListReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getNursingOrderListData(bean).subscribe(bean1 -> {
                    rootView.NursingOrderListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void buyAgain(BuyAgainReq bean, String payType) {
        if (!checkView()) {
            return;
        }
        // Only an exact match on "AJTWXPAY_APP" takes the buyAgain_wx branch; every other payType,
        // including an empty one, goes to buyAgain_ali. A null payType throws NullPointerException
        // before any request is made.
        if (payType.equals("AJTWXPAY_APP")) {//微信
            addDisposable(courseModel.buyAgain_wx(bean).subscribe(bean1 -> {
                        rootView.buyAgainWXSuccess(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        } else {//支付宝
            addDisposable(courseModel.buyAgain_ali(bean).subscribe(bean1 -> {
                        rootView.buyAgainAliSuccess(bean1);
                    }
                    , error -> {
                        showInternetError(error);
                        rootView.showError(error);
                    }));
        }
    }
}
