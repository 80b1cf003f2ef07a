/*
 * Declares two package list requests that take an OrderListReq, one general and one nursing, while
 * the view has a single ComboListData callback for MyComboListModel.Bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MyComboListModel;
import com.weltevia.net.req.OrderListReq;

public interface MyComboInfoContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getComboListData(OrderListReq orderListReq);
        void getNursingComboListData(OrderListReq orderListReq);
    }

    interface IView extends IBaseView {
        void ComboListData(MyComboListModel.Bean bean);
    }
}
