/*
 * Base fragment that defers view setup until the fragment is both ready and visible. onCreateView
 * builds the view once and caches it. onActivityCreated marks the fragment ready and calls
 * initPrepare. setUserVisibleHint records visibility and calls either lazyLoad or onInvisible. The
 * first visible and ready pass runs initView, initData and initListener. Each later visible pass
 * runs only initData, and onResume re-sends the hint so a visible fragment reloads. It also keeps
 * one loading dialog and offers helpers that adjust views for status bar height.
 */
package com.weltevia.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.weltevia.Progress.CPProgressDialog;
import com.weltevia.utils.StatusBarUtil;

public abstract class BaseFragment extends RxFragment {
    public String TAG = getClass().getSimpleName();
    /**
     * The bundle from the first onCreateView, handed to initView later when lazyLoad first runs.
     */
    private Bundle savedInstanceState;
    protected Context mContext;
    protected boolean isVisible;
    private View view;
    /**
     * True until the first full initialization; after that, becoming visible only calls initData
     * again.
     */
    private boolean isFirst = true;
    /**
     * Set in onActivityCreated; lazyLoad does nothing before it is set.
     */
    private boolean isPrepared;
    private CPProgressDialog.Builder mDialog;
    /**
     * Returns the built view itself, which onCreateView caches and reuses.
     */
    protected abstract View getLayoutId(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化View
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 初始化准备工作
     */
    protected abstract void initPrepare();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 当fragment变为不可见时停止操作（如切换到其它的Fragment或Activity）
     */
    protected abstract void onInvisible();

    /**
     * 显示加载对话框
     *
     * @param msg           显示加载信息
     * @param cancel        是否允许点击回退键退出对话框，
     *                      true：允许退出，false：不允许退出
     * @param isClickListen 是否允许点击屏幕外部取消对话框
     */
    protected void showDialog(String msg, boolean cancel, boolean isClickListen, DialogInterface.OnCancelListener cancelListener) {
        if (mDialog == null) {
            mDialog = new CPProgressDialog.Builder(getActivity());
        }
        if (!TextUtils.isEmpty(msg)) {
            mDialog.setMessage(msg);
        } else {
            mDialog.setShowMessage(false);
        }
        mDialog.setCancelable(cancel);//按退出键是否可以对话框
        mDialog.setCancelOutside(isClickListen);//点击屏幕区域外
        // create() has to run before setshow(), which shows the dialog stored in the builder.
        mDialog.create();
        mDialog.setshow();
    }

    /**
     * show Dialog
     *
     * @param message
     */
    protected void showDialog(String message) {
        // Opens a dialog only when no builder is held, so repeated calls do not stack dialogs.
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
        // Cleared so that the single-argument showDialog can open a dialog again.
        mDialog = null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the visible hint on resume, so a visible fragment runs lazyLoad and refreshes
        // its data after coming back from another screen.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and returned again whenever the fragment's view is recreated, so
        // the stored saved state comes from that first creation.
        if (view == null) {
            this.savedInstanceState = savedInstanceState;
            view = getLayoutId(inflater, container);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // The first call with both flags true runs full setup and clears isFirst. Later calls run
        // only initData. Example: visible, then hidden, then visible again gives one initView and
        // two initData calls.
        if (isPrepared && isVisible && isFirst) {
            initView(view, savedInstanceState);
            initData();
            initListener();
            isFirst = false;
        } else if (isPrepared && isVisible && !isFirst) {
            initData();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A visible hint that arrived before this point found isPrepared false and loaded nothing,
        // so loading waits for the next visible hint, such as the one onResume re-sends.
        isPrepared = true;
        //准备工作
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super rather than using the argument directly.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;

            // Called on every hide, including hints that arrive before the view exists.
            onInvisible();
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void initState() {
        // Lays content behind a transparent status bar, and only on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置系统级沉浸式
     *
     * @param activity ;
     * @param light    : 亮色/暗色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        // The light option adds dark status bar icons but drops LAYOUT_STABLE, which the dark
        // option keeps.
        if (light) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * @return 状态栏的高
     * 通过系统资源id获取
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void setPadding(View view) {
        view.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
    }

    protected void setMargins(View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The top margin is one third of the status bar height, so 72 px gives 24. Views whose
            // params have no margins are left unchanged.
            lp.setMargins(0, getStatusBarHeight(getActivity()) / 3, 0, 0);
            view.requestLayout();
        }
    }

    public void setActionBarHeight(Activity activity, View view) {
        // Requires LinearLayout parent params and a fixed pixel height. Example: a 48 px status
        // bar on a 150 px view gives 198.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = StatusBarUtil.getStatusBarHeight(activity) + view.getLayoutParams().height;// 高度加上状态栏高度
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

}
