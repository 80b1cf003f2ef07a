/*
 * Declares the order list calls: general and nursing lists from an OrderListReq, plus a repeat
 * purchase.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.net.req.BuyAgainReq;
import com.weltevia.net.req.OrderListReq;

public interface OrderListContract {

    interface IPresenter extends IBasePresenter<IView> {

        void getOrderListData(OrderListReq orderListReq);

        void getNursingOrderListData(OrderListReq orderListReq);

        /**
         * buyAgain takes a type string beside the BuyAgainReq, and the view has separate success
         * callbacks for PayBean.WXBean and PayBean.Bean.
         */
        void buyAgain(BuyAgainReq buyAgainReq, String type);//再次购买
    }

    interface IView extends IBaseView {
        void OrderListData(OrderListModel.Bean bean);

        /**
         * The nursing list has its own OrderListModel.NursingBean type rather than the general
         * Bean.
         */
        void NursingOrderListData(OrderListModel.NursingBean bean);

        void buyAgainWXSuccess(PayBean.WXBean wxBean);

        void buyAgainAliSuccess(PayBean.Bean buyBean);
    }
}
