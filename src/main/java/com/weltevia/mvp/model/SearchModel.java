/*
 * Runs two search calls, one for recommended labels and one for actual hits; both take a SearchReq
 * and both answer with RecommendBean. Each sends the current token, subscribes on the IO scheduler
 * and emits on the main thread, so results can go straight to views.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.SearchReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchModel {

  /**
   * Recommended labels and search hits share this shape: a label to show and the route code
   * (value) that BannerIntent opens.
   */
  public static class RecommendBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String label;
      private String value;

      public String getLabel() {
        return label;
      }

      public String getValue() {
        return value;
      }
    }
  }

  /**
   * getRecommendData and getSearchData differ only in the service method they call.
   */
  public Observable<RecommendBean> getRecommendData(SearchReq req) {
    return RetrofitManager.getApiService().getSearchRecommendData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<RecommendBean> getSearchData(SearchReq req) {
    return RetrofitManager.getApiService().getSearchData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
