/*
 * Loads the questionnaire data through QuestionnaireSurveyModel with no arguments and passes it to
 * QuestionnaireSurveyData; a failure goes to showInternetError and then to the view's showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.QuestionnaireSurveyContract;
import com.weltevia.mvp.model.QuestionnaireSurveyModel;

//问卷调查
public class QuestionnaireSurveyPresenter extends BasePresenter<QuestionnaireSurveyContract.IView> implements QuestionnaireSurveyContract.IPresenter {

    QuestionnaireSurveyModel model = new QuestionnaireSurveyModel();

    public QuestionnaireSurveyPresenter() {
    }

    @Override
    public void getQuestionnaireSurveyData() {
        // Returning here means no request is sent and the view receives no callback.
        if (!checkView()) {
            return;
        }
        addDisposable(model.getQuestionnaireSurveyData().subscribe(bean -> {
                    rootView.QuestionnaireSurveyData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
