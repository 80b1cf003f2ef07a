/*
 * Asks for the seats left on the user's care package and returns them as a bare int in data; the
 * call is subscribed on the IO scheduler and delivered on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//护理套餐剩余次数
public class RemainingModel {

  public Observable<Bean> getRemaining() {
    return RetrofitManager.getApiService().getRemaining(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    /**
     * Seats left on the user's care package.
     */
    private int data;

    /**
     * An int, not Integer, so a reply that never fills data reads as 0 seats.
     */
    public int getData() {
      return data;
    }
  }
}
