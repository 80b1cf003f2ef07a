/*
 * Loads the course packages for a ComboListReq and defines the reply shape. The token is read when
 * the method is called, the request runs on the io scheduler, and the result arrives on the
 * Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.ComboListReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//课程套餐
public class ComboModel {

  public Observable<Bean> getComboList(ComboListReq req) {
    return RetrofitManager.getApiService().getComboList(AppConfig.TOKEN, req)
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
      /**
       * price is boxed and stays null when absent. normalNum and sendNum are ints and read as 0
       * when absent, so a package without sendNum adds no extra lessons.
       */
      private Double price;
      private int normalNum;
      /**
       * Lessons given on top of normalNum.
       */
      private int sendNum;

      public String getId() {
        return id;
      }

      public Double getPrice() {
        return price;
      }

      public int getNormalNum() {
        return normalNum;
      }

      public int getSendNum() {
        return sendNum;
      }
    }
  }
}
