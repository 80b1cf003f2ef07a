/*
 * Shows the user's collection, either as a paged list of collected tracks or, when the "pos" extra
 * is "2", as a web page loaded from the "url" extra, with two tabs that switch between the web
 * page and the list. MusicCollectPresenter delivers musicCollectListData for page loads and
 * playMusicCollectListData for "next_page" bus events, which are handled only while
 * MusicCacheList's position is "myCollect". Paging works as on the music home screen: mCurrentPage
 * and mLoadingMore guard a delayed request made on reaching the end, and playListBeans accumulates
 * every loaded page for the player. The AgentWeb instance exists only in web mode and is paused,
 * resumed with a reload, and destroyed along with the activity.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.RecordsBean;
import com.weltevia.databinding.ActivityCollectMusicBinding;
import com.weltevia.mvp.contract.MusicCollectContract;
import com.weltevia.mvp.model.MusicCollectModel;
import com.weltevia.mvp.presenter.MusicCollectPresenter;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.ui.adapter.MusicCollectAdapter;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements MusicCollectContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    private MusicCollectAdapter adapter;
    private int lastVisibleItem;
    /**
     * mTitle keeps the first page title that passes the filter in the chrome client, and mTitle2
     * always holds the latest title.
     */
    private String pos, url = "", mTitle, mTitle2;
    private MusicCollectPresenter mPresenter;
    private ActivityCollectMusicBinding binding;
    private final int PAGE_SIZE = 10; //每页请求条数
    private int mCurrentPage = 1;  //当前页
    private boolean mLoadingMore;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<RecordsBean> listBeans = new ArrayList<>();
    private List<RecordsBean> playListBeans = new ArrayList<>();

    @Override
    protected void initParam(Bundle bundle) {
        // Both come from the launching bundle; MusicActivity sends pos "1" and an empty url. pos
        // must be non-null, because initView calls equals on it.
        url = bundle.getString("url");
        pos = bundle.getString("pos");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new MusicCollectPresenter();
        mPresenter.attachView(this);
        binding = ActivityCollectMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscribe(tags = {@Tag("next_page")}, thread = EventThread.MAIN_THREAD)
    public void onNextPage(MoreBookReq req) {
        if (MusicCacheList.getInstance(this).getPosition().equals("myCollect")) { //只处理收藏页发起的播放
            mPresenter.getPlayMusicCollectList(req);
        }
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.my_collect));
        // Claims the playback source, so this activity's onNextPage starts handling "next_page"
        // events and MusicActivity's stops.
        MusicCacheList.getInstance(this).setPosition("myCollect");

        //初始化音乐
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvMusicCollect.setLayoutManager(mLayoutManager);
        binding.rvMusicCollect.setItemAnimator(new DefaultItemAnimator());
        // listBeans is empty at this point, so the adapter starts with its has-data flag false.
        adapter = new MusicCollectAdapter(this, listBeans.size() > 0, listBeans);
        binding.rvMusicCollect.setAdapter(adapter);
        adapter.setOnItemClickListener(new MusicCollectAdapter.OnItemClickListener() {
            @Override
            public void noData() {

            }

            @Override
            public void onItemClick(RecordsBean bean, int position) {
                // Caches the accumulated playlist with the page reached so far; the collect id
                // travels under the same "classificationId" key that MusicActivity fills with its
                // classification.
                MusicCacheList.getInstance(MyCollectActivity.this).setMusicList(mCurrentPage, playListBeans); //加入播放列表
                Bundle bundle = new Bundle();
                bundle.putString("musicId", bean.getId());
                bundle.putInt("position", position);
                bundle.putString("classificationId", bean.getMusicCollectId());
                bundle.putInt("mCurrentPage", mCurrentPage);
                startActivity(new Intent(MyCollectActivity.this, MusicInfoActivity.class).putExtras(bundle));
            }
        });
        //列表滑动监听
        binding.rvMusicCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The same end-of-list test as the music home screen; the request carries only the
                // page and the page size, with no classification.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoadingMore && !adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                    mLoadingMore = true;
                    mHandler.postDelayed(() -> {
                        mCurrentPage++;
                        mPresenter.getMusicCollectList(new MoreBookReq(mCurrentPage, PAGE_SIZE));
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        //订阅播放事件
        RxBus.get().register(this);

        // pos "2" shows the tabs and the web container, hides the list and disables
        // pull-to-refresh; any other value, including "1", shows only the list.
        if (pos.equals("2")) {
            //初始化灵魂花蜜界面
            binding.clMusic.setVisibility(View.VISIBLE);
            binding.clSoulNectar.setVisibility(View.VISIBLE);
            binding.llLayout.setVisibility(View.VISIBLE);
            binding.rvMusicCollect.setVisibility(View.GONE);
            binding.refreshLayout.setEnabled(false);
            initWebView();
        } else {
            binding.clMusic.setVisibility(View.GONE);
            binding.clSoulNectar.setVisibility(View.GONE);
            binding.llLayout.setVisibility(View.GONE);
            binding.rvMusicCollect.setVisibility(View.VISIBLE);
        }
    }

    //添加WebView
    private void initWebView() {
        // Builds the web view inside llLayout, filling it, with a 3-pixel progress bar in the
        // app's main colour, opening other apps disallowed and unknown schemes intercepted, then
        // starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llLayout, -1, new ConstraintLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)//进度条
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChormeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // The underlying WebView is fetched after creation so that scrolling, cache-first loading,
        // JavaScript, DOM storage and file-access settings can be set on it directly.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes an AndroidInterface built on this AgentWeb to page scripts under the name
        // "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        // Page 1 is requested even in web mode, so the list already has data when the music tab is
        // chosen.
        mPresenter.getMusicCollectList(new MoreBookReq(mCurrentPage, PAGE_SIZE));
    }

    /**
     * Starts at "2", matching the web tab, which is the one shown first in web mode.
     */
    private String type = "2";  //1-音乐，2-灵魂花蜜

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this);

        // Web tab: highlights title1 and view1, greys out the music tab, shows the web container,
        // hides the list and disables pull-to-refresh.
        binding.clSoulNectar.setOnClickListener(v -> {
            type = "2";
            binding.tvTitle1.setTextColor(getResources().getColor(R.color.app_main_color));
            binding.view1.setBackgroundColor(getResources().getColor(R.color.app_main_color));
            binding.tvTitle2.setTextColor(getResources().getColor(R.color.hint_color));
            binding.view2.setBackgroundColor(getResources().getColor(R.color.white_fff));
            binding.llLayout.setVisibility(View.VISIBLE);
            binding.rvMusicCollect.setVisibility(View.GONE);
            binding.refreshLayout.setEnabled(false);
        });

        // Music tab: the reverse of the web tab, with pull-to-refresh enabled again.
        binding.clMusic.setOnClickListener(v -> {
            type = "1";
            binding.tvTitle1.setTextColor(getResources().getColor(R.color.hint_color));
            binding.view1.setBackgroundColor(getResources().getColor(R.color.white_fff));
            binding.tvTitle2.setTextColor(getResources().getColor(R.color.app_main_color));
            binding.view2.setBackgroundColor(getResources().getColor(R.color.app_main_color));
            binding.llLayout.setVisibility(View.GONE);
            binding.rvMusicCollect.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnabled(true);
        });

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of the collection; the spinner is hidden after a fixed 1000 ms whether or
        // not the response has arrived.
        binding.refreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        mPresenter.getMusicCollectList(new MoreBookReq(mCurrentPage, PAGE_SIZE));
        mHandler.postDelayed(() -> binding.refreshLayout.setRefreshing(false), 1000);
    }

    @Override
    public void showError(Throwable e) {
        mLoadingMore = false;
        dismissDialog();
    }

    @Override
    public void musicCollectListData(MusicCollectModel.MusicCollectListBean bean) {
        // Reset before the code check, so any response, successful or not, ends the loading state
        // and closes the dialog.
        mLoadingMore = false;
        dismissDialog();
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getRecords() != null) {
                listBeans = bean.getData().getRecords();
                // Page 1 replaces both the playlist and the adapter content; later pages append to
                // playListBeans and pass only their new records to updateList.
                if (mCurrentPage == 1) {
                    playListBeans.clear();
                    playListBeans.addAll(bean.getData().getRecords());
                    adapter.clearDataList();
                    if (listBeans.size() == 0) {
                        // Unlike the music home screen, an empty first page hides the whole
                        // refresh layout, list included, instead of updating the adapter.
                        binding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        adapter.updateList(listBeans, true);
                    }
                } else {
                    playListBeans.addAll(bean.getData().getRecords());
                    if (listBeans.size() > 0) {
                        adapter.updateList(listBeans, true);
                    } else {
                        // An empty later page, e.g. page 2 returning 0 records after 10 loaded,
                        // calls updateList with null and false.
                        adapter.updateList(null, false);
                    }
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void playMusicCollectListData(MusicCollectModel.MusicCollectListBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getRecords() != null) {
                // Rebuilds the playlist as the cached list plus the new records and stores it back
                // with this screen's mCurrentPage, e.g. 10 cached plus 10 new gives 20.
                playListBeans.clear();
                playListBeans.addAll(MusicCacheList.getInstance(this).getMusicList());
                playListBeans.addAll(bean.getData().getRecords());
                MusicCacheList.getInstance(this).setMusicList(mCurrentPage, playListBeans);
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause; in web mode the page is reloaded each time
        // the activity resumes.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
            mAgentWeb.getUrlLoader().reload();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: detaches the presenter, clears the web cache and destroys the web
        // lifecycle, destroys the raw WebView, unregisters from the bus, drops queued posts and
        // releases the binding.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    //声明WebViewClient对象
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading: " + url);
            // Returning false lets the WebView load every navigation itself; the URL is only
            // logged.
            return false;
        }
    };

    //声明WebChromeClient对象；接收页面标题
    protected WebChromeClient mWebChormeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // mTitle is set once, to the first title that is not one of the two literals checked
            // here; every title, including those two, still updates mTitle2.
            if (TextUtils.isEmpty(mTitle)) {
                if (!title.equals("感悟") && !title.equals("加载...")) {
                    mTitle = title;
                }
            }
            mTitle2 = title;
        }
    };

}
