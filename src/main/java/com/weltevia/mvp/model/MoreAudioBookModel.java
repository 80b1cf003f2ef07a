/*
 * Fetches one page of audio books for a category and returns it as MoreAudioBook, whose data holds
 * that page's records. The request is subscribed on the IO scheduler and its results are delivered
 * on the Android main thread, so a subscriber can update views directly.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.MoreBookReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//某一分类的更多有声书(分页)
public class MoreAudioBookModel {

  public Observable<MoreAudioBook> getMoreAudioBookData(MoreBookReq req) {
    // AppConfig.TOKEN is read when this method is called, so a token set after this Observable is
    // built is only used by a later call.
    return RetrofitManager.getApiService().getMoreAudioBookData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class MoreAudioBook extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<AudioBookListBean> records;

      public List<AudioBookListBean> getRecords() {
        return records;
      }
    }
  }
}
