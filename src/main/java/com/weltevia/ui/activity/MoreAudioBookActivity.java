/*
 * Shows audiobooks for one category in a three-column grid, loaded in pages of 10 through
 * MoreAudioBookPresenter. initData asks for page 1. Scrolling to the last item while idle asks for
 * the next page after 500 ms, and swipe-to-refresh starts over at page 1. Every response lands in
 * moreAudioBookData, which replaces the adapter's list on page 1 and appends otherwise. The
 * mLoadingMore flag blocks overlapping page requests, and both the success and error callbacks
 * clear it.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.ActivityMoreAudioBookBinding;
import com.weltevia.mvp.contract.MoreAudioBookContract;
import com.weltevia.mvp.model.MoreAudioBookModel;
import com.weltevia.mvp.presenter.MoreAudioBookPresenter;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.ui.adapter.MoreAudioBookAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MoreAudioBookActivity extends BaseActivity implements
        MoreAudioBookContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMoreAudioBookBinding binding;
    /**
     * Index of the last visible grid item, refreshed on each scroll and checked when scrolling
     * stops.
     */
    private int lastVisibleItem;
    private String classifyId;
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number; it is raised only when a next-page request is actually sent and reset
     * to 1 on refresh.
     */
    private int mCurrentPage = 1;
    private MoreAudioBookAdapter adapter;
    private MoreAudioBookPresenter mPresenter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<AudioBookListBean> listBeans = new ArrayList<>();
    private boolean mLoadingMore;

    @Override
    protected void initParam(Bundle bundle) {
        classifyId = bundle.getString("classifyId");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new MoreAudioBookPresenter();
        mPresenter.attachView(this);
        binding = ActivityMoreAudioBookBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        baseApplication.initFloatWindow(binding.cl2);
        // The floating player bar is shown only when the cached playback type is "audiobook".
        if (MusicCacheList.getInstance(this).getType().equals("audiobook")) {
            binding.cl2.setVisibility(View.VISIBLE);
        } else {
            binding.cl2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.audio_book_title));
        binding.refreshLayout.setOnRefreshListener(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        binding.rvMore.setLayoutManager(mLayoutManager);
        binding.rvMore.setItemAnimator(new DefaultItemAnimator());
        // The list is still empty here, so the adapter starts with false as its third argument.
        adapter = new MoreAudioBookAdapter(listBeans, this, listBeans.size() > 0);
        binding.rvMore.setAdapter(adapter);
        binding.rvMore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no load is pending, the adapter's
                // isFadeTips() is false and the last item is visible. For example, with
                // getItemCount() of 11, a lastVisibleItem of 10 triggers the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoadingMore && !adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Set before the delay so further idle events in the next 500 ms cannot queue
                    // a second request.
                    mLoadingMore = true;
                    mHandler.postDelayed(() -> {
                        mCurrentPage++;
                        mPresenter.getMoreAudioBookData(new MoreBookReq(classifyId, mCurrentPage, PAGE_SIZE));
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getMoreAudioBookData(new MoreBookReq(classifyId, mCurrentPage, PAGE_SIZE));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        adapter.setOnItemClickListener(new MoreAudioBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AudioBookListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bean.getBookId());
                startActivity(new Intent(MoreAudioBookActivity.this, AudioBookInfoActivity.class)
                        .putExtras(bundle));
            }

            @Override
            public void noData() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed page loads and refresh-spinner resets so they cannot run after
        // binding is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        // The flag is cleared on error too, so a failed page does not block later scroll loads.
        mLoadingMore = false;
        dismissDialog();
    }

    @Override
    public void moreAudioBookData(MoreAudioBookModel.MoreAudioBook moreAudioBook) {
        mLoadingMore = false;
        dismissDialog();
        if (moreAudioBook.getCode() == 0) {
            listBeans.clear();
            // listBeans is replaced by this response's page, so it holds only the latest page's
            // records, not the full list.
            listBeans = moreAudioBook.getData().getRecords();
            if (mCurrentPage == 1) { //第一页
                adapter.clearDataList();
                // An empty first page hides the whole list area and shows a no-data toast.
                if (listBeans.size() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    ToastManager.showToast(getString(R.string.no_data));
                } else {
                    adapter.updateList(listBeans, true);
                }
            } else if (listBeans.size() > 0) { //加载更多
                adapter.updateList(listBeans, true);
            } else {
                // An empty later page passes null with false to the adapter.
                adapter.updateList(null, false);
            }
        } else if (moreAudioBook.getCode() == 424) {
            mPresenter.goToLogin(moreAudioBook.getMsg());
        } else {
            ToastManager.showToast(moreAudioBook.getMsg());
        }
    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        mPresenter.getMoreAudioBookData(new MoreBookReq(classifyId, 1, PAGE_SIZE));
        // The spinner is hidden after a fixed 1000 ms, whether or not the refresh response has
        // arrived.
        mHandler.postDelayed(() -> binding.refreshLayout.setRefreshing(false), 1000);
    }
}
