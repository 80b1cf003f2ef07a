/*
 * Sends ticket checking and passport code checks with AppConfig.TOKEN. Both methods take the same
 * TicketCheckingReq and return the shared empty Bean. Each Observable does its network work on IO
 * and emits on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.TicketCheckingReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanModel {

  public class Bean extends BaseBean {
  }

  public Observable<Bean> getTicketChecking(TicketCheckingReq ticketCheckingReq) {
    return RetrofitManager.getApiService().getTicketChecking(AppConfig.TOKEN, ticketCheckingReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Differs from getTicketChecking only in the API method it calls.
   */
  public Observable<Bean> checkPassportCode(TicketCheckingReq ticketCheckingReq) {
    return RetrofitManager.getApiService().checkPassportCode(AppConfig.TOKEN, ticketCheckingReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }
}
