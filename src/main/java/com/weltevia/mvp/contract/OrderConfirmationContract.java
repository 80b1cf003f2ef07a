/*
 * Declares an order purchase from a NursingBuyReq and a parameterless remaining query.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.RemainingModel;
import com.weltevia.net.req.NursingBuyReq;

public interface OrderConfirmationContract {

    interface IPresenter extends IBasePresenter<IView> {
        void buyCourse(NursingBuyReq buyReq);

        void getRemaining();
    }

    interface IView extends IBaseView {
        /**
         * The purchase has two callbacks, for PayBean.Bean and PayBean.WXBean, and the remaining
         * query has RemainingData, which takes a RemainingModel.Bean.
         */
        void buyCourse(PayBean.Bean buyBean);

        void buyCourse_wx(PayBean.WXBean buyBean);

        void RemainingData(RemainingModel.Bean bean);
    }

}
