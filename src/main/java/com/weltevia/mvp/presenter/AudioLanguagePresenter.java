/*
 * Loads not-expired audio data with one model call: the result goes to AudioNotExpiredData, and a
 * failure is reported through showInternetError and then showError. The model field is final, so
 * the same instance serves every call for the presenter's lifetime.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioLanguageContract;
import com.weltevia.mvp.model.AudioLanguageModel;

public class AudioLanguagePresenter extends BasePresenter<AudioLanguageContract.IView> implements AudioLanguageContract.IPresenter {
    private final AudioLanguageModel model = new AudioLanguageModel();

    @Override
    public void getAudioNotExpiredData() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getAudioNotExpiredData()
                .subscribe(
                        bean -> {
                            rootView.AudioNotExpiredData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );

    }
}
