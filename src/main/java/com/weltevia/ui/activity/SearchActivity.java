/*
 * Shows a search box, a list of past queries and a row of recommended labels, and turns a search
 * into navigation through BannerIntent. Past queries are kept as a Gson JSON list under
 * "search_history" in SPUtils. The list is loaded in initView, and every add, delete or clear
 * rewrites the whole stored list and refreshes HistoryAdapter. initData requests the
 * recommendations, whose labels are shown in order and whose values are looked up by index on
 * click. A search response navigates to its first result only.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivitySearchBinding;
import com.weltevia.mvp.contract.SearchContract;
import com.weltevia.mvp.model.SearchModel;
import com.weltevia.mvp.presenter.SearchPresenter;
import com.weltevia.net.req.SearchReq;
import com.weltevia.ui.adapter.HistoryAdapter;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.IView {

    private ActivitySearchBinding binding;
    private SearchPresenter mPresenter;
    private List<String> history;
    private HistoryAdapter historyAdapter;
    /**
     * Last recommendation response. A label click indexes into its data list, which lines up
     * because the labels are built only from this same response.
     */
    private SearchModel.RecommendBean mBean;

    @Override
    protected View getLayoutId() {
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.llSearch);
        Gson gson = new Gson();
        // If the stored value parses to null, an empty list is used instead, so later code never
        // has to check history for null.
        history = gson.fromJson(SPUtils.getInstance(this).get("search_history"), new TypeToken<List<String>>() {
        }.getType());
        if (history == null) {
            history = new ArrayList<>();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.lvHistory.setLayoutManager(manager);
        // The same list object is passed to the adapter, and every change to history below is
        // followed by notifyDataSetChanged.
        historyAdapter = new HistoryAdapter(this, history);
        binding.lvHistory.setAdapter(historyAdapter);
        binding.lvHistory.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        mPresenter.getRecommendData(new SearchReq("RECOMMEND_ICON"));
    }

    @Override
    protected void initListener() {

        binding.imgLeft.setOnClickListener(v -> {
            finish();
        });

        binding.btnSearch.setOnClickListener(v -> {
            // Blank input, including input made only of spaces, is ignored. Spaces are removed for
            // the request, but history keeps the text as typed: "blood test" is sent as
            // "bloodtest" and stored as "blood test".
            if (TextUtils.isEmpty(binding.etSearch.getText().toString().replace(" ", ""))) {
                return;
            }
            showDialog(getString(R.string.requesting));
            mPresenter.getSearchData(new SearchReq("RECOMMEND_ICON", binding.etSearch.getText().toString().replace(" ", "")));
            // Both branches add the raw text only when it is absent, because an empty list
            // contains nothing. Matching is by exact string, so "a b" and "ab" become two entries,
            // and new terms go to the end.
            if(history.size() == 0) {
                history.add(binding.etSearch.getText().toString());
            } else {
                if(!history.contains(binding.etSearch.getText().toString())) {
                    history.add(binding.etSearch.getText().toString());
                }
            }
            Gson gson = new Gson();
            SPUtils.getInstance(this).put("search_history", gson.toJson(history));
            historyAdapter.notifyDataSetChanged();
        });

        binding.labelsRecommend.setOnLabelClickListener((label, o, i) -> {
            // Index i matches mBean's data order because SearchRecommendData adds the labels in
            // that same order.
            SearchModel.RecommendBean.DataBean data = mBean.getData().get(i);
            BannerIntent.navigation(this, data.getValue(), null, null);
        });

        historyAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value) {
                // A history click searches again with spaces removed, but it does not re-add or
                // reorder the entry.
                showDialog(getString(R.string.requesting));
                mPresenter.getSearchData(new SearchReq("RECOMMEND_ICON", value.replace(" ", "")));
            }

            @Override
            public void onDelClick(String value) {
                // remove drops the first equal entry. The add rules above keep entries unique, so
                // a single call removes the term completely.
                history.remove(value);
                historyAdapter.notifyDataSetChanged();
                Gson gson = new Gson();
                SPUtils.getInstance(SearchActivity.this).put("search_history", gson.toJson(history));
            }
        });

        binding.tvClear.setOnClickListener(v -> {
            // Clearing stores an empty JSON array, "[]", rather than removing the key.
            history.clear();
            historyAdapter.notifyDataSetChanged();
            Gson gson = new Gson();
            SPUtils.getInstance(SearchActivity.this).put("search_history", gson.toJson(history));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    protected void initParam(Bundle param) {

    }

    @Override
    public void showError(Throwable e) {
        // Only hides the dialog shown before a search; no message is displayed.
        dismissDialog();
    }

    @Override
    public void SearchRecommendData(SearchModel.RecommendBean bean) {
        // The response is kept so a label click can map its index back to a value. No code check
        // is made here, and no dialog is dismissed because initData shows none.
        this.mBean = bean;
        List<String> data = new ArrayList<>();
        for(SearchModel.RecommendBean.DataBean dataBean : bean.getData()) {
            data.add(dataBean.getLabel());
        }

        binding.labelsRecommend.setLabels(data);
    }

    @Override
    public void SearchData(SearchModel.RecommendBean bean) {
        dismissDialog();
        // Code 0 with results navigates to the first entry's value, and code 0 with an empty list
        // does nothing. Code 424 goes to login, and any other code is shown as a toast.
        if (bean.getCode() == 0) {
            if (!bean.getData().isEmpty()) {
                BannerIntent.navigation(this, bean.getData().get(0).getValue(), null, null);
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
