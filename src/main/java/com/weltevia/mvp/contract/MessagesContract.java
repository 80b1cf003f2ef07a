/*
 * Pairs a parameterless message list request with a view callback taking MessageListModel.Bean,
 * and the presenter is typed to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MessageListModel;

public interface MessagesContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getMsgListData();

    }

    interface IView extends IBaseView {
        void MsgListData(MessageListModel.Bean bean);
    }
}
