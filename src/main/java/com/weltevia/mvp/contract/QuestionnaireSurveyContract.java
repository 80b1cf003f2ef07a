/*
 * Pairs a parameterless questionnaire request with a view callback receiving
 * QuestionnaireSurveyModel.ModelBean, and IBasePresenter ties the presenter to this IView type.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.QuestionnaireSurveyModel;

public interface QuestionnaireSurveyContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getQuestionnaireSurveyData();

    }

    interface IView extends IBaseView {
        void QuestionnaireSurveyData(QuestionnaireSurveyModel.ModelBean bean);
    }
}
