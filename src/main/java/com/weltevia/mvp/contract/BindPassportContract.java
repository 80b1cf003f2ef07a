/*
 * Declares a passport binding submission built from six plain strings, and a view callback that
 * takes BindPassportModel.Bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.BindPassportModel;

public interface BindPassportContract {
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * All six parameters are Strings, so the order matters: swapping two of them still
         * compiles without error.
         */
        void submitPassportData(String id,String name,String passPort,String nationality,String gender,String bitrhday);
    }

    interface IView extends IBaseView {
        void passportData(BindPassportModel.Bean bean);
    }
}
