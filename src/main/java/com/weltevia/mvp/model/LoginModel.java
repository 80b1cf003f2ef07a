/*
 * Signs a user in by SMS code or by password, and handles the steps around login: sending a code,
 * registering, resetting a password and fetching a web address with a check code. The two login
 * calls send the client credentials plus the app version, the platform and the device brand,
 * system version and model, all read when the method runs. The other four calls pass no token.
 * Every call subscribes on the io scheduler and delivers on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.BuildConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.RegisterBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Credentials;

public class LoginModel {
  /**
   * The app's OAuth client credentials, sent as Basic auth on both token calls.
   */
  private static final String CLIENT_AUTHORIZATION = Credentials.basic("app", "app");
  /**
   * Sent as the platform field on both login calls.
   */
  private static final String APP_TYPE = "Android";

  /**
   * Unlike the other replies in these models, access_token and user_id sit at the top level of the
   * reply rather than under a data object.
   */
  public static class Bean extends BaseBean {
    private String access_token;
    private String user_id;

    public String getAccess_token() {
      return access_token;
    }

    public String getUser_id() {
      return user_id;
    }
  }

  public static class WebBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String h5Url;
      private String checkcode;

      public String getH5Url() {
        return h5Url;
      }

      public String getCheckcode() {
        return checkcode;
      }
    }
  }

  /**
   * SMS code login.
   */
  public Observable<Bean> Login(String mobile, String code) {
    // The literal "mobile" is what sets this request apart from pwdLogin, which sends "password"
    // with the same client credentials and device fields.
    return RetrofitManager.getApiService().Login(CLIENT_AUTHORIZATION, mobile, code, "mobile",
            BuildConfig.VERSION_NAME, APP_TYPE, AppUtils.getDeviceBrand(), AppUtils.getSystemVersion(),
            AppUtils.getSystemModel())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Bean> pwdLogin(String username, String password) {
    return RetrofitManager.getApiService().pwdLogin(CLIENT_AUTHORIZATION, username, password, "password",
            BuildConfig.VERSION_NAME, APP_TYPE, AppUtils.getDeviceBrand(), AppUtils.getSystemVersion(),
            AppUtils.getSystemModel())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * getCode, register, forget and getWebUrl pass no token, so they do not depend on a login having
   * happened.
   */
  public Observable<BaseBean> getCode(GetCodeReq req) {
    return RetrofitManager.getApiService().getCode(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * register and forget send the same RegisterBean type to different service methods.
   */
  public Observable<BaseBean> register(RegisterBean bean) {
    return RetrofitManager.getApiService().register(bean)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<BaseBean> forget(RegisterBean bean) {
    return RetrofitManager.getApiService().forget(bean)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Takes nothing; its reply pairs an h5Url with a checkcode, and both are plain strings.
   */
  public Observable<WebBean> getWebUrl() {
    return RetrofitManager.getApiService().getWebUrl()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
