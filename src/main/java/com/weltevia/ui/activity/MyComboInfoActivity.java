/*
 * Lists one category of the user's combos page by page, with the category chosen by the "type"
 * extra read in initParam. initData loads the first page, pull-to-refresh reloads page 1, and a
 * scroll listener requests the next page when scrolling stops on the last item. Every reply lands
 * in ComboListData, which either resets the adapter for page 1 or appends through updateList.
 * mCurrentPage and mLoadingMore track which page is in flight, so showError can roll the counter
 * back.
 */
package com.weltevia.ui.activity;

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
import com.weltevia.databinding.ActivityMyComboInfoBinding;
import com.weltevia.mvp.contract.MyComboInfoContract;
import com.weltevia.mvp.model.MyComboListModel;
import com.weltevia.mvp.presenter.MyComboInfoPresenter;
import com.weltevia.net.req.OrderListReq;
import com.weltevia.ui.adapter.MyComboListAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MyComboInfoActivity extends BaseActivity implements MyComboInfoContract.IView, SwipeRefreshLayout.OnRefreshListener {

    private MyComboInfoPresenter mPresenter;
    private ActivityMyComboInfoBinding binding;
    /**
     * Sent as the page size with every request; page numbers start at 1.
     */
    private final int PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * Blocks a second next-page request while one is pending. It is set before the request and
     * cleared in ComboListData or showError.
     */
    private boolean mLoadingMore = false;
    /**
     * Updated from the layout manager on every scroll event and read when scrolling stops.
     */
    private int lastVisibleItem;
    private List<MyComboListModel.Bean.DataBean.RecordsBean> beanList = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());//获取主线程handler
    private MyComboListAdapter adapter;
    private String type;


    @Override
    protected void initParam(Bundle bundle) {
        // type must be present, because initData, onRefresh and the scroll listener all call
        // type.equals, and Bundle.getString returns null for a missing key.
        type = bundle.getString("type");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new MyComboInfoPresenter();
        mPresenter.attachView(this);
        binding = ActivityMyComboInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.package_details));
        binding.refreshLayout.setOnRefreshListener(this);
        initRecyclerView();

    }

    public void initRecyclerView() {
        // beanList is still empty at this point, so the third argument is false when the adapter
        // is built.
        adapter = new MyComboListAdapter(beanList, this, beanList.size() > 0, type);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvDetails.setLayoutManager(mLayoutManager);
        binding.rvDetails.setAdapter(adapter);
        binding.rvDetails.setItemAnimator(new DefaultItemAnimator());
        binding.rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //滚动状态改变时调用,newState 当前滚动状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果已经到底了，Tips不再动画
                    if (adapter.isFadeTips() == false && lastVisibleItem + 1 == adapter.getItemCount()) {
                        //此段代码有延迟，延迟加载下一页数据
                        mHandler.postDelayed(() -> {
                            if (mLoadingMore) {
                                return;
                            }
                            mLoadingMore = true;
                            // The page advances before the reply comes back, for example from 1 to
                            // 2; if the request fails, showError moves it back to 1.
                            mCurrentPage++;
                            if (type.equals("0") || type.equals("4")) {
                                mPresenter.getComboListData(new OrderListReq(type, PAGE_SIZE, mCurrentPage));
                            } else {
                                mPresenter.getNursingComboListData(new OrderListReq(PAGE_SIZE, mCurrentPage));
                            }

                        }, 500);
                    }
                }
            }

            //滑动时调用,dx 水平方向上滑动的距离，负数为向左滑动，dy 垂直方向上滑动的距离，负数为向上滑动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setRefreshing(true);
        // Resetting to page 1 makes ComboListData clear the adapter instead of appending.
        mCurrentPage = 1;
        if (type.equals("0") || type.equals("4")) {
            mPresenter.getComboListData(new OrderListReq(type, PAGE_SIZE, mCurrentPage));
        } else {
            mPresenter.getNursingComboListData(new OrderListReq(PAGE_SIZE, mCurrentPage));
        }

        // The spinner is hidden on a fixed one-second timer, whether or not the reply has arrived.
        mHandler.postDelayed(() ->
                binding.refreshLayout.setRefreshing(false), 1000);

    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        if (type.equals("0") || type.equals("4")) {
            mPresenter.getComboListData(new OrderListReq(type, PAGE_SIZE, mCurrentPage));
        } else {
            mPresenter.getNursingComboListData(new OrderListReq(PAGE_SIZE, mCurrentPage));
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
        // Only a failed next-page load rolls the page back; a failed first load or refresh leaves
        // mCurrentPage at 1.
        if (mLoadingMore) {
            mCurrentPage--;
            mLoadingMore = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // The pending postDelayed tasks use binding, which is nulled next, so they are removed
        // first.
        mHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void ComboListData(MyComboListModel.Bean bean) {
        dismissDialog();
        mLoadingMore = false;
        if (bean.getCode() == 0) {
            beanList.clear();
            // After this line beanList holds only the records of this reply, not the records of
            // earlier pages.
            beanList = bean.getData().getRecords();
            // An empty page 1 hides the whole refresh layout and shows a toast. An empty later
            // page, for example page 3 after two full pages, calls updateList with null and false
            // instead.
            if (mCurrentPage == 1) {
                adapter.clearDataList();

                if (beanList.size() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    ToastManager.showToast(getString(R.string.no_combo));
                } else {
                    adapter.updateList(beanList, type, true);
                }
            } else {
                if (beanList.size() > 0) {
                    adapter.updateList(beanList, type, true);
                } else {//已经显示全
                    adapter.updateList(null, type, false);
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
