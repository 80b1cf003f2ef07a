/*
 * Shows a splash layout with a translucent status bar, then after one second opens MainActivity
 * and finishes itself.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityWelcomeBinding;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.StatusBarUtil;

public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding binding;
    private RxTimerUtil rxTimerUtil;

    @Override
    protected View getLayoutId() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this,0);
        rxTimerUtil = new RxTimerUtil();
        // The timer both starts MainActivity and finishes this screen, so back does not return to
        // the splash.
        rxTimerUtil.timer(1000, number -> {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParam(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Cancelling the timer stops it from starting MainActivity after this screen is already
        // gone.
        if (rxTimerUtil != null) rxTimerUtil.cancel();
    }
}
