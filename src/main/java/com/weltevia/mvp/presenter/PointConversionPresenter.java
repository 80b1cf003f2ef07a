/*
 * Loads the point-conversion information through PointConversionModel and passes it to
 * PointConversionInfo; errors go to showInternetError and then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.PointConversionContract;
import com.weltevia.mvp.model.PointConversionModel;

//我的积分
public class PointConversionPresenter extends BasePresenter<PointConversionContract.IView> implements PointConversionContract.IPresenter {

    PointConversionModel model = new PointConversionModel();

    public PointConversionPresenter() {
    }

    @Override
    public void getPointConversionInfo() {
        // With no view attached the request is skipped and no subscription is registered.
        if (!checkView()) {
            return;
        }
        addDisposable(model.getPointConversionInfo().subscribe(bean -> {
                    rootView.PointConversionInfo(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
