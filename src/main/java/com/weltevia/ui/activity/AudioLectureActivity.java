/*
 * Lists the audio lectures for one course language and decides, for each tapped item, whether to
 * open it, spend a pass, spend a package count or take payment. initView builds the request from
 * the courseLanguage extra, and initData asks the presenter for the list. The presenter answers
 * through AudioLectureData, which refills beanList for the adapter. The successful purchase paths
 * shown here show a loading dialog and reload the list with the same req. WeChat Pay results
 * arrive as a broadcast on "com.wxpay.ajt", and a response code of 424 sends the user to login
 * through the presenter.
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityAudioLectureBinding;
import com.weltevia.mvp.contract.AudioLectureContract;
import com.weltevia.mvp.model.AudioLectureModel;
import com.weltevia.mvp.presenter.AudioLecturePresenter;
import com.weltevia.net.req.AudioLectureReq;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.adapter.AudioLectureListAdapter;
import com.weltevia.ui.widgets.BuyVideoDialogFragment;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class AudioLectureActivity extends BaseActivity implements AudioLectureContract.IView, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Main-looper handler, used only by onRefresh to stop the refresh spinner after a fixed delay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioLectureListAdapter adapter;
    private ActivityAudioLectureBinding binding;
    /**
     * Passed to the adapter in initRecyclerView and later refilled in place by AudioLectureData,
     * never replaced by a new list.
     */
    private List<AudioLectureModel.Bean.DataBean> beanList = new ArrayList<>();
    /**
     * Built once in initView and reused by every list reload: initData, refresh, returning from
     * the detail page, and each successful purchase.
     */
    private AudioLectureReq req;
    /**
     * Holds the most recent pay dialog so the buy callbacks and onDestroy can dismiss it.
     */
    private PayDialogFragment fragment;//自定义dialog
    /**
     * courseId and courseName are overwritten on each item tap and read later by intent() and the
     * pass dialog, so they describe the last tapped item. The two pass counts are strings compared
     * against "0" and parsed with Integer.parseInt.
     */
    private String courseName, courseId, courseLanguage, listen_num = "0", regular_num = "0"; // courseName:课程名称 / courseId:课程ID/ courseLanguage:课程语言
    private MyBroadCastReceiver receiver;
    private com.weltevia.mvp.presenter.AudioLecturePresenter mPresenter;//P 层实例
    /**
     * When empty, unbought items go to the package or pay dialogs. When non-empty, they go to the
     * pass dialogs instead.
     */
    private String type = ""; //是否可以有通行证·有为免费·无为付费
    @Override
    protected void initParam(Bundle arguments) {
        // Values come from the Bundle given to initParam and replace the "0" defaults above.
        listen_num = arguments.getString("listen_num");//听课通行证
        regular_num = arguments.getString("regular_num");//常规课通行证
        type = arguments.getString("type");//听通行证还是常规通行证
    }
    @Override
    protected View getLayoutId() {
        // The presenter is attached before the binding is inflated, and it stays attached until
        // onDestroy calls detachView.
        mPresenter = new AudioLecturePresenter();//创建 P 层实例
        mPresenter.attachView(this);//绑定 P 层 view，当前类需要实现 IView 接口
        binding = ActivityAudioLectureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void initView() {
        //设置状态栏
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.audio_lecture));
        binding.toolbar.imgRight.setVisibility(View.VISIBLE);
        binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
        // Read from the activity intent, not from the Bundle given to initParam.
        courseLanguage = getIntent().getStringExtra("courseLanguage");
        req = new AudioLectureReq(courseLanguage);
        // 注册
        IntentFilter intentFilter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        this.registerReceiver(receiver, intentFilter);
        //设置RecyclerView
        initRecyclerView();
    }
    public void initRecyclerView() {
        //创建adapter
        adapter = new AudioLectureListAdapter(beanList, this);
        //设置LayoutManager
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvAudioLecture.setLayoutManager(mLayoutManager);
        //设置adapter
        binding.rvAudioLecture.setAdapter(adapter);
        //设置item增加/移除动画
        binding.rvAudioLecture.setItemAnimator(new DefaultItemAnimator());
        // Decision tree: courseType "3" always opens the detail page. Type "0" opens if bought.
        // Other types depend on checkTime. Example: type "4", isBuy "0", checkTime 2, empty type
        // field, mealNum 2 gives showComboDialog(2, id, "4").
        adapter.setOnItemClickListener(new AudioLectureListAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(AudioLectureModel.Bean.DataBean bean) {
                // Stored before branching because intent() and the pass dialog's positive action
                // read these fields later.
                courseId = bean.getId();
                courseName = bean.getCourseName();
                if (bean.getCourseType().equals("3")) {
                    intent(bean.getCourseType());
                } else if (bean.getCourseType().equals("0")) {//听课
                    if (bean.getIsBuy().equals("0")) { //未购买
                        // Pass route: if the matching count is "0", only a toast is shown;
                        // otherwise the user confirms spending one pass.
                        if (!TextUtils.isEmpty(type)) {
                            if (listen_num.equals("0"))
                                ToastManager.showToast(getString(R.string.passport_no));
                            else showPassPortDialog(bean.getCourseType());
                        } else {
                            // A non-zero package count is offered before direct payment at the
                            // item's price.
                            if (bean.getMealNum() != 0) showComboDialog(bean.getMealNum(), bean.getId(), bean.getCourseType());
                            else showPayDialog(bean.getCourseName(), bean.getPrice(), bean.getId());
                        }
                    } else { //已购买
                        intent(bean.getCourseType());
                    }
                } else {
                    // Per the branch comments, 1 means not started, 2 means running and 3 means
                    // ended. Any other result does nothing.
                    int checkTime = TimeFormater.checkTime(bean.getStartTime(), bean.getEndTime());
                    if (checkTime == 1) { //课程尚未开始
                        if (bean.getIsBuy().equals("0")) {//未付款
                            if (!TextUtils.isEmpty(type)) {
                                if (regular_num.equals("0")) ToastManager.showToast(getString(R.string.passport_no_2));
                                else showPassPortDialog(bean.getCourseType());
                            } else {
                                if (bean.getMealNum() != 0) showComboDialog(bean.getMealNum(), bean.getId(), bean.getCourseType());
                                else showPayDialog(bean.getCourseName(), bean.getPrice(), bean.getId());
                            }
                        } else ToastManager.showToast(getString(R.string.course_not_start));
                    } else if (checkTime == 2) { //课程已开始
                        if (bean.getIsBuy().equals("0")) {//未付款
                            if (!TextUtils.isEmpty(type)) {
                                if (regular_num.equals("0")) ToastManager.showToast(getString(R.string.passport_no_2));
                                else showPassPortDialog(bean.getCourseType());
                            } else {
                                if (bean.getMealNum() != 0) showComboDialog(bean.getMealNum(), bean.getId(), bean.getCourseType());
                                else showPayDialog(bean.getCourseName(), bean.getPrice(), bean.getId());
                            }
                        } else intent(bean.getCourseType());
                    } else if (checkTime == 3) { //课程结束
                        ToastManager.showToast(getString(R.string.course_end));
                    }
                }
            }
            @Override
            public void noData() {
                binding.rvAudioLecture.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }
    /** 显示使用听课通行证对话框 */
    private void showPassPortDialog(String courseType) {
        NewMsgDialogFragment dialog = new NewMsgDialogFragment();
        // Shows the count left after using one pass: listen_num "3" formats the message with 2.
        // Only types "0" and "4" get a message set here.
        if (courseType.equals("0")) dialog.setData(getString(R.string.passport_listen, (Integer.parseInt(listen_num) - 1)), 0);
        else if (courseType.equals("4")) dialog.setData(getString(R.string.passport_regular, (Integer.parseInt(regular_num) - 1)), 0);
        dialog.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
                showDialog(getString(R.string.requesting));
                // Uses the courseId field, i.e. the last tapped item, not a value captured at
                // dialog creation.
                mPresenter.passPortLecture(new GetOrderPayStatusReq(courseId));
            }
            @Override
            public void negtive() { }
        });
        dialog.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }
    /** 使用套餐次数 */
    private void showComboDialog(int mealNum, String id, String courseType) {
        NewMsgDialogFragment dialog = new NewMsgDialogFragment();
        // Type "0" and type "4" use different hint strings, each formatted with the remaining
        // package count.
        if (courseType.equals("0")) dialog.setData(getString(R.string.combo_hint_2, mealNum), 1);
        else if (courseType.equals("4")) dialog.setData(getString(R.string.combo_hint_1, mealNum), 1);
        dialog.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
                showDialog(getString(R.string.requesting));
                // Sends the id passed into this method, captured by the listener.
                mPresenter.DeductionCourse(new GetOrderPayStatusReq(id));
            }
            @Override
            public void negtive() { }
        });
        dialog.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }
    /** 显示付款对话框 */
    private void showPayDialog(String courseName, Double price, String courseId) {
        fragment = new PayDialogFragment();
        // The price is formatted for display through TimeFormater.getFromat.
        fragment.setData(courseName, TimeFormater.getFromat(price));
        fragment.setActionListener((payType, pwd) -> {
            showDialog(getString(R.string.requesting),false,false,null);
            // "chat" sends the WeChat channel code and "ali" the Alipay channel code, both with
            // product "AUDIO" and the entered pwd. Any other payType sends no request.
            if (payType.equals("chat"))
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTWXPAY_APP", "AUDIO", pwd));
            else if (payType.equals("ali"))
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTALIPAY_APP", "AUDIO", pwd));
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }
    @Override
    protected void initData() {
        // This loading dialog is closed by dismissDialog in AudioLectureData or showError.
        showDialog(getString(R.string.requesting));
        mPresenter.getAudioLecture(req);
    }
    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        //返回按钮监听
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        // Sharing is two steps: first the server call for share points, then shareIntegral opens
        // the share sheet on success.
        binding.toolbar.imgRight.setOnClickListener(view -> {
            showDialog(getString(R.string.requesting));
            mPresenter.shareGetIntegral(new ShareReq(AppConfig.AUDIO_LECTURE_SHARE));
        });
    }
    @Override
    public void SelectIsBuyVideo(AudioLectureModel.BuyVideo module) {
        dismissDialog();
        if (module.getCode() == 0) {
            if (module.getData().getHasCourse().equals("1")) //为 1 时显示购买体验课对话框
                showBuyVideoDialog(module.getData().getImgUrl());
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    private void showBuyVideoDialog(String imgUrl) {
        BuyVideoDialogFragment dialog = new BuyVideoDialogFragment();
        dialog.setData(imgUrl);
        dialog.setActionListener(new BuyVideoDialogFragment.ActionListener() {
            @Override
            public void positive() {
                // Confirming opens HealthTalkActivity; declining does nothing.
                startActivity(new Intent(AudioLectureActivity.this, HealthTalkActivity.class));
            }
            @Override
            public void negtive() { }
        });
        dialog.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used by intent(). Coming back from the detail page reloads the
        // list whatever resultCode is.
        if (requestCode == 10000) {
            showDialog(getString(R.string.requesting));
            mPresenter.getAudioLecture(req);
        }
    }
    /** 显示错误 提示框 */
    @Override
    public void showError(Throwable e) {
        // Only closes the loading dialog; no message is shown to the user.
        dismissDialog();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped in try so that a failing dismiss does not skip unregistering the receiver and
        // detaching the presenter below.
        try {//关闭付款dialog
            if (fragment != null) {
                fragment.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        unregisterReceiver(receiver);
        mPresenter.detachView();
        // Cleared so the delayed refresh callback in onRefresh can tell the screen is gone.
        binding = null;
    }
    @Override
    public void onRefresh() {
        // The spinner stops after a fixed 1000 ms whatever the request's progress, because
        // AudioLectureData never stops it.
        binding.refreshLayout.setRefreshing(true);
        mPresenter.getAudioLecture(req);
        if (mHandler != null) {
            // The null check on binding covers the case where the activity is destroyed before the
            // delay ends.
            mHandler.postDelayed(() -> {
                if (binding != null) binding.refreshLayout.setRefreshing(false);
            }, 1000);
        }
    }
    @Override
    public void AudioLectureData(AudioLectureModel.Bean module) {
        dismissDialog();
        if (module.getCode() == 0) {
            // The trial-course check runs after every successful load, including reloads after a
            // purchase, so its dialog can appear again.
            mPresenter.getSelectIsBuyVideo(new AudioLectureReq(courseLanguage, null)); //判断是否已购买体验课
            // beanList is not cleared in this branch, so earlier items stay in the adapter while
            // the list is hidden.
            if (module.getData().size() == 0) { //无数据
                binding.rvAudioLecture.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                //程序执行到此处说明获取的课程列表网络请求成功啦
                binding.rvAudioLecture.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.GONE);
                beanList.clear();
                beanList.addAll(module.getData());
                adapter.notifyDataSetChanged();
            }
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    @Override
    public void DeductionCourse(AudioLectureModel.Bean module) {
        dismissDialog();
        // On success: toast, then reload so the item's bought state updates.
        if (module.getCode() == 0) { //code 等于 0 说明直接买成功啦，否则就是没买成功啦
            ToastManager.showToast(getString(R.string.buy_success));
            showDialog(getString(R.string.requesting));
            mPresenter.getAudioLecture(req);
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    /**
     * Sends the last tapped id and name. Request code 10000 is matched in onActivityResult to
     * reload on return.
     */
    private void intent(String courseType) {
        Bundle mBundle = new Bundle();
        mBundle.putString("courseId", courseId);
        mBundle.putString("courseName", courseName);
        mBundle.putString("courseType", courseType);
        startActivityForResult(new Intent(this, AudioLectureInfoActivity.class).putExtras(mBundle), 10000);
    }
    @Override
    public void buyCourse(PayBean.Bean module) {
        dismissDialog();
        if (module.getCode() == 0) {
            // dismissAllowingStateLoss lets the dialog close even if the callback arrives after
            // the activity's state was saved.
            if (fragment != null) fragment.dismissAllowingStateLoss();
            // An order already marked "SUCCESS" needs no Alipay call; the list is simply reloaded.
            if (module.getData().getOrderStatus().equals("SUCCESS")) { //订单已支付成功
                ToastManager.showToast(getString(R.string.pay_success));
                showDialog(getString(R.string.requesting));
                mPresenter.getAudioLecture(req);
            } else {
                // Otherwise the server-signed params go to Alipay. Any onResult string counts as
                // success here and triggers a reload.
                AliPay aliPay = new AliPay(this, new ApiCallBack() {
                    @Override
                    public void onResult(String aliPayResult) {
                        ToastManager.showToast(getString(R.string.pay_success));
                        showDialog(getString(R.string.requesting));
                        mPresenter.getAudioLecture(req);
                    }
                    @Override
                    public void onError(String error) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                });
                aliPay.payV2(module.getData().getParams());
            }
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    @Override
    public void buyCourse_wx(PayBean.WXBean module) {
        dismissDialog();
        // Set before the code check, so the broadcast receiver below handles WeChat results for
        // this screen even when this response was an error.
        AppConfig.PAY = "audioList";
        if (module.getCode() == 0) {
            if (fragment != null) fragment.dismissAllowingStateLoss();
            if (module.getData().getOrderStatus().equals("SUCCESS")) { //订单已支付成功
                ToastManager.showToast(getString(R.string.pay_success));
                showDialog(getString(R.string.requesting));
                mPresenter.getAudioLecture(req);
            } else {
                //拉起微信支付
                WxPay mWxPay = new WxPay(this);
                // The params object is serialized back to JSON because WXPayV2 takes a string.
                mWxPay.WXConfig().WXPayV2(new Gson().toJson(module.getData().getParams()));
            }
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    @Override
    public void shareIntegral(BaseBean module) {
        dismissDialog();
        if (module.getCode() == 0) {
            //网络请求成功啦！
            share(this, getString(R.string.share_audio_title), getString(R.string.share_audio_description), "&pagepath=sharePic&articleType=22", shareListener);
        } else if (module.getCode() == 424) {
            mPresenter.goToLogin(module.getMsg());
        } else ToastManager.showToast(module.getMsg());
    }
    /** 第三方分享监听 */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) { }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 分享成功");
            // Each share outcome shows its toast after an 800 ms RxTimerUtil delay.
            new RxTimerUtil().timer(800, l -> ToastManager.showToast(getString(R.string.share_success)));
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            new RxTimerUtil().timer(800,(l -> ToastManager.showToast(getString(R.string.share_error))));
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            new RxTimerUtil().timer(800, l -> ToastManager.showToast(getString(R.string.share_cancel)));
        }
    };
    // 广播接收者
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // Broadcasts are ignored unless buyCourse_wx set AppConfig.PAY to "audioList".
            // errorcode -2 is cancel and 0 is success; anything else, including a missing extra
            // (default -1), is shown as failure.
            if (AppConfig.PAY.equals("audioList")) {
                int mErrCode = intent.getIntExtra("errorcode", -1);
                if (mErrCode == -2) {
                    ToastManager.showToast(getString(R.string.pay_cancel));
                } else if (mErrCode == 0) {
                    Log.d(TAG, "onResult: ");
                    ToastManager.showToast(getString(R.string.pay_success));
                    showDialog(getString(R.string.requesting));
                    mPresenter.getAudioLecture(req);
                } else {
                    ToastManager.showToast(getString(R.string.pay_fail));
                }
            }
        }
    }
}
