/*
 * Shows a one-column list of activity messages fetched through a presenter and opens a tapped
 * item's URL in WebViewActivity. The presenter is created and attached in getLayoutId and detached
 * in onDestroy, and both initView and initData use it. initData shows a progress dialog and
 * requests the data; the result arrives in ActiveMessageData, which dismisses the dialog and, by
 * response code, refills the list, sends the user to login, or shows the message as a toast.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityMessagesBinding;
import com.weltevia.mvp.contract.ActiveMessageContract;
import com.weltevia.mvp.model.ActiveMessageModel;
import com.weltevia.mvp.presenter.ActiveMessagePresenter;
import com.weltevia.ui.adapter.ActiveMessageAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ActiveMessageActivity extends BaseActivity implements ActiveMessageContract.IView {
    private ActivityMessagesBinding binding;
    private ActiveMessagePresenter mPresenter;
    private ActiveMessageAdapter adapter;
    /**
     * The adapter is built with this list, and ActiveMessageData clears and refills it in place
     * before notifying the adapter.
     */
    private List<ActiveMessageModel.ActiveBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected View getLayoutId() {
        mPresenter = new ActiveMessagePresenter();
        mPresenter.attachView(this);

        binding = ActivityMessagesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.active_message));

        //列表
        initRecyclerView();
    }

    public void initRecyclerView() {
        adapter = new ActiveMessageAdapter(beanList, this);
        // A span count of 1 lays the items out as a single column.
        GridLayoutManager layout = new GridLayoutManager(this, 1);
        binding.rvMsgList.setLayoutManager(layout);
        binding.rvMsgList.setAdapter(adapter);
        binding.rvMsgList.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemClickListener(new ActiveMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActiveMessageModel.ActiveBean.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putString("url", dataBean.getActivityUrl());
                bundle.putString("title", getString(R.string.details));
                // The WebView screen gets the item's activity URL under "url" and a fixed details
                // title under "title".
                startActivity(new Intent(ActiveMessageActivity.this, WebViewActivity.class)
                        .putExtras(bundle));
            }

            @Override
            public void noData() {

            }
        });
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getActiveMessageData();
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void ActiveMessageData(ActiveMessageModel.ActiveBean activeList) {
        dismissDialog();
        // Code 0 is success, 424 sends the user to login with the server message, and any other
        // code shows that message.
        if (activeList.getCode() == 0) {
            beanList.clear();
            beanList.addAll(activeList.getData());
            adapter.notifyDataSetChanged();
            // An empty result still clears the old rows before the "no messages" toast.
            if (beanList.size() <= 0) {
                ToastManager.showToast("当前无消息");
            }
        } else if (activeList.getCode() == 424) {
            mPresenter.goToLogin(activeList.getMsg());
        } else {
            ToastManager.showToast(activeList.getMsg());
        }
    }
}
