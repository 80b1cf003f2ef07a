/*
 * Shows one elderly-care site's weekly course schedule and its purchasable packages, and drives
 * booking and package payment. getLayoutId attaches the presenter, initView builds three lists
 * over field-held backing lists and registers a payment-result receiver, and initData asks the
 * presenter for the site data keyed by elderlyCareId from the arguments. ServiceData fills the
 * week, time and package lists; tapping a week swaps the time list, tapping a time stores
 * timeDataBean, and the booking button checks order status before opening the seat chooser.
 * Package taps open PayDialogFragment, and the buyCourse or buyCourse_wx view callback starts the
 * matching payment SDK.
 */
package com.weltevia.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.FragmentServiceBinding;
import com.weltevia.mvp.contract.ServiceFragmentContract;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.mvp.presenter.ServiceFragmentPresenter;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.GetServiceDataReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.activity.ChooseSeatActivity;
import com.weltevia.ui.adapter.SendListAdapter;
import com.weltevia.ui.adapter.TimeListAdapter;
import com.weltevia.ui.adapter.WeekListAdapter;
import com.weltevia.ui.widgets.FragmentCallBack;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.ui.widgets.onDataChangeListener;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment implements ServiceFragmentContract.IView {
    private FragmentServiceBinding binding;
    //服务端获取的课程列表
    private List<ServiceFragmentModel.Bean.DataBean.CourseListBean> courseList;
    //周列表
    private List<ServiceFragmentModel.Bean.DataBean.CourseListBean> mWeekDatas = new ArrayList<>();
    //时间列表
    private List<ServiceFragmentModel.Bean.DataBean.CourseListBean.ListBean> mTimeDatas = new ArrayList<>();
    //套餐列表
    private List<ServiceFragmentModel.Bean.DataBean.ElderlyCareInfoBean.ContentsBean> mSendDatas = new ArrayList<>();
    //周列表适配器
    private WeekListAdapter mWeekAdapter;
    //时间列表适配器
    private TimeListAdapter mTimeAdapter;
    //套餐列表适配器
    private SendListAdapter mSendAdapter;
    /**
     * Set in onAttach only when the host activity implements FragmentCallBack, and cleared in
     * onDetach; ServiceData null-checks it before passing the site's name, picture, address and
     * coordinates up to the host.
     */
    private FragmentCallBack mFragmentCallBack;
    /**
     * Created and attached in getLayoutId together with the binding, and detached in onDetach.
     */
    private ServiceFragmentPresenter mPresenter;
    //广播
    private MyBroadCastReceiver receiver;
    //当前用户选择的具体课程
    private ServiceFragmentModel.Bean.DataBean.CourseListBean.ListBean timeDataBean = null;
    //点击套餐弹出弹窗
    private PayDialogFragment fragment;
    //数据变化监听
    private onDataChangeListener listener;
    /**
     * Starts as an empty string and is overwritten from the "elderlyCareId" argument in both
     * initView and initData; Bundle.getString gives null when that key is absent.
     */
    private String elderlyCareId = "";

    /**
     * 绑定布局ID
     */
    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The presenter is created and attached here alongside the view binding; onDetach is the
        // matching place where it is detached.
        mPresenter = new ServiceFragmentPresenter();
        mPresenter.attachView(this);
        binding = FragmentServiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //注册广播
        IntentFilter filter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        // Registered on mContext for the "com.wxpay.ajt" action and unregistered in onDestroyView,
        // so the receiver is tied to the view's lifetime; MyBroadCastReceiver reads each broadcast
        // as a payment result.
        mContext.registerReceiver(receiver, filter);
        //获取Bundle数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            elderlyCareId = bundle.getString("elderlyCareId");
            Log.d(TAG, "initView: " + elderlyCareId);
        }
        //横向列表实现
        LinearLayoutManager weekManager = new LinearLayoutManager(getActivity());
        weekManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvWeek.setLayoutManager(weekManager);
        // These list objects are never replaced afterwards; ServiceData and the week click clear
        // and refill them in place, then call an adapter refresh.
        mWeekAdapter = new WeekListAdapter(getActivity(), mWeekDatas);
        binding.rvWeek.setAdapter(mWeekAdapter);
        //普通列表实现
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvTime.setLayoutManager(manager);
        mTimeAdapter = new TimeListAdapter(getActivity(), mTimeDatas);
        binding.rvTime.setAdapter(mTimeAdapter);
        //套餐列表
        mSendAdapter = new SendListAdapter(getActivity(), mSendDatas);
        // Packages are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvSend.setLayoutManager(gridLayoutManager);
        binding.rvSend.setAdapter(mSendAdapter);
        binding.rvSend.setItemAnimator(new DefaultItemAnimator());
        // The host activity is cast to onDataChangeListener, so a host that does not implement it
        // throws ClassCastException here; ServiceData later calls it without a null check.
        listener = (onDataChangeListener) getActivity();
    }

    @Override
    protected void initData() {
        //获取Bundle数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            elderlyCareId = bundle.getString("elderlyCareId");
        }
        //加载网络数据
        showDialog(getString(R.string.requesting));
        // The progress dialog shown just above is closed in ServiceData on a reply or in showError
        // on failure.
        mPresenter.getServiceData(new GetServiceDataReq(elderlyCareId));
    }

    @Override
    protected void initListener() {
        //预约
        binding.llOrder.setOnClickListener(view -> {
            // timeDataBean is null until a time row is tapped and is reset to null whenever a
            // different week is chosen, so booking only proceeds with a time from the week
            // currently shown.
            if (timeDataBean != null) {
                showDialog(getString(R.string.requesting));
                mPresenter.getOrderPayStatus(new GetOrderPayStatusReq(timeDataBean.getCourseId()));
            } else {
                ToastManager.showToast(getString(R.string.select_class));
            }
        });
        //时间列表select
        mTimeAdapter.setOnItemClickListener((data, position) -> {
            // upDataList(position) marks the tapped row as selected; the stored data supplies the
            // courseId for the status check and the extras later passed to ChooseSeatActivity.
            mTimeAdapter.upDataList(position);
            timeDataBean = data;
        });
        //周列表click
        mWeekAdapter.setOnItemClickListener(new WeekListAdapter.OnItemClickListener() {
            // mPos keeps the last tapped week index across clicks and starts at -1. ServiceData
            // highlights week 0 but leaves mPos at -1, so a first tap on week 0 still reloads its
            // times and clears timeDataBean, while re-tapping the current week afterwards changes
            // nothing and keeps the chosen time.
            private int mPos = -1;

            @Override
            public void onItemClick(ServiceFragmentModel.Bean.DataBean.CourseListBean model, int position) {
                //将原本点击项变为未点击，这次点击项变为点击
                if (mPos != position) {
                    timeDataBean = null;
                    // courseList is the list from the last successful ServiceData that had
                    // courses; an empty day hides the time list and shows the no-class text
                    // instead.
                    if (courseList.get(position).getList().size() == 0) {
                        binding.rvTime.setVisibility(View.GONE);
                        binding.tvNoClass.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvTime.setVisibility(View.VISIBLE);
                        binding.tvNoClass.setVisibility(View.GONE);
                    }
                    mWeekAdapter.upDataList(position);
                    //重新赋值给下部分时间表
                    mTimeDatas.clear();
                    mTimeDatas.addAll(courseList.get(position).getList());
                    //无效数据,取消点击
                    mTimeAdapter.upDataList(null);
                }
                mPos = position;
            }
        });
        //套餐点击触发
        mSendAdapter.setOnItemClickListener((model, position) -> showPurchaseDialog(model));
    }

    /**
     * 弹出套餐套餐点击弹窗
     */
    private void showPurchaseDialog(ServiceFragmentModel.Bean.DataBean.ElderlyCareInfoBean.ContentsBean bean) {
        // A new dialog is built on every package tap and kept in fragment, so a successful payment
        // reply or onDestroyView can dismiss it.
        fragment = new PayDialogFragment();
        // The title is filled from the package's normal, send and total counts, and the price is
        // formatted through TimeFormater.getFromat.
        fragment.setData(getString(R.string.combo_buy_title, bean.getNormalNum(), bean.getSendNum(), bean.getNum()),
                TimeFormater.getFromat(bean.getPrice()));
        //监听点击事件(购买)
        fragment.setActionListener((payType, num) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            // Only the "chat" and "ali" payType values create a request; each maps to its own
            // channel string, and the request also carries the package contentId and the quantity
            // chosen in the dialog.
            if (payType.equals("chat")) {
                mPresenter.buyCourse(new BuyCourseReq("AJTWXPAY_APP", bean.getContentId(), num));
            } else if (payType.equals("ali")) {
                mPresenter.buyCourse(new BuyCourseReq("AJTALIPAY_APP", bean.getContentId(), num));
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "PackagePurchaseDialogFragment");
    }

    /**
     * 销毁UI的时候
     */
    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, and binding is nulled
        // afterwards, which is why ServiceData checks binding before touching the time-list views.
        super.onDestroyView();
        //注销广播
        mContext.unregisterReceiver(receiver);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
        binding = null;
    }

    /**
     * 检测依赖于Activity的时候
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement FragmentCallBack are accepted; mFragmentCallBack then simply
        // stays null.
        if (context instanceof FragmentCallBack) {
            mFragmentCallBack = (FragmentCallBack) context;
        }
    }

    /**
     * 与Activity解除关联
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.detachView();
        mFragmentCallBack = null;
    }

    /**
     * 请求失败
     *
     * @param tr 异常值
     */
    @Override
    public void showError(Throwable tr) {
        // Only the progress dialog is closed; a failed request shows no message.
        dismissDialog();
    }

    /**
     * 课程数据
     *
     * @param bean 返回值
     */
    @Override
    public void ServiceData(ServiceFragmentModel.Bean bean) {
        dismissDialog();
        // Code 0 is success, 424 hands the server message to the presenter's login flow, and any
        // other code shows the message as a toast; OrderPayStatus, buyCourse and buyCourse_wx use
        // the same three-way split.
        if (bean.getCode() == 0) {
            if (mFragmentCallBack != null) {
                mFragmentCallBack.callBack(bean.getData().getElderlyCareInfo().getName(),
                        bean.getData().getElderlyCareInfo().getPicUrl(),
                        bean.getData().getElderlyCareInfo().getAddress(),
                        bean.getData().getElderlyCareInfo().getLat(),
                        bean.getData().getElderlyCareInfo().getLng());
            }
            // An empty course list leaves the previous week data and courseList untouched;
            // otherwise the list is copied in and week 0 is highlighted by default.
            if (bean.getData().getCourseList().size() != 0) {
                mWeekDatas.clear();
                mWeekDatas.addAll(bean.getData().getCourseList());
                mWeekAdapter.upDataList(0);
                courseList = bean.getData().getCourseList();
            }
            //课程时间列表
            if (binding != null && bean.getData().getCourseList().size() != 0) {
                // Both branches load week 0's times and clear any selection; they differ only in
                // showing the time list or the no-class text.
                if (bean.getData().getCourseList().get(0).getList().size() != 0) {
                    binding.rvTime.setVisibility(View.VISIBLE);
                    binding.tvNoClass.setVisibility(View.GONE);
                    //首先置空，防止出现数据混乱
                    mTimeDatas.clear();
                    mTimeDatas.addAll(bean.getData().getCourseList().get(0).getList());
                    //无效数据,取消点击
                    mTimeAdapter.upDataList(null);
                } else {
                    binding.rvTime.setVisibility(View.GONE);
                    binding.tvNoClass.setVisibility(View.VISIBLE);
                    //首先置空，防止出现数据混乱
                    mTimeDatas.clear();
                    mTimeDatas.addAll(bean.getData().getCourseList().get(0).getList());
                    //无效数据,取消点击
                    mTimeAdapter.upDataList(null);
                }
            }
            //套餐列表
            if (bean.getData().getElderlyCareInfo().getContents().size() != 0) {
                mSendDatas.clear();
                mSendDatas.addAll(bean.getData().getElderlyCareInfo().getContents());
                mSendAdapter.notifyDataSetChanged();
            }
            //通知数据变化
            listener.onDataChange(bean.getData().getContentList());
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * 预约状态
     *
     * @param bean 返回值
     */
    @Override
    public void OrderPayStatus(ServiceFragmentModel.PayStatusBean bean) {
        dismissDialog();
        // On success the seat screen gets courseId, elderlyCareId and type from timeDataBean,
        // which initListener only sends this request for when it is non-null.
        if (bean.getCode() == 0) {
            //跳转座位预约界面
            Bundle bundle = new Bundle();
            bundle.putString("courseId", timeDataBean.getCourseId());
            bundle.putString("elderlyCareId", timeDataBean.getElderlyCareId());
            bundle.putInt("type", timeDataBean.getType());
            startActivity(new Intent(getActivity(), ChooseSeatActivity.class).putExtras(bundle));
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * 套餐购买(支付宝)
     */
    @Override
    public void buyCourse(PayBean.Bean model) {
        // On success the purchase dialog is closed and the reply's params string goes to
        // AliPay.payV2; both callbacks check isAdded before toasting, because getString and
        // getActivity need the fragment to still be attached.
        dismissDialog();
        if (model.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            AliPay alipay = new AliPay(getActivity(), new ApiCallBack() {
                @Override
                public void onResult(String result) {
                    if (isAdded()) {
                        ToastManager.showToast(getActivity().getString(R.string.pay_success));
                    }
                }

                @Override
                public void onError(String result) {
                    if (isAdded()) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                }
            });
            alipay.payV2(model.getData().getParams());
        } else if (model.getCode() == 424) {
            mPresenter.goToLogin(model.getMsg());
        } else {
            ToastManager.showToast(model.getMsg());
        }
    }

    /**
     * 套餐购买(微信)
     */
    @Override
    public void buyCourse_wx(PayBean.WXBean model) {
        dismissDialog();
        if (model.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            WxPay wxPay = new WxPay(getActivity());
            // The params object is serialized to JSON with Gson for WXPayV2; no result callback is
            // passed here, and payment outcomes are shown by MyBroadCastReceiver when a matching
            // broadcast arrives.
            wxPay.WXConfig().WXPayV2(new Gson().toJson(model.getData().getParams()));
        } else if (model.getCode() == 424) {
            mPresenter.goToLogin(model.getMsg());
        } else {
            ToastManager.showToast(model.getMsg());
        }
    }

    /**
     * Maps the "errorcode" extra: -2 shows the cancel toast, 0 the success toast, and any other
     * value, including a missing extra that defaults to -1, the failure toast; each toast requires
     * the fragment to be added.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            //处理回调结果
            int errorcode = intent.getIntExtra("errorcode", -1);  // 这里注意要和发送的地方一致
            if (errorcode == -2) {
                if (isAdded()) {
                    ToastManager.showToast(getActivity().getString(R.string.pay_cancel));
                }
            } else if (errorcode == 0) {
                if (isAdded()) {
                    Log.d(TAG, "onResult: ");
                    ToastManager.showToast(getActivity().getString(R.string.pay_success));
                }
            } else {
                if (isAdded()) {
                    ToastManager.showToast(getActivity().getString(R.string.pay_fail));
                }
            }
        }
    }

    /**
     * Left empty, so this fragment does nothing when BaseFragment reports it invisible or asks it
     * to prepare.
     */
    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initPrepare() {

    }
}
