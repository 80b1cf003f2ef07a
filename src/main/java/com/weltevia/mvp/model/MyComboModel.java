/*
 * Offers three combo queries that each send AppConfig.TOKEN and return the same Bean, which holds
 * a single int. Each call does its network work on the IO scheduler and emits on the Android main
 * thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyComboModel {

  public class Bean extends BaseBean {
    /**
     * A primitive int, so it reads 0 until something sets it.
     */
    private int data;

    public int getData() {
      return data;
    }

    public void setData(int data) {
      this.data = data;
    }
  }

  /**
   * The timing, nursing and audio queries differ only in which API method they call.
   */
  public Observable<Bean> getTimingCombo() {
    return RetrofitManager.getApiService().getTimingCombo(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Bean> getNursingCombo() {
    return RetrofitManager.getApiService().getNursingCombo(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Bean> getAudioCombo() {
    return RetrofitManager.getApiService().getAudioCombo(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
