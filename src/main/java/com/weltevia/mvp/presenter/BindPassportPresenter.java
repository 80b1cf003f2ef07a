/*
 * Submits passport binding details to its model in one call and passes the reply to passportData.
 * The six strings courseID, ActualName, CardNo, Phone, NickName and EmailAddress go through
 * unchanged and in the same order, so the model's parameter order must match. A failure calls
 * showInternetError and then showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.BindPassportContract;
import com.weltevia.mvp.model.BindPassportModel;

public class BindPassportPresenter extends BasePresenter<BindPassportContract.IView> implements BindPassportContract.IPresenter {
    BindPassportModel model = new BindPassportModel();

    @Override
    public void submitPassportData(String courseID, String ActualName, String CardNo, String Phone, String NickName, String EmailAddress) {
        if (!checkView())
            return;
        addDisposable(model.submitPassportData(courseID, ActualName, CardNo, Phone, NickName, EmailAddress)
                .subscribe(
                        data -> {
                            rootView.passportData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
