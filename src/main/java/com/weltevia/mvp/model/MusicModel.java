/*
 * Serves the music home screen with two calls. getMusicHomeData returns the banners and the
 * category list in one reply, and getMusicList returns a page of tracks for a MoreBookReq. Both
 * send the current token, subscribe on the IO scheduler and emit on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.BannerBean;
import com.weltevia.bean.RecordsBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.MoreBookReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//音乐首页: 轮播、分类、分类下的曲目(分页)
public class MusicModel {

  /**
   * Takes no request object; only the token is sent.
   */
  public Observable<Bean> getMusicHomeData() {
    return RetrofitManager.getApiService().getMusicHomeData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<MusicListBean> getMusicList(MoreBookReq req) {
    return RetrofitManager.getApiService().getMusicList(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<BannerBean> banner;
      private List<ClassifyBean> classify;

      public List<BannerBean> getBanner() {
        return banner;
      }

      public List<ClassifyBean> getClassify() {
        return classify;
      }

      /**
       * Both fields are Strings and stay null if nothing fills them.
       */
      public static class ClassifyBean {
        private String id;
        private String label;

        public String getId() {
          return id;
        }

        public String getLabel() {
          return label;
        }
      }
    }
  }

  /**
   * Holds the same records shape as the collection list in MusicCollectModel, using the shared
   * RecordsBean.
   */
  public static class MusicListBean extends BaseBean {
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
