/*
 * Shows a single-column list of information items that another caller supplies. getLayoutId
 * inflates the binding, and initView gives the adapter the beanList field itself.
 * updateInformationData then clears and refills that same list in place and tells the adapter to
 * redraw. beanList is only mutated in this class, never reassigned.
 */
package com.weltevia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.base.BaseFragment;
import com.weltevia.bean.InformationListBean;
import com.weltevia.databinding.FragmentOfficialBinding;
import com.weltevia.ui.adapter.OfficialListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficialFragment extends BaseFragment {
    private FragmentOfficialBinding binding;
    private OfficialListAdapter adapter;
    private List<InformationListBean> beanList = new ArrayList<>();

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOfficialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter receives beanList itself, which is why updateInformationData changes its
        // contents instead of assigning a new list.
        adapter = new OfficialListAdapter(beanList, getActivity());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.rvOfficial.setLayoutManager(mLayoutManager);
        binding.rvOfficial.setAdapter(adapter);
        binding.rvOfficial.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree after the view is destroyed; updateInformationData reads only
        // adapter and beanList, not binding.
        binding = null;
    }

    /**
     * Needs initView to have run, because adapter is null before then. Passing a null mList makes
     * addAll throw.
     */
    public void updateInformationData(List<InformationListBean> mList) {
        beanList.clear();
        beanList.addAll(mList);
        adapter.notifyDataSetChanged();
    }
}
