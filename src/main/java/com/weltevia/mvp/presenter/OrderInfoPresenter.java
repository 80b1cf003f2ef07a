/*
 * Loads one order's details through OrderInfoModel using the given OrderInfoReq and hands them to
 * OrderInfoData, or hands the error to showInternetError and then showError. Nothing is requested
 * when checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.OrderInfoContract;
import com.weltevia.mvp.model.OrderInfoModel;
import com.weltevia.net.req.OrderInfoReq;

//订单详情
public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.IView> implements OrderInfoContract.IPresenter {

    /**
     * One model per presenter, reused across calls.
     */
    OrderInfoModel model = new OrderInfoModel();

    public OrderInfoPresenter() {
    }

    @Override
    public void getOrderInfo(OrderInfoReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getOrderInfo(bean).subscribe(bean1 -> {
                    rootView.OrderInfoData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
