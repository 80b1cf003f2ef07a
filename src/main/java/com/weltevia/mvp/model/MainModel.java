/*
 * Fetches login info for a uid as an Observable that runs on IO and emits on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel {
  public Observable<Bean> getLoginInfoData(String uid) {
    // Sends only uid; no AppConfig.TOKEN is attached to this call.
    return RetrofitManager.getApiService().getLoginInfoData(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  public class Bean extends BaseBean {
  }
}
