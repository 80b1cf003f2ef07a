/*
 * Fetches three kinds of combo offers (audio, nursing and timing) from MyComboModel, each by a
 * no-argument request whose result goes to its own view callback. Every method returns early when
 * checkView() fails, registers the subscription with addDisposable, and on error calls
 * showInternetError before the view's showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MyComboContract;
import com.weltevia.mvp.model.MyComboModel;

//套餐
public class MyComboPresenter extends BasePresenter<MyComboContract.IView> implements MyComboContract.IPresenter {

    MyComboModel model = new MyComboModel();

    public MyComboPresenter() {
    }

    @Override
    public void getAudioCombo() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getAudioCombo().subscribe(bean -> {
                    rootView.AudioCombo(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getNursingCombo() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getNursingCombo().subscribe(bean -> {
                    rootView.NursingCombo(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getTimingCombo() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getTimingCombo().subscribe(bean -> {
                    // The timing result is delivered to a view method named getTimingCombo, which
                    // receives data here rather than starting a request.
                    rootView.getTimingCombo(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
