/*
 * Places each kind of order (a course or package, paying on someone's behalf, a seat booking, a
 * repeat order, a nursing package) and returns the server's payment reply. The two methods of each
 * kind take the same request type, so a caller builds the request once and picks the method by
 * payment channel. Each call reads AppConfig.TOKEN when its method runs, subscribes on the io
 * scheduler and delivers on the Android main thread. The class holds no state, so calls may come
 * in any order.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.bean.PayBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.BuyAgainReq;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GiftReq;
import com.weltevia.net.req.NursingBuyReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The purchase calls the presenters share. Each comes in an Alipay shape (PayBean.Bean) and a
 * WeChat shape (PayBean.WXBean) of the same endpoint.
 */
public class BuyCourseModel {

  //购买课程、课程套餐
  public Observable<PayBean.Bean> buyCourse(BuyCourseReq req) {
    // Takes a BuyCourseReq, the same type the nursing package pair takes, though the two pairs
    // reach different service methods.
    return RetrofitManager.getApiService().buyCourse(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyCourse_wx(BuyCourseReq req) {
    return RetrofitManager.getApiService().buyCourse_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  //代付课程
  public Observable<PayBean.Bean> buyHealthCourse_ali(GiftReq req) {
    // This method calls the service's buyHealthCourse, which has no channel suffix, while its
    // WeChat partner calls buyHealthCourse_wx; both send a GiftReq.
    return RetrofitManager.getApiService().buyHealthCourse(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyHealthCourse_wx(GiftReq req) {
    return RetrofitManager.getApiService().buyHealthCourse_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  //购买选座
  public Observable<PayBean.Bean> nursingBuy_ali(NursingBuyReq req) {
    // Takes a NursingBuyReq, which no other pair in this class uses.
    return RetrofitManager.getApiService().nursingBuy_ali(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> nursingBuy_wx(NursingBuyReq req) {
    return RetrofitManager.getApiService().nursingBuy_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  //再次购买
  public Observable<PayBean.Bean> buyAgain_ali(BuyAgainReq req) {
    // Takes a BuyAgainReq, used only by this pair.
    return RetrofitManager.getApiService().buyAgain_ali(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyAgain_wx(BuyAgainReq req) {
    return RetrofitManager.getApiService().buyAgain_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  //购买护理套餐
  public Observable<PayBean.Bean> buyNursingCombo_ali(BuyCourseReq req) {
    // Sends the same BuyCourseReq type as buyCourse but to a different service method, so one
    // request object can be sent to either.
    return RetrofitManager.getApiService().buyNursingCombo_ali(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyNursingCombo_wx(BuyCourseReq req) {
    return RetrofitManager.getApiService().buyNursingCombo_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
