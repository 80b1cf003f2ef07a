/*
 * Pairs a parameterless presenter request with a view callback taking an AudioLanguageModel.Bean,
 * and IBasePresenter ties the presenter to this IView type.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.AudioLanguageModel;

public interface AudioLanguageContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getAudioNotExpiredData();

    }

    interface IView extends IBaseView {
        void AudioNotExpiredData(AudioLanguageModel.Bean bean);
    }
}
