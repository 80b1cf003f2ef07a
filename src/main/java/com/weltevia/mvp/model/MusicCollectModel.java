/*
 * Loads one page of the user's collected music and returns it as MusicCollectListBean, whose data
 * carries the shared RecordsBean entries. It takes the same MoreBookReq paging request as the
 * audio-book list, sends the current token, subscribes on the IO scheduler and emits on the main
 * thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.RecordsBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.MoreBookReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//我的音乐收藏(分页)
public class MusicCollectModel {

  public Observable<MusicCollectListBean> getMusicCollectList(MoreBookReq req) {
    return RetrofitManager.getApiService().getMusicCollectData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class MusicCollectListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<RecordsBean> records;

      public List<RecordsBean> getRecords() {
        return records;
      }
    }
  }
}
