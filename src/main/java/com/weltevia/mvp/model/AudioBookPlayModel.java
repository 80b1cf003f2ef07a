/*
 * Sends a share request with AppConfig.TOKEN and returns the BaseBean reply as an Observable that
 * does the network work on the IO scheduler and delivers on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.ShareReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AudioBookPlayModel {
  public Observable<BaseBean> shareGetIntegral(ShareReq shareReq) {
    return RetrofitManager.getApiService().shareGetIntegral(AppConfig.TOKEN, shareReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
