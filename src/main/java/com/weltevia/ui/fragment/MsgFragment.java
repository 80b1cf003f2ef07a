/*
 * Shows the message hub: a toolbar with its left image hidden and three rows that each open
 * another screen. It loads no data; initView only sets up the toolbar, and initListener wires the
 * rows.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.databinding.FragmentMsgBinding;
import com.weltevia.ui.activity.ActiveMessageActivity;
import com.weltevia.ui.activity.MessagesActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.utils.SPUtils;

/**
 * 消息
 */
public class MsgFragment extends BaseFragment {

    private FragmentMsgBinding binding;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMsgBinding.inflate(inflater, container, false);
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
        setActionBarHeight(getActivity(), binding.toolbar.rlActionBar);
        setPadding(binding.toolbar.tvTitle);
        binding.toolbar.imgLeft.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText(getString(R.string.msg));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.cl1.setOnClickListener(v -> {
            //系统
            startActivity(new Intent(getActivity(), MessagesActivity.class));
        });

        binding.cl2.setOnClickListener(v -> {
            //活动
            startActivity(new Intent(getActivity(), ActiveMessageActivity.class));
        });

        // Builds the same chat link as MineFragment.openService from the stored "user_account",
        // but opens it in WebViewActivity; after logout that account is stored as an empty string.
        binding.cl3.setOnClickListener(v -> {
            //在线客服
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://chat.example/chat.html?customer=手机号:" + SPUtils.getInstance(getActivity()).get("user_account"));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared in onDestroy, so the view is not touched after that point.
        binding = null;
    }
}
