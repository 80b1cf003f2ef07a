/*
 * Lists questionnaires from the presenter in a single-column grid. Each time the screen starts, it
 * shows a progress dialog and reloads the list, so the participation state is fresh after
 * returning from a survey. Tapping an item the user has not yet taken (`isPartake` "0") opens its
 * URL in `WebViewActivity`; otherwise a toast says it was already done. The response callback
 * closes the dialog and refreshes the shared `beanList`.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityQuestionnaireSurveyBinding;
import com.weltevia.mvp.contract.QuestionnaireSurveyContract;
import com.weltevia.mvp.model.QuestionnaireSurveyModel;
import com.weltevia.mvp.presenter.QuestionnaireSurveyPresenter;
import com.weltevia.ui.adapter.QuestionnaireAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查
 */

public class QuestionnaireSurveyActivity extends BaseActivity implements QuestionnaireSurveyContract.IView {
    private ActivityQuestionnaireSurveyBinding binding;
    private QuestionnaireSurveyPresenter mPresenter;
    /**
     * Handed to the adapter once; it is refreshed in place with clear and addAll, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<QuestionnaireSurveyModel.ModelBean.DataBean> beanList = new ArrayList<>();
    private QuestionnaireAdapter adapter;


    @Override
    protected void initParam(Bundle savedInstanceState) {

    }

    @Override
    protected View getLayoutId() {
        mPresenter = new QuestionnaireSurveyPresenter();
        mPresenter.attachView(this);

        binding = ActivityQuestionnaireSurveyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.questionnaire));
        initRecyclerView();
    }

    public void initRecyclerView() {
        adapter = new QuestionnaireAdapter(beanList, this);
        // A one-column grid, which lays items out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.rvList.setLayoutManager(gridLayoutManager);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new QuestionnaireAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionnaireSurveyModel.ModelBean.DataBean bean) {
                // Only "0" counts as not yet taken; any other value shows the already-participated
                // toast.
                if (bean.getIsPartake().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getWenjuanUrl());
                    QuestionnaireSurveyActivity.this.startActivity(new Intent(QuestionnaireSurveyActivity.this, WebViewActivity.class).putExtras(bundle));
                } else {
                    ToastManager.showToast(getString(R.string.have_participated_in_tip));
                }
            }

            @Override
            public void noData() {
            }
        });
    }

    @Override
    protected void onStart() {
        // Loading in `onStart` instead of `initData` repeats the request on every return to this
        // screen, including after the survey in the web view.
        super.onStart();
        showDialog(getString(R.string.requesting));
        mPresenter.getQuestionnaireSurveyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        mPresenter.detachView();
        binding = null;
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());
    }

    @Override
    public void showError(Throwable t) {
        dismissDialog();
    }

    @Override
    public void QuestionnaireSurveyData(QuestionnaireSurveyModel.ModelBean modelBean) {
        dismissDialog();
        if (modelBean.getCode() == 0) {
            // A null data list leaves the previous items in place; an empty one clears them.
            if (modelBean.getData() != null) {
                beanList.clear();
                beanList.addAll(modelBean.getData());
            }
            // Checked after the update, so it also fires when a null response leaves an already
            // empty list.
            if (beanList.size() <= 0) {
                ToastManager.showToast("当前无消息");
            }
            adapter.notifyDataSetChanged();
        } else if (modelBean.getCode() == 424) {
            mPresenter.goToLogin(modelBean.getMsg());
        } else {
            ToastManager.showToast(modelBean.getMsg());
        }
    }

}
