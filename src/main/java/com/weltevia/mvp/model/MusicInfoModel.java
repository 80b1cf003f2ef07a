/*
 * Wraps four calls about one music item: reading its details, adding it to the collection,
 * removing it from the collection, and reporting a share for points. Each call sends
 * AppConfig.TOKEN with its request, subscribes on the IO scheduler and emits on the Android main
 * thread. collectMusic and deleteMusicVoCollect take the same MusicReq and return the same
 * MusicCollectBean, which has no members of its own, so a caller reads only the fields BaseBean
 * provides.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.MusicReq;
import com.weltevia.net.req.ShareReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//音乐详情、收藏与取消收藏、分享
public class MusicInfoModel {

  public Observable<MusicBean> getMusicInfo(MusicReq req) {
    return RetrofitManager.getApiService().getMusicInfo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<MusicCollectBean> collectMusic(MusicReq req) {
    return RetrofitManager.getApiService().collectMusic(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<MusicCollectBean> deleteMusicVoCollect(MusicReq req) {
    return RetrofitManager.getApiService().deleteMusicVoCollect(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns a plain BaseBean, so no data member is read from this reply.
   */
  public Observable<BaseBean> shareGetIntegral(ShareReq req) {
    return RetrofitManager.getApiService().shareGetIntegral(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class MusicBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String title;
      private String createTime;
      /**
       * A String, not a boolean; compare it with equals, because == on Strings checks identity.
       */
      private String isCollect;
      private String audioUrl;
      private String faceUrl;

      public String getTitle() {
        return title;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getIsCollect() {
        return isCollect;
      }

      public String getAudioUrl() {
        return audioUrl;
      }

      public String getFaceUrl() {
        return faceUrl;
      }
    }
  }

  // 收藏与取消收藏只看 code 与 msg
  public static class MusicCollectBean extends BaseBean {
  }
}
