/*
 * Sends a DrainageReq through HomeModel's drainage call and passes the reply to drainageRsp, or
 * passes the error to showInternetError and then showError. The request is skipped when
 * checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.QRCodeContract;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.net.req.DrainageReq;

//二维码
public class QRCodePresenter extends BasePresenter<QRCodeContract.IView> implements QRCodeContract.IPresenter {

    /**
     * Reuses HomeModel rather than a model of its own.
     */
    HomeModel model = new HomeModel();

    public QRCodePresenter() {
    }

    @Override
    public void drainage(DrainageReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.drainage(bean).subscribe(bean1 -> {
                    rootView.drainageRsp(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
