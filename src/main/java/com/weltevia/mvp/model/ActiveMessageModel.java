/*
 * Fetches the activity messages for the current token and delivers them to the main thread as an
 * ActiveBean list.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActiveMessageModel {

  /**
   * Inherits code and msg from BaseBean; data carries only the list.
   */
  public static class ActiveBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String title;
      private String description;
      private String imageUrl;
      private String activityUrl;

      public String getTitle() {
        return title;
      }

      public String getDescription() {
        return description;
      }

      public String getImageUrl() {
        return imageUrl;
      }

      public String getActivityUrl() {
        return activityUrl;
      }
    }
  }

  public Observable<ActiveBean> getActiveMessageData() {
    // The token is read once, when this method runs; the request runs on the io scheduler, results
    // arrive on the main thread, and nothing is sent until something subscribes.
    return RetrofitManager.getApiService().getActivityVoData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
