/*
 * Wraps the share request call with AppConfig.TOKEN; also declares an empty Bean that only
 * inherits BaseBean.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.ShareReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComprehensionModel {

  public static class Bean extends BaseBean {

  }
/**
 * Nothing is sent until the Observable is subscribed; work runs on IO and results arrive on the
 * main thread.
 */
public Observable<BaseBean> shareGetIntegral(ShareReq shareReq) {
  return RetrofitManager.getApiService().shareGetIntegral(AppConfig.TOKEN, shareReq)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
}

}
