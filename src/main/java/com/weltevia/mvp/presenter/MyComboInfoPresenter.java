/*
 * Loads the user's combo lists through MyComboListModel, using getComboListData or
 * getNursingComboListData with an OrderListReq. Both requests deliver to the same ComboListData
 * callback, so the callback alone does not tell the view which list was asked for. Errors go to
 * showInternetError and then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MyComboInfoContract;
import com.weltevia.mvp.model.MyComboListModel;
import com.weltevia.net.req.OrderListReq;

//我的套餐
public class MyComboInfoPresenter extends BasePresenter<MyComboInfoContract.IView> implements MyComboInfoContract.IPresenter {

    MyComboListModel model = new MyComboListModel();

    public MyComboInfoPresenter() {
    }

    @Override
    public void getComboListData(OrderListReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getComboListData(bean).subscribe(bean1 -> {
                    rootView.ComboListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getNursingComboListData(OrderListReq bean) {
        if (!checkView()) {
            return;
        }
        // Only the model call differs from getComboListData; the view callback is shared.
        addDisposable(model.getNursingComboListData(bean).subscribe(bean1 -> {
                    rootView.ComboListData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
