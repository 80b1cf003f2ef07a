/*
 * Reads a code either from a ZXing capture screen or from a typed-in dialog, then sends it to the
 * presenter in one of two modes set by the "type" extra. Mode "2" checks a ticket, and any other
 * value checks a passport code. Responses handled in TicketChecking either show a success toast or
 * open BindPassportActivity with the code saved in the code field. When that screen returns result
 * 888, this one closes too. A progress dialog is shown before every request and is dismissed in
 * TicketChecking or in showError.
 */
package com.weltevia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.suntiago.getpermission.rxpermissions.RxPermissions;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityScanBinding;
import com.weltevia.mvp.contract.ScanContract;
import com.weltevia.mvp.model.ScanModel;
import com.weltevia.mvp.presenter.ScanPresenter;
import com.weltevia.net.req.TicketCheckingReq;
import com.weltevia.ui.widgets.InputCodeDialogFragment;
import com.weltevia.utils.ToastManager;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class ScanActivity extends BaseActivity implements ScanContract.IView {

    private ActivityScanBinding binding;
    private ScanPresenter mPresenter;
    /**
     * Holds the code of the latest request made in non-"2" mode, so the success branch of
     * TicketChecking can forward it to BindPassportActivity. Mode "2" never writes it.
     */
    private String code;
    /**
     * Mode read from the launching Intent. It is compared with "2" without a null check, so the
     * caller must supply it.
     */
    private String type;

    @Override
    protected void initParam(Bundle param) {
        type = param.getString("type");
    }

    @Override
    protected View getLayoutId() {
        // initView, initListener and the response handlers all use mPresenter and binding, which
        // are assigned only here.
        mPresenter = new ScanPresenter();
        mPresenter.attachView(this);
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        // Mode "2" gets the scan title, and every other value gets the passport-binding title.
        if (type.equals("2")) {
            binding.toolbar.tvTitle.setText(getString(R.string.mine_scan));
        } else {
            binding.toolbar.tvTitle.setText(getString(R.string.bind_passport));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        binding.toolbar.imgLeft.setOnClickListener(v -> {
            finish();
        });

        binding.btnScan.setOnClickListener(v -> {
            scan();
        });

        binding.btnInput.setOnClickListener(v -> {
            InputCodeDialogFragment dialogFragment = new InputCodeDialogFragment();
            // The dialog receives the mode as well, and its action callback delivers the typed
            // code as data.
            dialogFragment.setData(type);
            dialogFragment.setActionListener(data -> {
                if(type.equals("2")) {
                    showDialog(getString(R.string.requesting));
                    mPresenter.getTicketChecking(new TicketCheckingReq(data));
                } else {
                    showDialog(getString(R.string.requesting));
                    // Saved before the request is sent so that TicketChecking can pass it on after
                    // a successful check.
                    code = data;
                    mPresenter.checkPassportCode(new TicketCheckingReq(data));
                }


            });
            dialogFragment.show(getSupportFragmentManager(), "InputCodeDialogFragment");
        });
    }

    @SuppressLint("CheckResult")
    private void scan() {

        // Asks for both storage permissions and the camera together. The capture screen opens only
        // when the subscriber receives true; otherwise the presenter's intentPermission handles
        // the refusal.
        RxPermissions.getInstance(ScanActivity.this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(ScanActivity.this, CaptureActivity.class);
                /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等动能*/
                ZxingConfig config = new ZxingConfig();
                //是否显示底部布局，闪光灯，相册
                config.setShowbottomLayout(true);
                config.setPlayBeep(false);//是否播放提示音
                config.setShake(true);//是否震动
                config.setShowAlbum(true);//是否显示相册
                config.setShowFlashLight(true);//是否显示闪光灯
                config.setFullScreenScan(false);//是否全屏扫描
                // The config goes into the Intent under the key "zxingConfig", and 111 is the
                // request code that onActivityResult matches.
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, 111);
            } else {
                mPresenter.intentPermission();
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        // Only hides the progress dialog; no message is shown for the failure.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 111) {
            // If the capture screen comes back without an Intent, nothing is sent and no dialog is
            // shown.
            if (null == data) {
                return;
            }
            if(type.equals("2")) {
                showDialog(getString(R.string.requesting));
                // The decoded text is read from the "codedContent" extra, and the same two-way
                // split by mode as in the input dialog follows.
                mPresenter.getTicketChecking(new TicketCheckingReq(data.getStringExtra("codedContent")));
            } else {
                showDialog(getString(R.string.requesting));
                code = data.getStringExtra("codedContent");
                mPresenter.checkPassportCode(new TicketCheckingReq(data.getStringExtra("codedContent")));
            }

        } else if (requestCode == 222) {
            // 222 is the request code BindPassportActivity is started with in TicketChecking.
            // Result 888 from it closes this screen as well, and any other result leaves it open.
            if (resultCode == 888) {
                finish();
            }
        }
    }


    @Override
    public void TicketChecking(ScanModel.Bean bean) {
        dismissDialog();
        // Code 0 means success, 424 sends the user to login with the server message, and any other
        // code is shown as a toast.
        if (bean.getCode() == 0) {
            if(type.equals("2")) {
                ToastManager.showToast(getString(R.string.ticket_checking_success));
            } else {
                // In passport mode, success opens BindPassportActivity with the saved code under
                // "code". It is started for result so that onActivityResult can react to a
                // returned 888.
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                startActivityForResult(new Intent(ScanActivity.this, BindPassportActivity.class).putExtras(bundle), 222);
            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
