/*
 * Loads one course's detail page, its play list and its news list, in a single call keyed by a
 * GetOrderPayStatusReq. The token is read when the method is called, the request runs on the io
 * scheduler, and the result arrives on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.InformationListBean;
import com.weltevia.bean.PlayListBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetOrderPayStatusReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//课程详情: 播放列表与资讯
public class AudioLectureInfoModel {

  public Observable<Bean> getInfoData(GetOrderPayStatusReq req) {
    return RetrofitManager.getApiService().getInfoData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    /**
     * Both lists come from the same reply; either one stays null if the reply leaves it out.
     */
    public static class DataBean {
      private List<PlayListBean> playList;
      private List<InformationListBean> informationList;

      public List<PlayListBean> getPlayList() {
        return playList;
      }

      public List<InformationListBean> getInformationList() {
        return informationList;
      }
    }
  }
}
