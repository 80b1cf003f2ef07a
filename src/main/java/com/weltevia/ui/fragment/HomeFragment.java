/*
 * Home screen: it fills a banner, a four-column icon grid, a horizontal recent-activity strip and
 * a paged vertical list from presenter callbacks, and sends taps to in-app pages, web pages or
 * login. About 300 ms after initData, the presenter is asked for home data. getData fills the top
 * sections and then asks for list page `current`; comprehensionData fills or extends the list.
 * Scrolling to the bottom raises `current` and pull-to-refresh resets it to 1. RxBus events start
 * the WeChat mini-program flow and pass download progress to the update dialog. getData writes
 * AppConfig.H5_Address, which every web URL built here reads.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseBean;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.BannerBean;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.HomeFragmentBinding;
import com.weltevia.mvp.contract.HomeContract;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.mvp.presenter.HomePresenter;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.net.req.GetHomeComprehensionDataReq;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MessagesActivity;
import com.weltevia.ui.activity.SearchActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.adapter.ActiveAdapter;
import com.weltevia.ui.adapter.ComprehensionItemAdapter;
import com.weltevia.ui.adapter.HomeItemAdapter;
import com.weltevia.ui.adapter.ImageAdapter;
import com.weltevia.ui.widgets.NewActiveDialogFragment;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.OnBannerClickListener;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.StatusBarUtil;
import com.weltevia.utils.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private String llsApkFilePath;
    private ImageAdapter banner_adapter;
    private NewMsgDialogFragment fragment;
    private NewActiveDialogFragment activeFragment;
    private RxTimerUtil rxTimerUtil;
    private HomePresenter mPresenter;
    private NewMsgDialogFragment updateFragment;
    private OnBannerClickListener listener;
    /**
     * Icon items shown by `adapter`; getData clears and refills this same list so the adapter sees
     * the change, and it is also handed to BannerIntent.navigation.
     */
    private List<HomeItemBean> listBeans = new ArrayList<>();
    private List<HomeModel.Bean.DataBean.ActiveList> activeLists = new ArrayList<>();
    private HomeItemAdapter adapter;
    private ActiveAdapter activeAdapter;
    private int lastVisibleItem;
    private GridLayoutManager manager;
    /**
     * Page data for the vertical list; comprehensionData replaces this reference with each
     * response, so it need not be the list given to the adapter in initView.
     */
    private List<HomeModel.ComprehensionBean.DataBean> comprehensionLists = new ArrayList<>();
    private ComprehensionItemAdapter comprehensionItemAdapter;
    private List<BannerBean> list_path = new ArrayList<>();
    /**
     * One-based page number of the vertical list; the scroll listener increments it, and onRefresh
     * sets it back to 1.
     */
    private int current = 1;
    /**
     * True from the moment the bottom is reached until comprehensionData or showError runs, so
     * repeated scroll events send only one page request.
     */
    private boolean mLoadingMore;
    /**
     * Main-thread handler for the delayed next-page request and for stopping the refresh spinner.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private HomeFragmentBinding binding;

    /**
     * Builds the presenter and attaches this view along with inflating the binding; onDetach
     * detaches it.
     */
    public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //注册rxbus
        RxBus.get().register(this);
        llsApkFilePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "tmp" + File.separator + "ajt.apk";

        // Grows the top spacer by the status bar height, e.g. a 50 px spacer with a 24 px status
        // bar becomes 74 px, so the header clears the bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.view.getLayoutParams();
        //获取状态栏高度
        int result = StatusBarUtil.getStatusBarHeight(getActivity());
        params.height = result + binding.view.getLayoutParams().height;
        binding.view.setLayoutParams(params);

        // Four columns for the icon grid; the field is reassigned below, so it ends up holding the
        // list's single-column manager.
        manager = new GridLayoutManager(getActivity(), 4);
        binding.homeList.setLayoutManager(manager);
        adapter = new HomeItemAdapter(listBeans, getActivity());
        binding.homeList.setAdapter(adapter);
        binding.homeList.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置排列方向
        binding.rvRecentActive.setLayoutManager(layoutManager);
        activeAdapter = new ActiveAdapter(activeLists, getActivity());
        binding.rvRecentActive.setAdapter(activeAdapter);
        binding.rvRecentActive.setItemAnimator(new DefaultItemAnimator());

        manager = new GridLayoutManager(getActivity(), 1);
        binding.comprehensionList.setLayoutManager(manager);
        // The list is still empty here, so the third argument is false.
        comprehensionItemAdapter = new ComprehensionItemAdapter(comprehensionLists, getActivity(), comprehensionLists.size() > 0);
        binding.comprehensionList.setAdapter(comprehensionItemAdapter);
        binding.comprehensionList.setItemAnimator(new DefaultItemAnimator());
        // The host activity must implement OnBannerClickListener, or this cast throws
        // ClassCastException.
        listener = (OnBannerClickListener) getActivity();

        //设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(this);

        //图片适配器
        banner_adapter = new ImageAdapter(getActivity(), list_path);
        // Skip type "2" opens the in-app page named by skipPage (only when it is non-empty), "1"
        // opens skipUrl in WebViewActivity, and any other value does nothing.
        binding.banner.setAdapter(banner_adapter)
                .setOnBannerListener((data1, position) -> {
                    BannerBean bean = (BannerBean) data1;
                    if (!TextUtils.isEmpty(bean.getSkipType())) {
                        if (bean.getSkipType().equals("2")) {
                            if (!TextUtils.isEmpty(bean.getSkipPage())) {
                                BannerIntent.navigation(getActivity(), bean.getSkipPage(), listener, listBeans);
                            }
                        } else if (bean.getSkipType().equals("1")) {
                            //跳转到url
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getSkipUrl());
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        //悬浮球
        ((BaseApplication) getActivity().getApplicationContext()).initFloatWindow(binding.cl2);
        // The floating player shows only when the cached music type is "audiobook".
        if (MusicCacheList.getInstance(getActivity()).getType().equals("audiobook")) {
            binding.cl2.setVisibility(View.VISIBLE);
        } else {
            binding.cl2.setVisibility(View.GONE);
        }
        rxTimerUtil = new RxTimerUtil();
        // Home data is requested only while the list is empty, so a later run does not refetch.
        // The binding check comes after the request because the view may be gone when the timer
        // fires.
        rxTimerUtil.timer(300, time -> {
            if (comprehensionLists.size() == 0) {
                mPresenter.getData();
            }
            if (binding == null) {
                return;
            }
            binding.tvNewMsg.requestFocus();
        });
    }

    /**
     * 公告弹窗
     *
     * @param bean 公告的数据
     */
    private void showNewMsgDialog(HomeModel.Bean.DataBean.NoticeBean bean) {
        // Kept in a field so onDestroy can tear the dialog down; the positive button opens the
        // notice page for this notice's id.
        fragment = new NewMsgDialogFragment();
        fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
                Bundle bundle = new Bundle();
                // Drops the first seven characters of the token; a shorter token gives an empty
                // value.
                bundle.putString("url", getString(R.string.notice_url, AppConfig.H5_Address, AppConfig.TOKEN.length() >= 7 ? AppConfig.TOKEN.substring(7) : "", bean.getId()));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }

            @Override
            public void negtive() {

            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "NewMsgDialogFragment");
    }

    @Override
    protected void initListener() {
        // Icon taps pass the item's skip page to the same navigation helper the banner uses.
        adapter.setOnItemClickListener(skipPage -> {
            BannerIntent.navigation(getActivity(), skipPage, listener, listBeans);
        });

        if (binding != null) {
            binding.tvNewMsg.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), MessagesActivity.class));
            });
        }

        // Same skip-type rules as the banner: "2" goes to an in-app page, "1" to a web page.
        activeAdapter.setOnItemClickListener(bean -> {
            if (!TextUtils.isEmpty(bean.getSkipType())) {
                if (bean.getSkipType().equals("2")) {
                    if (!TextUtils.isEmpty(bean.getSkipPage())) {
                        BannerIntent.navigation(getActivity(), bean.getSkipPage(), listener, listBeans);
                    }
                } else if (bean.getSkipType().equals("1")) {
                    //跳转到url
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getSkipUrl());
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                }
            }
        });

        binding.tvSearch.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), SearchActivity.class), 999);
        });

        binding.tvCalendar.setOnClickListener(v -> {
            // The calendar text is set only by getData, so before data arrives a tap does nothing.
            if (!TextUtils.isEmpty(binding.tvCalendar.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.health_url, AppConfig.H5_Address));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }
        });

        binding.ivSign.setOnClickListener(v -> {
            // With no token, a dialog offers login; otherwise the sign page opens with the token
            // minus its first seven characters.
            if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                final NewMsgDialogFragment fragment = new NewMsgDialogFragment();
                fragment.setData(getString(R.string.tip_sign), 0);
                fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                    @Override
                    public void positive() {
                        // The login screen is started from the application context, which Android
                        // requires to carry FLAG_ACTIVITY_NEW_TASK. Then every activity is
                        // finished so only login remains.
                        Intent intent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.applicationContext.startActivity(intent);
                        AppManager.getInstance().finishAllActivity();
                    }

                    @Override
                    public void negtive() {
                        fragment.dismiss();
                    }
                });
                fragment.show(getActivity().getSupportFragmentManager(), "NotTokenDialogFragment");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.sign_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }
        });

        binding.ivEmptyActive.setOnClickListener(v -> {
            ToastManager.showToast(getString(R.string.not_active));
        });

        binding.scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.d(TAG, "initListener: " + scrollY + "----------" + "getChildAt(0)=" + v.getChildAt(0).getMeasuredHeight() + "-------" + "getMeasuredHeight=" + v.getMeasuredHeight());
            // The bottom is reached when scrollY is at least content height minus viewport height,
            // e.g. 3000 − 1200 means scrollY ≥ 1800. The flag is set at once so that scroll events
            // during the 500 ms delay do not queue more requests.
            if (!mLoadingMore && scrollY >= (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                //滑动到了底部，加载下一页
                mLoadingMore = true;
                mHandler.postDelayed(() -> {
                    current = current + 1;
                    mPresenter.getComprehensionData(new GetHomeComprehensionDataReq(current));
                }, 500);
            }
        });

        // Opens the detail page for the tapped item, with the token minus its first seven
        // characters, or an empty value if it is shorter.
        comprehensionItemAdapter.setOnItemClickListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("url",
                    getString(R.string.comprehension_info_url, AppConfig.H5_Address, AppConfig.TOKEN.length() >= 7 ? AppConfig.TOKEN.substring(7) : "", bean.getId()));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroy() {
        // Clearing the binding lets the timer and refresh callbacks see null and skip view work
        // after destruction. The timer is cancelled and the RxBus subscriptions end here.
        super.onDestroy();
        RxBus.get().unregister(this);
        if (binding != null && binding.banner != null) {
            binding.banner.destroy();
        }
        binding = null;
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        if (fragment != null) {
            fragment.onDestroy();
            fragment = null;
        }
        if (activeFragment != null) {
            activeFragment.onDestroy();
            activeFragment = null;
        }
        if (updateFragment != null) {
            updateFragment.onDestroy();
            updateFragment = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the presenter from calling back into this fragment once it leaves the activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void getData(HomeModel.Bean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                // Stored with a trailing "&": a value X becomes "X&", and every web URL built in
                // this class formats it in.
                AppConfig.H5_Address = bean.getData().getH5Url() + "&";
                if (bean.getData().getBanner() != null) {
                    list_path.clear();
                    list_path.addAll(bean.getData().getBanner());
                    banner_adapter.notifyDataSetChanged();
                }

                showNotice(bean);

                if (bean.getData().getHomeIconList() != null) {
                    listBeans.clear();
                    listBeans.addAll(bean.getData().getHomeIconList());
                    adapter.notifyDataSetChanged();
                }

                if (!TextUtils.isEmpty(bean.getData().getHealthCalendar())) {
                    binding.tvCalendar.setText(bean.getData().getHealthCalendar());
                }

                showActive(bean);
            }
            mPresenter.getComprehensionData(new GetHomeComprehensionDataReq(current));
        } else if (bean.getCode() == 424) {
            dismissDialog();
            mPresenter.goToLogin(bean.getMsg());
        } else {
            dismissDialog();
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Sets the notice title and shows the notice dialog at most once per notice id. Ids already
     * shown are kept in preference "notice" as a comma-wrapped string. With nothing stored, id 3
     * is shown and ",3," is saved. Id 7 later is not found in ",3,", so it is shown and ",3,7," is
     * saved. The commas on both sides stop id 3 from matching a stored 13.
     */
    private void showNotice(HomeModel.Bean bean) {
        if (bean.getData().getNotice() != null) {
            if (binding != null) {
                binding.tvNewMsg.setText(TextUtils.isEmpty(bean.getData().getNotice().getTitle()) ? "" : bean.getData().getNotice().getTitle());
            }

            String notice = SPUtils.getInstance(getActivity()).get("notice");
            // Id "0" or an empty id means no popup, though the title is still set above.
            if ("0".equals(bean.getData().getNotice().getId())) {
                return;
            }

            if (TextUtils.isEmpty(bean.getData().getNotice().getId())) {
                return;
            }

            StringBuilder builder = new StringBuilder();
            if (TextUtils.isEmpty(notice)) {
                showNewMsgDialog(bean.getData().getNotice());
                SPUtils.getInstance(getActivity()).put("notice", builder.append(",").append(bean.getData().getNotice().getId()).append(",").toString());
            } else {
                if (!notice.contains("," + bean.getData().getNotice().getId() + ",")) {
                    showNewMsgDialog(bean.getData().getNotice());
                    SPUtils.getInstance(getActivity()).put("notice", builder.append(notice).append(bean.getData().getNotice().getId()).append(",").toString());
                }
            }
        }
    }

    /**
     * Uses the same once-per-id scheme as showNotice, under preference "active", but only for the
     * first activity. It then shows the strip when there are activities, or the empty-state image
     * when there are none.
     */
    private void showActive(HomeModel.Bean bean) {
        if (bean.getData().getIndexActivityList() != null) {
            String active = SPUtils.getInstance(getActivity()).get("active");

            // The size test comes first so that get(0) is reached only on a non-empty list.
            if (bean.getData().getIndexActivityList().size() != 0
                    && !bean.getData().getIndexActivityList().get(0).getId().equals("0")
                    && !TextUtils.isEmpty(bean.getData().getIndexActivityList().get(0).getId())) {
                StringBuilder builder = new StringBuilder();
                if (TextUtils.isEmpty(active)) {
                    showActiveMsgDialog(bean.getData().getIndexActivityList().get(0));
                    SPUtils.getInstance(getActivity()).put("active", builder.append(",").append(bean.getData().getIndexActivityList().get(0).getId()).append(",").toString());
                } else {
                    if (!active.contains("," + bean.getData().getIndexActivityList().get(0).getId() + ",")) {
                        showActiveMsgDialog(bean.getData().getIndexActivityList().get(0));
                        SPUtils.getInstance(getActivity()).put("active", builder.append(active).append(bean.getData().getIndexActivityList().get(0).getId()).append(",").toString());
                    }
                }
            }

            if (bean.getData().getIndexActivityList().size() > 0) {
                binding.rvRecentActive.setVisibility(View.VISIBLE);
                binding.ivEmptyActive.setVisibility(View.GONE);
                activeLists.clear();
                activeLists.addAll(bean.getData().getIndexActivityList());
                activeAdapter.notifyDataSetChanged();
            } else {
                binding.rvRecentActive.setVisibility(View.GONE);
                binding.ivEmptyActive.setVisibility(View.VISIBLE);
                // With no activities, the placeholder image comes from the server-supplied URL and
                // tapping it only shows a toast.
                GlideUtils.loadImage(getActivity(), binding.ivEmptyActive, bean.getData().getIndexActivityUrl());
            }
        }
    }

    @Override
    public void drainageRsp(BaseBean baseBean) {
        dismissDialog();
        if (baseBean.getCode() == 0) {
            // 通过WXAPIFactory工厂获取IWXApI的示例
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
            req.path = "lib/shop/dist/pages/index/index";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (baseBean.getCode() == 424) {
            mPresenter.goToLogin(baseBean.getMsg());
        } else {
            ToastManager.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void comprehensionData(HomeModel.ComprehensionBean bean) {
        dismissDialog();
        mLoadingMore = false;
        if (bean.getCode() == 0) {
            comprehensionLists.clear();
            comprehensionLists = bean.getData();
            if (current == 1) {
                comprehensionItemAdapter.clearDataList();
                if (comprehensionLists.size() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    ToastManager.showToast(bean.getMsg());
                } else {
                    comprehensionItemAdapter.updateList(comprehensionLists, true);
                }
            } else {
                if (comprehensionLists.size() > 0) {
                    comprehensionItemAdapter.updateList(comprehensionLists, true);
                } else {
                    comprehensionItemAdapter.updateList(null, false);
                    ToastManager.showToast(bean.getMsg());
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * 跳转微信
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("LAUNCH_WX_HOME")
            }
    )
    public void launchWX(String channelType) {
        showDialog("");
        mPresenter.drainage(new DrainageReq(channelType));
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("UPDATE_NOTIFICATION_PROGRESS")
            }
    )
    public void updateProgress(String process) {
        //下载中...
        if (updateFragment != null) {
            updateFragment.setUpdateInfo(true, process);
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("COMPLETE_DOWNLOAD_APK")
            }
    )
    public void downLoadComplete(String process) {
        // A finished download switches the update dialog out of its in-progress state with empty
        // text.
        if (updateFragment != null) {
            updateFragment.setUpdateInfo(false, "");
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("FAILED_DOWNLOAD_APK")
            }
    )
    public void failedDownload(String process) {
        //下载失败
        if (updateFragment != null) {
            updateFragment.setFail();
        }
    }


    /**
     * 活动弹窗
     */
    private void showActiveMsgDialog(HomeModel.Bean.DataBean.ActiveList bean) {
        activeFragment = new NewActiveDialogFragment();
        activeFragment.setData(bean.getActivityUrl());
        activeFragment.setActionListener(new NewActiveDialogFragment.ActionListener() {
            @Override
            public void positive() {
                if (!TextUtils.isEmpty(bean.getSkipType())) {
                    if (bean.getSkipType().equals("2")) {
                        if (!TextUtils.isEmpty(bean.getSkipPage())) {
                            BannerIntent.navigation(getActivity(), bean.getSkipPage(), listener, null);
                        }
                    } else if (bean.getSkipType().equals("1")) {
                        //跳转到url
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getSkipUrl());
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                    }
                }
            }

            @Override
            public void negtive() {

            }
        });
        activeFragment.show(getActivity().getSupportFragmentManager(), "NewActiveDialogFragment");
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
        mLoadingMore = false;
    }

    @Override
    public void onRefresh() {
        // Restarts the list at page 1. The spinner stops after a fixed 1000 ms, whether or not the
        // response has arrived, and is skipped if the view is gone by then.
        binding.refreshLayout.setRefreshing(true);
        current = 1;
        mPresenter.getComprehensionData(new GetHomeComprehensionDataReq(current));
        //模拟延时
        mHandler.postDelayed(() -> {
            if (binding != null) {
                binding.refreshLayout.setRefreshing(false);//当前是没有刷新了的状态
            }
        }, 1000);
    }
}
