/*
 * Shows the message list. initData opens a progress dialog and asks the presenter for messages,
 * and MsgListData dismisses it and, on code 0, replaces the adapter's contents with the returned
 * rows. Code 424 hands the message to goToLogin, other codes show it as a toast, and errors only
 * dismiss the dialog. Tapping a message opens WebViewActivity with a notice URL built from the H5
 * address, the token and the message id.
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

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityMessagesBinding;
import com.weltevia.mvp.contract.MessagesContract;
import com.weltevia.mvp.model.MessageListModel;
import com.weltevia.mvp.presenter.MessagesPresenter;
import com.weltevia.ui.adapter.MessageListAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MessagesActivity extends BaseActivity implements MessagesContract.IView {


    private MessagesPresenter mPresenter;
    private MessageListAdapter adapter;
    private List<MessageListModel.Bean.DataBean> messageList = new ArrayList<>();
    private GridLayoutManager mLayoutManager;
    private final int PAGE_SIZE = 20;
    private int mCurrentPage = 1;
    private int lastVisibleItem;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ActivityMessagesBinding binding;

    @Override
    protected View getLayoutId() {
        mPresenter = new MessagesPresenter();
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
        binding.toolbar.tvTitle.setText(getString(R.string.msg));
        // Pull-to-refresh is turned off, so the list loads once, in initData.
        binding.refreshLayout.setEnabled(false);
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        // The dialog stays up until MsgListData or showError dismisses it.
        showDialog(getString(R.string.requesting));
        mPresenter.getMsgListData();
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
    public void MsgListData(MessageListModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // Clearing first makes each successful response replace the list rather than append to
            // it; the boolean passes whether the response had any rows.
            adapter.clearDataList();
            adapter.updateList(bean.getData(), bean.getData().size() > 0);
        } else if (bean.getCode() == 424){
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }


    public void initRecyclerView() {
        // Starts from the empty messageList, so the has-data flag is false until MsgListData
        // supplies rows.
        adapter = new MessageListAdapter(messageList, this, messageList.size() > 0);
        // A single-column grid, which lays items out as a plain vertical list.
        mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvMsgList.setLayoutManager(mLayoutManager);
        binding.rvMsgList.setAdapter(adapter);
        binding.rvMsgList.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MessageListModel.Bean.DataBean bean) {
                Bundle bundle = new Bundle();
                // The token goes in without its first seven characters, or as an empty string when
                // none is stored; the template's placeholders take the address, token and id in
                // that order.
                bundle.putString("url", getString(R.string.notice_url,  AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7), bean.getId()));
                startActivity(new Intent(MessagesActivity.this, WebViewActivity.class).putExtras(bundle));
            }

            @Override
            public void noData() {
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}
