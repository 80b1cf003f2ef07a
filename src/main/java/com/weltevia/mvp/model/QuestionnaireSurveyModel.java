/*
 * Fetches the questionnaires offered to the user as a plain list, each with a title, a time
 * window, whether the user took part, and the address to open. The call sends only the token,
 * subscribes on the IO scheduler and emits on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionnaireSurveyModel {

  public static class ModelBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    /**
     * isPartake "0": the user has not answered yet, so wenjuanUrl opens the questionnaire.
     */
    public static class DataBean {
      private String title;
      private String startTime;
      private String endTime;
      /**
       * Test it with "0".equals(getIsPartake()), so that a null value does not count as "0".
       */
      private String isPartake;
      private String wenjuanUrl;

      public String getTitle() {
        return title;
      }

      public String getStartTime() {
        return startTime;
      }

      public String getEndTime() {
        return endTime;
      }

      public String getIsPartake() {
        return isPartake;
      }

      public String getWenjuanUrl() {
        return wenjuanUrl;
      }
    }
  }

  public Observable<ModelBean> getQuestionnaireSurveyData() {
    return RetrofitManager.getApiService().getQuestionnaireData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
