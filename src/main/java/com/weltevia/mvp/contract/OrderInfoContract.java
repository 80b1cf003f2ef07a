/*
 * Declares one order detail request that takes an OrderInfoReq, and a view callback receiving
 * OrderInfoModel.Bean. The presenter is typed to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.OrderInfoModel;
import com.weltevia.net.req.OrderInfoReq;

public interface OrderInfoContract {

    interface IPresenter extends IBasePresenter<IView> {

        void getOrderInfo(OrderInfoReq orderInfoReq);
    }

    interface IView extends IBaseView {
        void OrderInfoData(OrderInfoModel.Bean bean);
    }
}
