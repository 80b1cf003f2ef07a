/*
 * Loads the user's message list in one call and defines its reply, a list of items with an id, a
 * title and a beginTime. The token is read when the method runs, the request runs on the io
 * scheduler, and the result arrives on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageListModel {

  public static class Bean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String id;
      private String title;
      /**
       * beginTime is plain text; nothing here parses or sorts by it.
       */
      private String beginTime;

      public String getId() {
        return id;
      }

      public String getTitle() {
        return title;
      }

      public String getBeginTime() {
        return beginTime;
      }
    }
  }

  public Observable<Bean> getMsgListData() {
    return RetrofitManager.getApiService().getMsgListData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
