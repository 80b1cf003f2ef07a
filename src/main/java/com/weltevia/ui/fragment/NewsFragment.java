/*
 * Lists news items in a one-column RecyclerView whose content is pushed in from outside through
 * updata; the fragment fetches nothing itself. initView builds the adapter over mBeanList. updata
 * refills that same list in place and notifies the adapter, or swaps to a no-data label for an
 * empty list. Tapping an item opens a web view on a news link built from the H5 address, the
 * trimmed token and the item id.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseFragment;
import com.weltevia.databinding.FragmentNewsBinding;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.adapter.InformationListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsFragment extends BaseFragment {

    private FragmentNewsBinding binding;
    private InformationListAdapter adapter;
    /**
     * The adapter keeps this instance, so updata must change its contents rather than assign a new
     * list.
     */
    private List<ServiceFragmentModel.Bean.DataBean.ContentBean> mBeanList = new ArrayList<>();

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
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
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void initRecyclerView() {
        adapter = new InformationListAdapter(mBeanList, getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.rvNews.setLayoutManager(layoutManager);
        binding.rvNews.setAdapter(adapter);
        binding.rvNews.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(bean -> {
            Bundle bundle = new Bundle();
            // The token is trimmed by substring(7) as on the profile screen, and the item id is
            // the last format argument.
            bundle.putString("url", getString(R.string.news_url,AppConfig.H5_Address,AppConfig.TOKEN.substring(7), bean.getId()));
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is destroyed, so updata may only be called while the view exists.
        binding = null;
    }

    public void updata(List<ServiceFragmentModel.Bean.DataBean.ContentBean> list) {
        // The list must not be null. An empty list only hides the RecyclerView and leaves
        // mBeanList unchanged, so earlier items stay in the adapter behind the no-data label until
        // a non-empty list arrives.
        if (list.size() == 0){
            binding.rvNews.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }else{
            binding.rvNews.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            mBeanList.clear();
            mBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
