/*
 * Collects a phone number, an SMS code and a new password entered twice, then registers an account
 * or resets a password depending on the "login_mode" extra. The get-code button requests a code
 * and, on success, starts a countdown that disables the button. The next button validates every
 * field before calling register or forget. A successful registerRsp chains into pwdLogin with the
 * same phone and password, and the pwdLogin callback stores the account, token and user id, starts
 * MainActivity and calls finishAllActivity.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.RegisterBean;
import com.weltevia.databinding.ActivityNextBinding;
import com.weltevia.mvp.contract.NextContract;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.mvp.presenter.NextPresenter;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.NetWorkUtils;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.ToastManager;

public class NextActivity extends BaseActivity implements NextContract.IView {

    private NextPresenter mPresenter;
    private ActivityNextBinding binding;
    /**
     * title and login_mode start empty but are overwritten from the extras in initParam. A missing
     * login_mode becomes null, so login_mode.equals in the next-button handler would throw.
     */
    private String title = "";
    private String login_mode = "";
    /**
     * Created only after a code request succeeds, so it stays null until then, which is why
     * onDestroy checks for null.
     */
    private RxTimerUtil rxTimerUtil;

    @Override
    protected void initParam(Bundle bundle) {
        title = bundle.getString("title");
        login_mode = bundle.getString("login_mode");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new NextPresenter();
        mPresenter.attachView(this);
        binding = ActivityNextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        binding.view1.tvGetCode.setOnClickListener(view -> {
            // The click is handled only when ButtonDelayUtil.isFastClick returns true; otherwise
            // it is ignored.
            if (ButtonDelayUtil.isFastClick()) {
                if (TextUtils.isEmpty(binding.view1.etPhone.getText().toString())) {
                    ToastManager.showToast(getString(R.string.phone_hint));
                } else {
                    // The protocol box must be ticked before any request is made. The dialog's
                    // positive button only ticks the box, so the user still has to tap again to
                    // send.
                    if (!binding.cbProtocol.isChecked()) {
                        showProtocolDialog(getString(R.string.protocol_select));
                    } else {
                        // Spaces are stripped, so input such as "1 23 45" is stored in
                        // AppConfig.phone and sent as "12345".
                        AppConfig.phone = binding.view1.etPhone.getText().toString().replace(" ", "");
                        // Connectivity is checked before the dialog is shown, so a tap while
                        // offline only shows a toast.
                        NetWorkUtils networkUtils = new NetWorkUtils(NextActivity.this);
                        if (networkUtils.isConnected()) {
                            showDialog(getString(R.string.requesting));
                            mPresenter.getCode(new GetCodeReq(binding.view1.etPhone.getText().toString().replace(" ", "")));
                        } else {
                            ToastManager.showToast(getString(R.string.no_network));
                        }
                    }
                }
            }



        });
        binding.tvNext.setOnClickListener(view -> {
            if (ButtonDelayUtil.isFastClick()) {
                // The checks run in order and stop at the first failure: phone, code, password,
                // length, repeated password, match, then protocol.
                if (TextUtils.isEmpty(binding.view1.etPhone.getText().toString())) {
                    ToastManager.showToast(getString(R.string.phone_hint));
                } else if (TextUtils.isEmpty(binding.view1.etCode.getText().toString())) {
                    ToastManager.showToast(getString(R.string.verification_code_hint));
                } else if (TextUtils.isEmpty(binding.view2.etPassword.getText().toString())) {
                    ToastManager.showToast(getString(R.string.password_hint));
                } else if (binding.view2.etPassword.getText().toString().replace(" ", "").length() < 6) {
                    ToastManager.showToast(getString(R.string.min_pwd_length));
                } else if (TextUtils.isEmpty(binding.view2.etPasswordAgain.getText().toString())) {
                    ToastManager.showToast(getString(R.string.password_hint_again));
                } else if (!binding.view2.etPassword.getText().toString().equals(binding.view2.etPasswordAgain.getText().toString())) {
                    ToastManager.showToast(getString(R.string.pwd_different));
                } else {
                    if (!binding.cbProtocol.isChecked()) {
                        showProtocolDialog(getString(R.string.protocol_select));
                    } else {
                        // A login_mode other than "register" or "forget" passes validation and
                        // then sends nothing.
                        if (login_mode.equals("register")) {
                            mPresenter.register(new RegisterBean(binding.view1.etPhone.getText().toString().replace(" ", ""),
                                    binding.view1.etCode.getText().toString().replace(" ", ""),
                                    binding.view2.etPassword.getText().toString().replace(" ", ""),
                                    null, null, null));
                        } else if (login_mode.equals("forget")) {
                            mPresenter.forget(new RegisterBean(binding.view1.etPhone.getText().toString().replace(" ", ""),
                                    binding.view1.etCode.getText().toString().replace(" ", ""),
                                    binding.view2.etPassword.getText().toString().replace(" ", ""),
                                    null, null, null));

                        }
                    }
                }
            }
        });
    }

    private void showProtocolDialog(String content) {
        NewMsgDialogFragment fragment = new NewMsgDialogFragment();
        fragment.setData(content, 1);
        fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
                binding.cbProtocol.setChecked(true);
            }

            @Override
            public void negtive() {
            }
        });
        // Shown on the support fragment manager under a fixed tag.
        fragment.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }

    @Override
    public void showError(Throwable e) {
        // Only closes the dialog; the error itself is not shown to the user.
        dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
        // rxTimerUtil is still null if no code was ever requested successfully.
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
    }

    @Override
    public void getCode(BaseBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            rxTimerUtil = new RxTimerUtil();
            // The callback receives a number. Any nonzero value is shown through get_code_again
            // and keeps the button disabled, and zero restores the get_code text and re-enables
            // the button.
            rxTimerUtil.interval(60, number -> {
                if (number != 0) {
                    binding.view1.tvGetCode.setText(getString(R.string.get_code_again, number));
                    binding.view1.tvGetCode.setEnabled(false);

                } else {
                    binding.view1.tvGetCode.setText(getString(R.string.get_code));
                    binding.view1.tvGetCode.setEnabled(true);
                }
            });


        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void pwdLogin(LoginModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // The saved token gets the "Bearer " prefix, so a returned access token abc is stored
            // as "Bearer abc".
            SPUtils.getInstance(NextActivity.this).put("user_account", binding.view1.etPhone.getText().toString());
            SPUtils.getInstance(NextActivity.this).put("user_token", "Bearer " + bean.getAccess_token());
            SPUtils.getInstance(NextActivity.this).put("user_id", bean.getUser_id());
            // MainActivity is started before finishAllActivity and finish are called.
            startActivity(new Intent(this, MainActivity.class));
            AppManager.getInstance().finishAllActivity();
            finish();
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void registerRsp(BaseBean bean) {
        // On success the app logs in at once with the phone and password still in the form; when
        // offline, the user stays on this screen and sees a toast.
        if (bean.getCode() == 0) {
            NetWorkUtils networkUtils = new NetWorkUtils(NextActivity.this);
            if (networkUtils.isConnected()) {
                AppConfig.phone = binding.view1.etPhone.getText().toString().replace(" ", "");
                mPresenter.pwdLogin(binding.view1.etPhone.getText().toString().replace(" ", ""), binding.view2.etPassword.getText().toString().replace(" ", ""));
            } else {
                ToastManager.showToast(getString(R.string.no_network));
            }
        } else {
            // On failure the dialog closes and the server message is shown as a toast.
            dismissDialog();
            ToastManager.showToast(bean.getMsg());
        }

    }
}
