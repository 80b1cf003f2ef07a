/*
 * Loads the message list: getMsgListData asks MessageListModel for it and passes the result to
 * MsgListData. On failure it calls showInternetError and then showError. Nothing is requested when
 * checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MessagesContract;
import com.weltevia.mvp.model.MessageListModel;

public class MessagesPresenter extends BasePresenter<MessagesContract.IView> implements MessagesContract.IPresenter {
    MessageListModel model = new MessageListModel();
    @Override
    public void getMsgListData() {
        if (!checkView()) return;
        addDisposable(model.getMsgListData()
                .subscribe(
                        bean -> {
                            rootView.MsgListData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
