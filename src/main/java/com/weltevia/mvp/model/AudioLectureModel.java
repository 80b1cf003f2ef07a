/*
 * Covers the audio lecture screen: listing lectures, asking whether a video was bought, spending a
 * package lesson or a passport on a lecture, and reporting a share. Each call reads
 * AppConfig.TOKEN when its method runs, subscribes on the io scheduler and delivers on the Android
 * main thread. No call depends on another having run first. The two spending calls decode into the
 * same list shape Bean, and the share call decodes into a bare BaseBean.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.AudioLectureReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.ShareReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//音频课程列表、体验课查询、套餐扣课、护照扣课、分享
public class AudioLectureModel {

  public Observable<Bean> getAudioLectureData(AudioLectureReq req) {
    return RetrofitManager.getApiService().getAudioLecture(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Sends the same AudioLectureReq type as the list call, so one request object can serve both.
   */
  public Observable<BuyVideo> getSelectIsBuyVideo(AudioLectureReq req) {
    return RetrofitManager.getApiService().getSelectIsBuyVideo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Decodes into the list shape Bean, like getAudioLectureData, rather than into a result type of
   * its own. passPortLecture below does the same with the same request type.
   */
  public Observable<Bean> DeductionCourse(GetOrderPayStatusReq req) {
    return RetrofitManager.getApiService().DeductionCourse(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Bean> passPortLecture(GetOrderPayStatusReq req) {
    return RetrofitManager.getApiService().passPortLecture(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Calls the same API method with the same ShareReq type as HealthTalkModel.shareGetIntegral. The
   * reply is a bare BaseBean with no data field of its own.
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
      private String courseType;
      private String courseLanguage;
      private String liveType;
      /**
       * isBuy and liveType are text, so compare them as strings rather than as booleans or
       * numbers.
       */
      private String isBuy;
      /**
       * mealNum is a primitive int, so a reply without it reads as 0 rather than null.
       */
      private int mealNum;
      /**
       * price and originalPrice are boxed Doubles. A missing value stays null, and unboxing it
       * into a double throws a NullPointerException.
       */
      private Double price;
      private Double originalPrice;
      /**
       * startTime and endTime stay text; nothing here parses or compares them.
       */
      private String startTime;
      private String endTime;

      public String getId() {
        return id;
      }

      public String getCourseName() {
        return courseName;
      }

      public String getCourseType() {
        return courseType;
      }

      public String getCourseLanguage() {
        return courseLanguage;
      }

      public String getLiveType() {
        return liveType;
      }

      public String getIsBuy() {
        return isBuy;
      }

      public int getMealNum() {
        return mealNum;
      }

      public Double getPrice() {
        return price;
      }

      public Double getOriginalPrice() {
        return originalPrice;
      }

      public String getStartTime() {
        return startTime;
      }

      public String getEndTime() {
        return endTime;
      }
    }
  }

  public static class BuyVideo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * hasCourse is a String flag and imgUrl is a plain string; neither is checked here.
       */
      private String hasCourse;
      private String imgUrl;

      public String getHasCourse() {
        return hasCourse;
      }

      public String getImgUrl() {
        return imgUrl;
      }
    }
  }
}
