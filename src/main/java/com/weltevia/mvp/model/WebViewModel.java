/*
 * Wraps the web view screen's purchase and share calls, each sending AppConfig.TOKEN. Purchases
 * come as overload pairs: a TravelReq or AudioBookPayReq argument picks the travel or book
 * endpoint, and the _wx suffix picks the WXBean reply type. Every Observable does its network work
 * on IO and emits on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.PayBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.net.req.TravelReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebViewModel {
  public Observable<PayBean.Bean> buyCourse(TravelReq resourceId) {
    return RetrofitManager.getApiService().buyCourse(AppConfig.TOKEN, resourceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same TravelReq as buyCourse, but the reply is parsed as a WXBean.
   */
  public Observable<PayBean.WXBean> buyCourse_wx(TravelReq resourceId) {
    return RetrofitManager.getApiService().buyCourse_wx(AppConfig.TOKEN, resourceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The overload is chosen at compile time by the argument's declared type, so an AudioBookPayReq
   * goes to buyBookCourse, not buyCourse.
   */
  public Observable<PayBean.Bean> buyCourse(AudioBookPayReq resourceId) {
    return RetrofitManager.getApiService().buyBookCourse(AppConfig.TOKEN, resourceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyCourse_wx(AudioBookPayReq resourceId) {
    return RetrofitManager.getApiService().buyBookCourse_wx(AppConfig.TOKEN, resourceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }


  /**
   * The same share call as in AudioBookPlayModel and ComprehensionModel.
   */
  public Observable<BaseBean> shareGetIntegral(ShareReq shareReq) {
    return RetrofitManager.getApiService().shareGetIntegral(AppConfig.TOKEN, shareReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
