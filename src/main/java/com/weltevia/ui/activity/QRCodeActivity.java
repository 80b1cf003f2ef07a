/*
 * Shows a contact QR code image whose address or path comes in under "contactQrcode". The image is
 * loaded with rounded corners through `GlideUtils`, and the presenter is used only to set the
 * toolbar height. `drainageRsp` is left empty.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.ActivityQrcodeBinding;
import com.weltevia.mvp.contract.QRCodeContract;
import com.weltevia.mvp.presenter.QRCodePresenter;
import com.weltevia.utils.GlideUtils;

/**
 * 联系我们二维码
 */
public class QRCodeActivity extends BaseActivity implements QRCodeContract.IView {
    private ActivityQrcodeBinding binding;
    private QRCodePresenter mPresenter;
    private String contactQrcode;


    @Override
    protected void initParam(Bundle savedInstanceState) {
        // Read before `initView`, which passes it straight to the image loader.
        contactQrcode = savedInstanceState.getString("contactQrcode");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new QRCodePresenter();
        mPresenter.attachView(this);

        binding = ActivityQrcodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.my_contact_us));
        // Loads into the view created by the binding in `getLayoutId`, so that inflation must come
        // first.
        GlideUtils.loadRoundImage(this, binding.ivQrCode, contactQrcode);
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void showError(Throwable t) {
        // Closes any progress dialog; no request is started on this screen.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void drainageRsp(BaseBean baseBean) {

    }
}
