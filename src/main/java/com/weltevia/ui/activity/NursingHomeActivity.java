/*
 * Shows a nursing-home page made of a banner and a vertical list, both filled from one presenter
 * request made in initData. NursingHomeData builds the banner adapter and its click handler, then
 * copies the care list into beanList, which was given to the list adapter. Tapping a list item, or
 * a banner whose skip type is "4", opens NursingHomeInfoActivity with an elderlyCareId and a
 * title.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityNursingHomeBinding;
import com.weltevia.mvp.contract.NursingHomeContract;
import com.weltevia.mvp.model.NursingHomeModel;
import com.weltevia.mvp.presenter.NursingHomePresenter;
import com.weltevia.ui.adapter.NursingHomeBannerAdapter;
import com.weltevia.ui.adapter.NursingHomeListAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class NursingHomeActivity extends BaseActivity implements NursingHomeContract.IView, SwipeRefreshLayout.OnRefreshListener {

    private ActivityNursingHomeBinding binding;
    private NursingHomePresenter mPresenter;
    private GridLayoutManager mLayoutManager;
    private NursingHomeListAdapter adapter;
    private final int PAGE_SIZE = 20;
    private int mCurrentPage = 1;
    private int lastVisibleItem;
    /**
     * Passed to the list adapter and later filled in place with clear and addAll, after which
     * notifyDataSetChanged is called.
     */
    private List<NursingHomeModel.Bean.DataBean.CareListBean> beanList = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());//获取主线程handler

    @Override
    protected void initParam(Bundle bundle) {


    }

    @Override
    protected View getLayoutId() {
        mPresenter = new NursingHomePresenter();
        mPresenter.attachView(this);
        binding = ActivityNursingHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.nursing_home));
        // Pull-to-refresh is disabled here, although initListener still registers onRefresh.
        binding.refreshLayout.setEnabled(false);

        //初始化RecyclerView
        initRecyclerView();
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getNursingHomeData();
    }

    @Override
    protected void initListener() {

        binding.refreshLayout.setOnRefreshListener(this);
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());

    }


    public void initRecyclerView() {

        // The flag is false because beanList has not been filled yet.
        adapter = new NursingHomeListAdapter(beanList, this, beanList.size() > 0);
        mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvNursingHome.setLayoutManager(mLayoutManager);
        binding.rvNursingHome.setAdapter(adapter);
        binding.rvNursingHome.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new NursingHomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NursingHomeModel.Bean.DataBean.CareListBean bean) {
                Bundle bundle = new Bundle();
                // A list click passes the item's id and name, while a banner click passes an empty
                // title.
                bundle.putString("elderlyCareId", bean.getId());
                bundle.putString("title", bean.getName());
                startActivity(new Intent(NursingHomeActivity.this, NursingHomeInfoActivity.class).putExtras(bundle));
            }

            @Override
            public void noData() {
                binding.refreshLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending refresh tasks use binding, so they are removed before binding is nulled, and the
        // banner is destroyed while binding is still set.
        mHandler.removeCallbacksAndMessages(null);
        binding.banner.destroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void onRefresh() {
        // Only shows the spinner for one second; no data is reloaded.
        binding.refreshLayout.setRefreshing(true);
        mHandler.postDelayed(() ->
                binding.refreshLayout.setRefreshing(false), 1000);
    }

    @Override
    public void NursingHomeData(NursingHomeModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {

            // An empty banner list leaves the banner without an adapter or a click listener.
            if (bean.getData().getBannerList().size() != 0) {
                // Inside this block the local adapter shadows the list adapter field.
                NursingHomeBannerAdapter adapter = new NursingHomeBannerAdapter(NursingHomeActivity.this, bean.getData().getBannerList());
                binding.banner.setAdapter(adapter).setOnBannerListener((data, position) -> {
                    NursingHomeModel.Bean.DataBean.BannerListBean itemEntity = (NursingHomeModel.Bean.DataBean.BannerListBean) data;
                    // Only skip type "4" opens a screen; an empty skip type or any other value
                    // does nothing.
                    if (!TextUtils.isEmpty(itemEntity.getSkipType()) && itemEntity.getSkipType().equals("4")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("elderlyCareId", itemEntity.getElderlyCareId());
                        bundle.putString("title", "");
                        startActivity(new Intent(this, NursingHomeInfoActivity.class).putExtras(bundle));
                    }
                });
            }

            // An empty care list keeps whatever beanList already held, so the list is not cleared.
            if (bean.getData().getCareList().size() != 0) {
                beanList.clear();
                beanList.addAll(bean.getData().getCareList());
                adapter.notifyDataSetChanged();
            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }

    }

}
