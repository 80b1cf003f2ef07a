/*
 * Supports buying a course for someone else with two calls. getVideoChargeList lists the paid
 * video courses that can be given, and getUserInfo finds the receiving user. Both send the current
 * token, subscribe on the IO scheduler and emit on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetCodeReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//找人代付
public class PayForAnotherModel {

  /**
   * isFree is passed to the service unchanged, as a String next to the token.
   */
  public Observable<videoChargeList> getVideoChargeList(String isFree) {
    return RetrofitManager.getApiService().getVideoChargeList(AppConfig.TOKEN, isFree)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Looks up the receiving user by phone number.
   */
  public Observable<UserInfo> getUserInfo(GetCodeReq req) {
    return RetrofitManager.getApiService().getUserInfo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The paid video courses that can be given.
   */
  public static class videoChargeList extends BaseBean {
    /**
     * Here data is a list directly, not a DataBean wrapping records, so the reply carries no
     * paging object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String id;
      private String courseName;
      private String courseDate;
      /**
       * A boxed Double; unboxing a null price throws NullPointerException.
       */
      private Double price;

      public String getId() {
        return id;
      }

      public String getCourseName() {
        return courseName;
      }

      public String getCourseDate() {
        return courseDate;
      }

      public Double getPrice() {
        return price;
      }
    }
  }

  public static class UserInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String userId;
      private String nickname;

      public String getUserId() {
        return userId;
      }

      public String getNickname() {
        return nickname;
      }
    }
  }
}
