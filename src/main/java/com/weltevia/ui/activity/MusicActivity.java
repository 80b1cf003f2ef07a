/*
 * Shows a music home screen with banners, a row of classifications and a paged list of tracks for
 * the selected classification, all fetched through MusicPresenter. The presenter's callbacks
 * musicHomeData, musicListData and playMusicListData update the adapter and the shared lists. Home
 * data comes first, and its first classification triggers page 1 of the list; after that,
 * scrolling to the end, pull-to-refresh or a classification tap request pages using
 * classificationId and mCurrentPage. playListBeans collects every loaded page and is handed to the
 * MusicCacheList singleton when a track is opened. "next_page" bus events extend that cached list
 * only while the cache's position is "musicList".
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.BannerBean;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.RecordsBean;
import com.weltevia.databinding.ActivityMusicBinding;
import com.weltevia.mvp.contract.MusicContract;
import com.weltevia.mvp.model.MusicModel;
import com.weltevia.mvp.presenter.MusicPresenter;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.ui.adapter.MusicHomeAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends BaseActivity implements MusicContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private MusicHomeAdapter adapter;
    /**
     * Adapter position of the last visible row, refreshed on every scroll and compared with
     * getItemCount() to detect that the end of the list is showing.
     */
    private int lastVisibleItem;
    private ActivityMusicBinding binding;
    private List<MusicModel.Bean.DataBean.ClassifyBean> classifyBeans = new ArrayList<>();
    /**
     * listBeans points only at the records of the most recent response and is replaced on each
     * one, while playListBeans accumulates every page since page 1 and is what gets cached for
     * playback.
     */
    private List<RecordsBean> listBeans = new ArrayList<>();
    private List<RecordsBean> playListBeans = new ArrayList<>();
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private MusicPresenter mPresenter;
    private final int PAGE_SIZE = 10; //每页请求条数
    /**
     * Reset to 1 by refresh, by a classification change and by the first home load, and
     * incremented before each load-more request; it is also passed to MusicCacheList and to
     * MusicInfoActivity.
     */
    private int mCurrentPage = 1;  //当前页
    /**
     * Set when a load-more is scheduled and cleared by musicListData or showError, so further idle
     * scroll events cannot queue a second page request meanwhile.
     */
    private boolean mLoadingMore = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Empty until home data supplies the first classification; every list request is filtered by
     * this id.
     */
    private String classificationId = "";

    @Override
    protected void initParam(Bundle bundle) {
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new MusicPresenter();
        mPresenter.attachView(this);
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.music));
        binding.toolbar.tvRight.setText(getString(R.string.my_collect));
        // Claims the playback source as "musicList", so onNextPage here handles "next_page"
        // events, while MyCollectActivity ignores them until it sets "myCollect".
        MusicCacheList.getInstance(this).setPosition("musicList");

        // A one-column grid behaves as a vertical list, and findLastVisibleItemPosition on it
        // drives end-of-list detection.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvMusicHome.setLayoutManager(mLayoutManager);
        binding.rvMusicHome.setItemAnimator(new DefaultItemAnimator());
        // listBeans is still empty here, so the adapter starts with its has-data flag false.
        adapter = new MusicHomeAdapter(bannerBeans, this, listBeans.size() > 0, listBeans, classifyBeans);
        binding.rvMusicHome.setAdapter(adapter);
        //列表选项点击监听
        adapter.setOnItemClickListener(new MusicHomeAdapter.OnItemClickListener() {
            @Override
            public void noData() {

            }

            @Override
            public void onItemClick(RecordsBean bean, int position) {
                // Caches the whole accumulated playlist together with the page reached so far,
                // before the player screen is opened.
                MusicCacheList.getInstance(MusicActivity.this).setMusicList(mCurrentPage, playListBeans); //播放歌单
                Bundle bundle = new Bundle();
                bundle.putString("musicId", bean.getId());
                bundle.putInt("position", position);
                bundle.putString("classificationId", classificationId);
                bundle.putInt("mCurrentPage", mCurrentPage);
                startActivity(new Intent(MusicActivity.this, MusicInfoActivity.class).putExtras(bundle));
            }

            @Override
            public void onClassifyItemClick(MusicModel.Bean.DataBean.ClassifyBean bean) {
                // The empty check lets any tap through before a classification is selected; a
                // different id restarts paging at page 1 for that id.
                if (TextUtils.isEmpty(classificationId) || !classificationId.equals(bean.getId())) {  //防止重复点击
                    mCurrentPage = 1;
                    classificationId = bean.getId();
                    mPresenter.getMusicList(new MoreBookReq(classificationId, mCurrentPage, PAGE_SIZE));
                }
            }
        });
        //列表滑动监听
        binding.rvMusicHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no load is pending, the adapter is
                // not showing its fade tips and the last position is visible; e.g. getItemCount()
                // 11 with lastVisibleItem 10 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoadingMore && !adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                    mLoadingMore = true;
                    // The page is incremented inside the runnable, 500 ms later; onDestroy removes
                    // pending posts, so it cannot fire after the activity is gone.
                    mHandler.postDelayed(() -> {
                        mCurrentPage++;
                        mPresenter.getMusicList(new MoreBookReq(classificationId, mCurrentPage, PAGE_SIZE));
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
    }

    //播放事件
    @Subscribe(tags = {@Tag("next_page")}, thread = EventThread.MAIN_THREAD)
    public void onNextPage(MoreBookReq req) {
        if (MusicCacheList.getInstance(this).getPosition().equals("musicList")) { //只处理音乐列表页发起的播放
            // The response goes to playMusicListData, not musicListData, so the visible list stays
            // as it is.
            mPresenter.getPlayMusicList(req);
        }
    }

    @Override
    protected void initData() {
        // On success with classifications the dialog stays up until the first list page reaches musicListData.
        showDialog(getString(R.string.requesting));
        // musicHomeData dismisses the dialog on every path except the one that chains into
        // getMusicList, where musicListData or showError dismisses it.
        mPresenter.getMusicHomeData();
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());

        binding.toolbar.tvRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pos", "1");
            bundle.putString("url", "");
            Intent intent = new Intent(this, MyCollectActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of the current classification; the spinner is hidden after a fixed 1000
        // ms whether or not the response has arrived.
        binding.refreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        mPresenter.getMusicList(new MoreBookReq(classificationId, mCurrentPage, PAGE_SIZE));
        mHandler.postDelayed(() -> binding.refreshLayout.setRefreshing(false), 1000);
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
        // Clearing the flag lets the next idle scroll at the end schedule another load.
        mLoadingMore = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and removing queued posts keeps bus events and delayed runnables from
        // reaching this activity after binding is nulled.
        RxBus.get().unregister(this);
        mPresenter.detachView();
        mHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void musicHomeData(MusicModel.Bean bean) {
        // Code 0 applies banners and classifications, code 424 passes the message to goToLogin,
        // and any other code shows the message as a toast.
        if (bean.getCode() == 0) {
            if (bean.getData().getBanner() != null) {
                bannerBeans.clear();
                bannerBeans.addAll(bean.getData().getBanner());
                adapter.updataBanner(bannerBeans);
            }
            if (bean.getData().getClassify() != null && bean.getData().getClassify().size() != 0) {
                classifyBeans.clear();
                classifyBeans.addAll(bean.getData().getClassify());
                // The first classification becomes the selection; mCurrentPage is still 1 here, so
                // page 1 is fetched and the dialog stays up for musicListData.
                classificationId = bean.getData().getClassify().get(0).getId();
                adapter.updataClassify(classifyBeans);// 默认展示第一个分类数据
                mPresenter.getMusicList(new MoreBookReq(bean.getData().getClassify().get(0).getId(), mCurrentPage, PAGE_SIZE));
            } else {
                dismissDialog();
            }
        } else if (bean.getCode() == 424) {
            dismissDialog();
            mPresenter.goToLogin(bean.getMsg());
        } else {
            dismissDialog();
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void musicListData(MusicModel.MusicListBean bean) {
        // Both are reset before the code check, so any response, successful or not, ends the
        // loading state.
        dismissDialog();
        mLoadingMore = false;
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getRecords() != null) {
                listBeans = bean.getData().getRecords();
                // Page 1 (first load, refresh or new classification) replaces both the playlist
                // and the adapter content; later pages append to playListBeans and pass only their
                // new records to updateList.
                if (mCurrentPage == 1) {
                    playListBeans.clear();
                    playListBeans.addAll(bean.getData().getRecords());
                    adapter.clearDataList();
                    // An empty first page shows an empty list, keeping banners and
                    // classifications visible.
                    if (listBeans.size() == 0) {
                        adapter.updateList(null, false);
                    } else {
                        adapter.updateList(listBeans, true);
                    }
                } else {
                    playListBeans.addAll(bean.getData().getRecords());
                    if (listBeans.size() > 0) {
                        adapter.updateList(listBeans, true);
                    } else {
                        // An empty later page, e.g. page 3 returning 0 records after 20 loaded,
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
    public void playMusicListData(MusicModel.MusicListBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getRecords() != null) {
                // Rebuilds the playlist as the cached list plus the new records and stores it back
                // with this screen's mCurrentPage, e.g. 20 cached plus 10 new gives 30.
                playListBeans.clear();
                playListBeans.addAll(MusicCacheList.getInstance(this).getMusicList());
                playListBeans.addAll(bean.getData().getRecords());
                MusicCacheList.getInstance(this).setMusicList(mCurrentPage, playListBeans);
                Log.d(TAG, "musicListData: " + playListBeans.size());
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
