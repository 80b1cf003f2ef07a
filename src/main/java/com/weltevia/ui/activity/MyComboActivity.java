/*
 * Shows how many combos remain in three categories and opens a detail screen for each of them.
 * getLayoutId creates the presenter and the view binding, and initData fires three independent
 * presenter requests. The presenter answers through AudioCombo, NursingCombo and getTimingCombo,
 * and each of these fills one text view. Each row click starts MyComboInfoActivity with a "type"
 * extra that selects which list that screen loads.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityMyComboBinding;
import com.weltevia.mvp.contract.MyComboContract;
import com.weltevia.mvp.model.MyComboModel;
import com.weltevia.mvp.presenter.MyComboPresenter;
import com.weltevia.utils.ToastManager;

public class MyComboActivity extends BaseActivity implements MyComboContract.IView {

    private MyComboPresenter mPresenter;
    private ActivityMyComboBinding binding;

    @Override
    protected void initParam(Bundle bundle) {

    }

    @Override
    protected View getLayoutId() {
        // The presenter is created and attached here, together with the binding, because initView
        // and initData both use mPresenter and binding and so depend on this method having run
        // first.
        mPresenter = new MyComboPresenter();
        mPresenter.attachView(this);
        binding = ActivityMyComboBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.mine) + getString(R.string.combo));
    }

    @Override
    protected void initData() {
        // One loading dialog covers all three requests, and each callback calls dismissDialog, so
        // the dialog closes on whichever reply arrives first, not on the last one.
        showDialog(getString(R.string.requesting));
        mPresenter.getAudioCombo();
        mPresenter.getNursingCombo();
        mPresenter.getTimingCombo();
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        // MyComboInfoActivity reads the type values "0", "4" and "nursing": "0" and "4" are sent
        // as the request type, and any other value switches that screen to the nursing list
        // request.
        binding.rlAudioLecture.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            startActivity(new Intent(MyComboActivity.this, MyComboInfoActivity.class).putExtras(bundle));
        });
        binding.rlDingshi.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");
            startActivity(new Intent(MyComboActivity.this, MyComboInfoActivity.class).putExtras(bundle));
        });

        binding.rlNursingHome.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "nursing");
            startActivity(new Intent(MyComboActivity.this, MyComboInfoActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Cleared after detachView so the destroyed activity no longer holds the inflated views.
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        // Only the dialog is closed; no message is shown, and the count text keeps whatever the
        // layout gave it.
        dismissDialog();

    }

    @Override
    public void AudioCombo(MyComboModel.Bean bean) {
        dismissDialog();
        // Code 0 fills the count through the remaining_combo format string with bean.getData(),
        // 424 passes the server message to the presenter's goToLogin, and any other code is shown
        // as a toast. The two callbacks below follow the same three-way rule for their own text
        // views.
        if (bean.getCode() == 0) {
            binding.tvAudioLecture.setText(getString(R.string.remaining_combo, bean.getData()));
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void NursingCombo(MyComboModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            binding.tvNursingHome.setText(getString(R.string.remaining_combo, bean.getData()));
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }

    }

    @Override
    public void getTimingCombo(MyComboModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            binding.tvDingshi.setText(getString(R.string.remaining_combo, bean.getData()));
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }

    }
}
