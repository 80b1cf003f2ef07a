/*
 * Loads the paid or free health lecture videos for a GetHealthTalkReq, reports shares, and defines
 * the list reply. Both calls read AppConfig.TOKEN when their method runs, subscribe on the io
 * scheduler and deliver on the Android main thread. They share no state.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetHealthTalkReq;
import com.weltevia.net.req.ShareReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//健康讲座视频列表(收费/免费)与分享
public class HealthTalkModel {

  public Observable<Bean> getHealthTalkData(GetHealthTalkReq req) {
    return RetrofitManager.getApiService().getHealthTalk(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Uses the same API method and request type as AudioLectureModel.shareGetIntegral, and decodes
   * into a bare BaseBean.
   */
  public Observable<BaseBean> shareGetIntegral(ShareReq req) {
    return RetrofitManager.getApiService().shareGetIntegral(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String id;
      private String courseName;
      private String courseLanguage;
      private String pictureUrl;
      /**
       * isBuy and liveStatus arrive as text and are not interpreted here.
       */
      private String isBuy;
      /**
       * price is a boxed Double, so it stays null when absent, and unboxing it then throws a
       * NullPointerException.
       */
      private Double price;
      private String liveStatus;
      /**
       * startTime and timeFormat are separate strings; nothing here derives one from the other.
       */
      private String startTime;
      private String timeFormat;

      public String getId() {
        return id;
      }

      public String getCourseName() {
        return courseName;
      }

      public String getCourseLanguage() {
        return courseLanguage;
      }

      public String getPictureUrl() {
        return pictureUrl;
      }

      public String getIsBuy() {
        return isBuy;
      }

      public Double getPrice() {
        return price;
      }

      public String getLiveStatus() {
        return liveStatus;
      }

      public String getStartTime() {
        return startTime;
      }

      public String getTimeFormat() {
        return timeFormat;
      }
    }
  }
}
