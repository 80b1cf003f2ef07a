/*
 * Loads the nursing home page through NursingHomeModel and passes the result to NursingHomeData;
 * on error it calls showInternetError and then the view's showError. No request is made when
 * checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.NursingHomeContract;
import com.weltevia.mvp.model.NursingHomeModel;

//护理首页
public class NursingHomePresenter extends BasePresenter<NursingHomeContract.IView> implements NursingHomeContract.IPresenter {

    /**
     * Final, so the presenter keeps one model for its lifetime.
     */
    private final NursingHomeModel model = new NursingHomeModel();

    public NursingHomePresenter() {
    }

    @Override
    public void getNursingHomeData() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getNursingHomeData().subscribe(bean -> {
                    rootView.NursingHomeData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
