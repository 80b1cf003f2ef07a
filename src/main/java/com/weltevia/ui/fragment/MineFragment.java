/*
 * Builds the profile screen: a fixed one-column menu, a four-column service grid filled from the
 * server, a banner carousel, and header counters with the passport level. getLayoutId creates the
 * presenter and attaches this fragment as its view. initData asks the presenter for profile data.
 * mineData, on a zero code, chains two more requests whose results arrive in CustomerExtendInfo
 * and MineInfoData. Those callbacks refill, in place, the lists the adapters were built on and
 * then notify the adapters. The latest profile bean and contact QR code are kept in fields for
 * later click handlers, and returning from the edit screen with request code 999 reloads the
 * profile.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.BannerBean;
import com.weltevia.databinding.MineFragmentBinding;
import com.weltevia.mvp.contract.MineContract;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.mvp.presenter.MinePresenter;
import com.weltevia.ui.activity.HtmlActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MineInfoModifyActivity;
import com.weltevia.ui.activity.MyCollectActivity;
import com.weltevia.ui.activity.MyComboActivity;
import com.weltevia.ui.activity.OrderListActivity;
import com.weltevia.ui.activity.PublishActivity;
import com.weltevia.ui.activity.QRCodeActivity;
import com.weltevia.ui.activity.ScanActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.adapter.ImageAdapter;
import com.weltevia.ui.adapter.MineListAdapter;
import com.weltevia.ui.adapter.MineServerListAdapter;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.OnBannerClickListener;
import com.weltevia.utils.AppUtils;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineContract.IView {

    /**
     * Set in getLayoutId and set back to null in onDestroy; every view access on this screen goes
     * through it.
     */
    private MineFragmentBinding binding;
    /**
     * Attached to this fragment in getLayoutId and detached in onDestroy; all three data callbacks
     * below are driven by its requests.
     */
    private MinePresenter mPresenter;

    private MineListAdapter adapter;
    private MineServerListAdapter serverAdapter;

    /**
     * Latest profile response stored by mineData, even when its code is not zero; stays null until
     * the first response arrives. The settings, passport, wish and perception handlers read it.
     */
    private MineModel.Bean bean;

    /**
     * Backing list of the menu adapter; setData clears and refills it, and the adapter keeps this
     * same instance.
     */
    private List<MineModel.ListBean> listBeans = new ArrayList<>();
    /**
     * Backing list of the service grid adapter; MineInfoData replaces its contents in place so the
     * adapter sees the new items.
     */
    private List<MineModel.MineInfoBean.DataBean.IconListBean> myServerListBean = new ArrayList<>();

    /**
     * Shared with banner_adapter. After MineInfoData receives a banner list, this holds at least
     * one entry: a blank placeholder is added when the server list is empty.
     */
    private List<BannerBean> list_path = new ArrayList<>();//轮播图数据
    private ImageAdapter banner_adapter;//轮播图适配器
    /**
     * The host activity cast in initView, so the host must implement OnBannerClickListener or that
     * cast throws ClassCastException; it is passed on to BannerIntent.navigation.
     */
    private OnBannerClickListener listener;

    /**
     * Starts empty and is overwritten by MineInfoData whenever that response has data, so the
     * contact screen gets an empty string before then.
     */
    private String contactQrcode="";//客服二维码

    @Override
    public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The presenter is created and attached in the same call that inflates the binding, before
        // the root view is returned.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // One column, so the grid manager lays the menu out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.rvMine.setLayoutManager(layoutManager);
        setPadding(binding.cl1);
        adapter = new MineListAdapter(listBeans,getActivity());
        binding.rvMine.setAdapter(adapter);
        binding.rvMine.setItemAnimator(new DefaultItemAnimator());

        // Four columns for the server-driven service icons.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 4);
        binding.rvServer.setLayoutManager(layoutManager2);
        serverAdapter = new MineServerListAdapter(myServerListBean,getActivity());
        binding.rvServer.setAdapter(serverAdapter);
        binding.rvServer.setItemAnimator(new DefaultItemAnimator());

        binding.tvTitle.setText(getString(R.string.mine));
        // Kept for banner clicks of skip type 2, which hand it to BannerIntent.navigation.
        listener = (OnBannerClickListener) getActivity();

        // The menu is static, so it is filled here once and the adapter is told to redraw; the
        // service grid is still empty at this point and is filled later by MineInfoData.
        setData();
        adapter.notifyDataSetChanged();
        serverAdapter.notifyDataSetChanged();
    }



    /**
     * Builds the nine fixed menu rows. Each id is the key the menu click switch in initListener
     * dispatches on, and list order is display order. The invite-download row has id 9 but is
     * shown sixth, before the cancellation row with id 6. Clearing first keeps a repeated call
     * from duplicating rows.
     */
    private void setData() {

        listBeans.clear();
        MineModel.ListBean bean1 = new MineModel.ListBean(1, R.mipmap.my_agreement_icon, getString(R.string.mine_protocol));
        listBeans.add(bean1);
        MineModel.ListBean bean2 = new MineModel.ListBean(2, R.mipmap.policy, getString(R.string.mine_policy));
        listBeans.add(bean2);
        MineModel.ListBean bean3 = new MineModel.ListBean(3, R.mipmap.protocol, getString(R.string.my_feedback));
        listBeans.add(bean3);
        MineModel.ListBean bean4 = new MineModel.ListBean(4, R.mipmap.customer_service, getString(R.string.my_contact_us));
        listBeans.add(bean4);
        MineModel.ListBean bean5 = new MineModel.ListBean(5, R.mipmap.comprehension, getString(R.string.my_invite_friends));
        listBeans.add(bean5);
        MineModel.ListBean bean10 = new MineModel.ListBean(9, R.mipmap.download_app_icon, getString(R.string.my_invite_download));
        listBeans.add(bean10);
        MineModel.ListBean bean6 = new MineModel.ListBean(6, R.mipmap.my_cancellation_icon, getString(R.string.my_cancellation));
        listBeans.add(bean6);
        MineModel.ListBean bean7 = new MineModel.ListBean(7, R.mipmap.version, getString(R.string.mine_version));
        listBeans.add(bean7);
        MineModel.ListBean bean8 = new MineModel.ListBean(8, R.mipmap.my_exit_icon, getString(R.string.login_out));
        listBeans.add(bean8);

    }

    @Override
    protected void initData() {
        // Starts the chain: the response comes back in mineData, which then issues the two
        // follow-up requests.
        mPresenter.getMineData();
    }

    @Override
    protected void initListener() {

        // Dispatches on the string value the server sent for each icon; "107" and any unknown
        // value do nothing.
        serverAdapter.setOnItemClickListener(serviceListBean -> {
            switch (serviceListBean.getValue()){
                case "101":
                    //我的订单
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                    break;
                case "102":
                    //我的收藏
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("pos", "2");
                    // AppConfig.TOKEN.substring(7) drops the first seven characters of the token
                    // before it goes into the URL; every H5 link on this screen that carries the
                    // token trims it the same way.
                    bundle5.putString("url", getString(R.string.my_collect_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                    intent.putExtras(bundle5);
                    startActivity(intent);
                    break;
                case "103":
                    //积分商城
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", getString(R.string.integral_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle4));
                    break;
                case "104":
                    //我的心愿
                    Bundle bundle3 = new Bundle();
                    // Reads the user id from the stored profile and does nothing until that
                    // profile has data.
                    if (bean.getData() == null) break;
                    bundle3.putString("url", getString(R.string.my_wish_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7),bean.getData().getUserId()));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle3));
                    break;
                case "105":
                    //我的感知
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUserId())) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("url", getString(R.string.my_perception_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7),bean.getData().getUserId()));
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle2));
                    }
                    break;
                case "106":
                    //在线客服
                    openService();
                    break;
                case "107":
                    break;
                case "108":
                    startActivity(new Intent(getActivity(), MyComboActivity.class));
                    break;
                default:break;
            }
        });

        // Ids here match those assigned in setData, so a new menu row needs both a ListBean there
        // and a case here.
        adapter.setOnItemClickListener(item -> {
            switch (item.getId()) {
                case 1:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getString(R.string.agreement_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", getString(R.string.privacyPolicy_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle2));
                    break;
                case 3:
                    //意见反馈
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "1");
                    startActivity(new Intent(getActivity(), PublishActivity.class).putExtras(bundle3));
                    break;
                case 4:
                    //联系我们
                    Bundle bundle4 = new Bundle();
                    // Sends whatever contactQrcode holds at click time, an empty string if
                    // MineInfoData has not yet supplied one.
                    bundle4.putString("contactQrcode",contactQrcode);
                    startActivity(new Intent(getActivity(), QRCodeActivity.class).putExtras(bundle4));
                    break;
                case 5:
                    //邀请会员
                    Bundle bundle5 = new Bundle();
                    // This link uses AppConfig.user_id rather than the trimmed token.
                    bundle5.putString("url", getString(R.string.invite_friends_url,AppConfig.H5_Address,AppConfig.user_id));
                    bundle5.putString("title", getString(R.string.my_invite_friends));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle5));
                    break;
                case 6:
                    //注销申请
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("type", "2");
                    startActivity(new Intent(getActivity(), PublishActivity.class).putExtras(bundle6));
                    break;
                case 7:
                    //版本更新
                    showVersionDialog();
                    break;
                case 8:
                    //退出登录
                    if (ButtonDelayUtil.isFastClick()) {
                        if (BaseActivity.mAliyunVodPlayerView != null) {
                            BaseActivity.mAliyunVodPlayerView.pause();
                        }
                        AppConfig.TOKEN = null;
                        SPUtils.getInstance(getActivity()).put("user_account", "");
                        SPUtils.getInstance(getActivity()).put("user_token", "");
                        AppManager.getInstance().finishAllActivity();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                    break;
                case 9:
                    //邀请下载
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("url", getString(R.string.invite_download_url));
                    bundle7.putString("title", getString(R.string.my_invite_download));
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle7));
                    break;
                default:break;
            }
        });

        // Needs a loaded profile with data. The data is passed as a Serializable under "mine", and
        // request code 999 is the value onActivityResult matches to reload the profile.
        binding.ivSetting.setOnClickListener(v -> {
            //修改信息
            if (ButtonDelayUtil.isFastClick()) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mine", bean.getData());
                        startActivityForResult(new Intent(getActivity(), MineInfoModifyActivity.class).putExtras(bundle), 999);
                    }
                }
            }
        });

        //我的关注
        binding.llFocusOn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.focus_on_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });

        //我的粉丝
        binding.llFans.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.fans_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });

        //积分
        binding.llIntegral.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.integral_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });

        //ICP备案
        binding.tvIcp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://beian.miit.gov.cn");
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });

        //扫一扫
        binding.ivScan.setOnClickListener(v -> {
            showSelectDialog();
        });

        //签到活动
        binding.ivSign.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", getString(R.string.sign_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });

        //通行证
        binding.cl3.setOnClickListener(v -> {
            // Does nothing before the profile loads; with grade 0 it shows the passport tip
            // instead of opening the page.
            if (bean != null && bean.getData() != null) {
                if (bean.getData().getPassportGrade() == 0) {
                    ToastManager.showToast(getString(R.string.passport_tip));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.passport_url,AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }


        });

        //广告轮播图点击事件
        banner_adapter = new ImageAdapter(getActivity(), list_path);
        // Skip type "2" with a non-empty skip page routes in-app through BannerIntent; skip type
        // "1" opens skipUrl in a web view; any other or empty type is ignored, so the blank
        // placeholder banner does nothing when tapped.
        binding.banner.setAdapter(banner_adapter)
                .setOnBannerListener((data, position) -> {
                    BannerBean bean = (BannerBean) data;
                    if (!TextUtils.isEmpty(bean.getSkipType())){
                        if (bean.getSkipType().equals("2")) {
                            if (!TextUtils.isEmpty(bean.getSkipPage())){
                                BannerIntent.navigation(getActivity(),bean.getSkipPage(),listener,null);
                            }
                        } else if (bean.getSkipType().equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getSkipUrl());
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                        }
                    }
                });
    }

    /**
     * Shows a two-option picker; whatever type string the dialog reports is forwarded to
     * ScanActivity under "type".
     */
    private void showSelectDialog() {
        GenderDialogFragment fragment = new GenderDialogFragment();
        fragment.setData(getString(R.string.select_hint),getString(R.string.bind_passport),getString(R.string.community_check));
        fragment.setActionListener(type -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(new Intent(getActivity(), ScanActivity.class).putExtras(bundle));
        });
        fragment.show(getActivity().getSupportFragmentManager(), "GenderDialogFragment");
    }

    /**
     * Shows the version label followed by the installed version name; both button callbacks do
     * nothing, so the dialog only informs.
     */
    private void showVersionDialog(){

        NewMsgDialogFragment fragment = new NewMsgDialogFragment();
        fragment.setData(getString(R.string.version)+AppUtils.getVersionName(getActivity()),1);
        fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {

            }

            @Override
            public void negtive() {

            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "NewMsgDialogFragment");

    }

    /**
     * 在线客服
     */
    private void openService() {
        // Appends the account stored under "user_account" to the chat link; MsgFragment builds the
        // same link but opens it in WebViewActivity instead of HtmlActivity.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://chat.example/chat.html?customer=手机号:" + SPUtils.getInstance(getActivity()).get("user_account"));
        startActivity(new Intent(getActivity(), HtmlActivity.class).putExtras(bundle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by the settings button and reloads regardless of
        // resultCode, so a cancelled edit also refetches.
        if (requestCode == 999) {
            mPresenter.getMineData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching is wrapped so an exception there is printed rather than thrown out of
        // onDestroy, and the binding is still cleared afterwards.
        try {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding = null;
    }

    @Override
    public void showError(Throwable throwable) {
        // Only closes the loading dialog; no error message is shown.
        dismissDialog();
    }


    /**
     * Stores the bean before checking its code. Code 0 issues the extend-info and banner/icon
     * requests before checking data, so they go out even when data is null. Code 424 hands the
     * message to presenter.goToLogin, and any other code shows it as a toast.
     */
    @Override
    public void mineData(MineModel.Bean bean) {
        dismissDialog();
        this.bean = bean;
        if (bean.getCode() == 0) {
            mPresenter.getCustomerExtendInfo();
            mPresenter.getMineInfoData();

            if (bean.getData() == null) {
                return;
            }

            // Grade 0 shows the tip text and leaves the icon as it is. Grades 3, 4 and 5 pick
            // matching icons, and any other non-zero grade keeps the current icon but still shows
            // the grade text. For example, grade 4 sets passport_icon_4 and formats passport_grade
            // with 4.
            if (bean.getData().getPassportGrade()==0) {
                binding.tvPassportGrade.setText(getString(R.string.passport_tip));
            }else{
                if (bean.getData().getPassportGrade()==3){
                    binding.ivPassport.setImageDrawable(getResources().getDrawable(R.mipmap.passport_icon_3));
                }else if (bean.getData().getPassportGrade()==4){
                    binding.ivPassport.setImageDrawable(getResources().getDrawable(R.mipmap.passport_icon_4));
                }else if (bean.getData().getPassportGrade()==5){
                    binding.ivPassport.setImageDrawable(getResources().getDrawable(R.mipmap.passport_icon_5));
                }
                binding.tvPassportGrade.setText(getString(R.string.passport_grade,bean.getData().getPassportGrade()));
            }

            // A null or empty avatar still calls the loader, with an empty URL and the app logo as
            // the placeholder argument.
            if (bean.getData().getAvatar() != null && !TextUtils.isEmpty(bean.getData().getAvatar())){
                GlideUtils.loadCircleImage(getActivity(), binding.ivAvatar, bean.getData().getAvatar(), R.mipmap.app_logo);
            }else{
                GlideUtils.loadCircleImage(getActivity(), binding.ivAvatar, "", R.mipmap.app_logo);
            }

            // An empty value resets the text to "", so a reload does not leave the previous
            // nickname or phone on screen.
            if (bean.getData().getNickname() != null && !TextUtils.isEmpty(bean.getData().getNickname())){
                binding.tvName.setText(bean.getData().getNickname());
            }else{
                binding.tvName.setText("");
            }

            if (bean.getData().getPhone() != null && !TextUtils.isEmpty(bean.getData().getPhone())){
                binding.tvPhoneNumber.setText(bean.getData().getPhone());
            }else{
                binding.tvPhoneNumber.setText("");
            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void CustomerExtendInfo(MineModel.ExtendInfo info) {
        if (info.getCode() == 0) {
            binding.tvIntegralNumber.setText(String.valueOf(info.getData().getIntegralNum()));
            binding.tvFocusOnNumber.setText(String.valueOf(info.getData().getFocusCount()));
            binding.tvFansNumber.setText(String.valueOf(info.getData().getFansCount()));
        } else if (info.getCode() == 424) {
            mPresenter.goToLogin(info.getMsg());
        } else {
            ToastManager.showToast(info.getMsg());
        }


    }

    @Override
    public void MineInfoData(MineModel.MineInfoBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            //广告轮播图
            if (bean.getData() != null && bean.getData().getBannerVos() != null) {
                list_path.clear();
                // An empty banner list is replaced by one placeholder with an empty image URL and
                // skip type, so the carousel has an item to show and its click handler ignores it.
                if (bean.getData().getBannerVos().size() != 0) {
                    list_path.addAll(bean.getData().getBannerVos());
                } else {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImageUrl("");
                    bannerBean.setSkipType("");
                    list_path.add(bannerBean);
                }
                banner_adapter.notifyDataSetChanged();
            }
            //图标列表数据
            if (bean.getData() != null && bean.getData().getIconList() != null) {
                myServerListBean.clear();
                myServerListBean.addAll(bean.getData().getIconList());
                serverAdapter.notifyDataSetChanged();
            }
            if (bean.getData() != null) {
                // Taken whenever data is present, replacing the value from any earlier response.
                contactQrcode= bean.getData().getContactQrcode();
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
