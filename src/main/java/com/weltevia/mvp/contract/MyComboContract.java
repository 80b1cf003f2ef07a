/*
 * Declares three parameterless package queries (nursing, audio and timing) and three view
 * callbacks that all receive MyComboModel.Bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MyComboModel;

public interface MyComboContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getNursingCombo();
        void getAudioCombo();
        void getTimingCombo();
    }

    interface IView extends IBaseView {
        void NursingCombo(MyComboModel.Bean bean);
        void AudioCombo(MyComboModel.Bean bean);
        /**
         * This view callback has the same name, getTimingCombo, as the presenter's query.
         */
        void getTimingCombo(MyComboModel.Bean bean);
    }
}
