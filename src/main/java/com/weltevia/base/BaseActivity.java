/*
 * Base activity that runs a fixed startup order and scales resources by a shared font factor. It
 * also keeps one loading dialog, hides the keyboard when a touch lands outside the focused text
 * field, and offers privacy-consent and share helpers. onCreate passes the intent extras to
 * initParam before setContentView, then calls initView, initData and initListener in that order.
 * The font scale and the player view are static, so every activity in the process shares them. The
 * dialog builder is replaced on each full showDialog and cleared on dismissDialog and onDestroy.
 */
package com.weltevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weltevia.Progress.CPProgressDialog;
import com.weltevia.R;
import com.weltevia.app.UmInitConfig;
import com.weltevia.ui.widgets.PolicyDialogFragment;
import com.weltevia.utils.DisplayUtils;
import com.weltevia.utils.SPUtils;

public abstract class BaseActivity extends RxAppCompatActivity {
    public String TAG = getClass().getSimpleName();
    private CPProgressDialog.Builder mDialog;
    /**
     * Static, so a value set through one activity also applies to every activity created after it;
     * it starts at 1.
     */
    static float fontScale = 1;
    /**
     * A single player view shared by all activities. getPlayView creates it, and
     * BasePresenter.goToLogin pauses it.
     */
    public static AliyunVodPlayerView mAliyunVodPlayerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists, so initParam cannot use views yet; getExtras returns null
        // when the intent carries no extras.
        initParam(getIntent().getExtras());
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    /**
     * Returns an already built view rather than a resource id, and onCreate passes it to
     * setContentView.
     */
    protected abstract View getLayoutId();

    /**
     * 初始化参数
     *
     * @param bundle
     */
    protected abstract void initParam(Bundle bundle);

    /***
     * 初始化View
     */
    protected abstract void initView();


    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    @Override
    public Resources getResources() {
        // Every resource lookup passes through DisplayUtils with the current shared scale.
        return DisplayUtils.getResources(this, super.getResources(), fontScale);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context when the activity attaches, so the scale in effect at creation
        // time applies to this context.
        super.attachBaseContext(DisplayUtils.attachBaseContext(newBase, fontScale));

    }

    public void setFontScale(float fontScale) {
        // Writes the shared static first, then recreates the activity so that attachBaseContext
        // and getResources run again with the new value.
        this.fontScale = fontScale;
        DisplayUtils.recreate(this);
    }

    /**
     * 显示加载对话框
     *
     * @param message        显示加载信息
     * @param cancelable     是否允许按返回键退出对话框
     * @param cancelOutside  是否允许点击屏幕外部取消对话框
     * @param cancelListener 回调接口
     */
    protected void showDialog(String message, boolean cancelable, boolean cancelOutside, DialogInterface.OnCancelListener cancelListener) {
        // Closes and clears any current dialog first, so only one builder and one dialog are
        // tracked at a time.
        dismissDialog();
        if (mDialog == null) {
            mDialog = new CPProgressDialog.Builder(this);
        }
        // A null or empty message hides the text view instead of showing a blank line.
        if (!TextUtils.isEmpty(message)) {
            mDialog.setMessage(message);
        } else {
            mDialog.setShowMessage(false);
        }
        mDialog.setCancelable(cancelable);//按退出键是否可以对话框
        mDialog.setCancelOutside(cancelOutside);//点击屏幕区域外
        // create() has to run before setshow(), because setshow() shows the dialog that create()
        // stored in the builder.
        mDialog.create();
        mDialog.setshow();
    }

    /**
     * show Dialog
     *
     * @param message
     */
    protected void showDialog(String message) {
        // Does nothing while a builder is still held, so repeated calls do not stack dialogs until
        // dismissDialog clears it.
        if (mDialog == null) {
            if (TextUtils.isEmpty(message)) {
                showDialog("", false, false, null);
            } else {
                showDialog(message, false, false, null);
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        // Reset to null so the single-argument showDialog can open a new dialog next time.
        mDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog that is still open as the activity is destroyed.
        dismissDialog();
    }

    /**
     * 点击EditText失去焦点（点击其他地方隐藏键盘）
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Every event is still passed to super, so touches reach
        // their targets after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在EditText之外，是则需要隐藏软键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isShouldHide = false;
        // Only a focused EditText can trigger hiding; no focus or any other focused view returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch on an edge counts as outside. Example: a field at
            // left 100 with width 200 has right 300, so a touch at x 300 hides the keyboard.
            isShouldHide = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return isShouldHide;
    }


    /**
     * Creates the shared static player only once, bound to whichever activity calls this first.
     */
    public void getPlayView() {
        if (mAliyunVodPlayerView == null) {
            mAliyunVodPlayerView = new AliyunVodPlayerView(this);
        }
    }

    /**
     * 隐私协议
     */
    public void showPolicyDialog() {
        PolicyDialogFragment policyDialogFragment = new PolicyDialogFragment();
        // Not cancelable, so the dialog closes only through one of its two buttons.
        policyDialogFragment.setCancelable(false);
        policyDialogFragment.setActionListener(new PolicyDialogFragment.ActionListener() {
            @Override
            public void positive() {//同意
                // On agreement it stores the first-login flag and reports consent before
                // initializing the analytics SDK. It then marks permission as granted for the
                // Tencent SDK.
                SPUtils.getInstance(getApplicationContext()).put("isFirstLogin", "1");
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                UmInitConfig umInitConfig = new UmInitConfig();
                umInitConfig.UMinit(getApplicationContext());
                Tencent.setIsPermissionGranted(true);
            }

            @Override
            public void negtive() {//不同意
                // On refusal it reports the decline and closes this activity.
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                finish();
            }
        });
        policyDialogFragment.show(getSupportFragmentManager(), "PolicyDialogFragment");
    }

    public void share(Activity activity, String title, String describe, String url, UMShareListener listener) {//分享

        UMWeb web = null;
        // The stored base address, used only when the given url is relative.
        String url1 = SPUtils.getInstance(getApplicationContext()).get("url");
        if (url.contains("https://") || url.contains("http://")) {
            web = new UMWeb(url);
        } else {
            web = new UMWeb(url1 + url);
        }
        web.setTitle(title);//标题
        web.setThumb(new UMImage(getApplicationContext(), R.mipmap.app_logo));  //缩略图
        web.setDescription(describe);//描述
        ShareAction shareAction = new ShareAction(activity).withMedia(web);
        // Limits the share sheet to the four listed platforms and sends results to the caller's
        // listener.
        shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open();
    }
}
