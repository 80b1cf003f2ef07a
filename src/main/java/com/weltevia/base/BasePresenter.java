/*
 * Base presenter that binds one view and collects Rx subscriptions so they can be cancelled on
 * detach. showInternetError maps failure types to negative codes or the HTTP status and shows them
 * as a numbered toast. For status 424 it also opens the login screen and finishes the tracked
 * activities, as goToLogin does after clearing the stored token. The helpers use the application
 * context from BaseApplication, so they start activities with FLAG_ACTIVITY_NEW_TASK.
 */
package com.weltevia.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonSyntaxException;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.utils.LogUtils;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.StatusBarUtil;
import com.weltevia.utils.ToastManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * T 代表View，泛型继承
 */
public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {
    /**
     * 绑定的 view
     */
    public T rootView;
    /**
     * Holds subscriptions added through addDisposable until detachView clears them.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String TAG = getClass().getSimpleName();

    /**
     * 绑定 view，一般在初始化中调用该方法
     */
    @Override
    public void attachView(T rootView) {
        this.rootView = rootView;
    }

    /**
     * 是否绑定View
     */
    public boolean checkView() {
        return rootView != null;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 解绑 view, 一般在 onDestroy 中调用
     */
    @Override
    public void detachView() {
        this.rootView = null;
        if (!compositeDisposable.isDisposed()) {
            // clear cancels the held subscriptions but leaves the container usable, so the
            // presenter can be attached again and add new ones.
            compositeDisposable.clear();
        }
    }

    /**
     * Eleven digits: a leading 1, a second digit of 3, 5, 6, 7, 8 or 9, then nine more. For
     * example 13000000000 matches and 12000000000 does not.
     */
    public static final String phoneN = "^[1][356789][0-9]{9}$";

    /**
     * 判断手机号码是否不正确
     *
     * @param str
     * @return 不匹配时返回 true
     */
    public boolean isPhoneN(String str) {
        // The result is inverted: true means the input does not match the pattern.
        if (Pattern.matches(phoneN, str)) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * 网络错误
     *
     * @param e 异常
     */
    public void showInternetError(Throwable e) {
        LogUtils.dTag(TAG, e.getMessage());
        int code;
        String toastMsg;
        // The checks run in this order and the first matching type wins; anything unmatched falls
        // through to -99.
        if (e instanceof ConnectException) {
            code = -100;
            toastMsg = BaseApplication.applicationContext.getString(R.string.service_connect_error);
        } else if (e instanceof HttpException) {
            // HTTP failures keep the real status as their code. Only 424 has its own message;
            // every other status shows a fixed text.
            code = ((HttpException) e).code();
            switch (code) {
                case 424:
                    toastMsg = BaseApplication.applicationContext.getString(R.string.token_expired);
                    break;
                default:
                    toastMsg = "网络异常";
            }
        } else if (e instanceof SocketTimeoutException) {
            code = -101;
            toastMsg = BaseApplication.applicationContext.getString(R.string.time_out);
        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException) {
            code = -102;
            toastMsg = BaseApplication.applicationContext.getString(R.string.certificate_error);
        } else if (e instanceof JSONException || e instanceof JsonSyntaxException) {
            code = -103;
            toastMsg = BaseApplication.applicationContext.getString(R.string.data_exception);
        } else {
            code = -99;
            toastMsg = BaseApplication.applicationContext.getString(R.string.service_connection_exception);
        }
        // The toast reads as code, a colon, then the message, for example -101 followed by the
        // timeout text.
        ToastManager.showToast(code + ":" + toastMsg);
        // Only the HttpException branch can produce 424, since every other branch sets a negative
        // code. The login screen starts before the tracked activities are finished.
        if (code == 424) {
            Intent intent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.applicationContext.startActivity(intent);
            AppManager.getInstance().finishAllActivity();
        }

    }
    public void setActionBarHeight(Activity activity, View view) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        // Adds a third of the status bar height, whereas BaseFragment's version adds the whole
        // height. For example, a 72 px bar on 150 gives 174.
        linearParams.height = StatusBarUtil.getStatusBarHeight(activity) / 3 + view.getLayoutParams().height;// 高度加上状态栏高度的三分之一
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    /**
     * 未打开权限时跳转到应用设置页
     */
    public void intentPermission() {
        ToastManager.showToast(BaseApplication.applicationContext.getString(R.string.open_permisstion));
        // Opens this app's system details page through a package: URI, after a toast asking the
        // user to grant the permission.
        Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        mIntent.setData(Uri.parse("package:" + BaseApplication.applicationContext.getPackageName()));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.applicationContext.startActivity(mIntent);
    }

    /**
     * 清除token并跳转到登录页
     *
     * @param str 提示信息
     */
    public void goToLogin(String str) {
        // Pauses the shared player first, so playback does not continue behind the login screen.
        if (BaseActivity.mAliyunVodPlayerView != null) {
            BaseActivity.mAliyunVodPlayerView.pause();
        }
        ToastManager.showToast(str);
        // Empties the saved token stored under the user_token key.
        SPUtils.getInstance(BaseApplication.applicationContext).put(AppConfig.USER_TOKEN, "");
        Intent intent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.applicationContext.startActivity(intent);
        AppManager.getInstance().finishAllActivity();
    }
}
