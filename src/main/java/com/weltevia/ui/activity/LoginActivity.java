/*
 * Signs the user in with a password or with an SMS code, switching the form between the two modes,
 * and saves the account, bearer token and user id before opening MainActivity. The presenter is
 * created and attached in getLayoutId. Its results return through showError, getLoginData, getCode
 * and getWebUrl, and each of these closes the loading dialog. The web address is fetched on start
 * and again on each login attempt, and getWebUrl keeps it in AppConfig.H5_Address for the policy
 * and agreement links. A successful code request starts a timer that locks the code button while
 * its count is nonzero.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.ActivityLoginBinding;
import com.weltevia.mvp.contract.LoginContract;
import com.weltevia.mvp.model.LoginModel;
import com.weltevia.mvp.presenter.LoginPresenter;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.NetWorkUtils;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.StatusBarUtil;
import com.weltevia.utils.ToastManager;

/**
 * @description  登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.IView {

    private ActivityLoginBinding binding;
    private LoginPresenter mPresenter;
    /**
     * Last saved account, read in initView and put into the phone field in initData.
     */
    private String account;
    /**
     * 1 means password login and 2 means SMS code login; the mode toggle flips it and the click
     * handlers branch on it.
     */
    private int login_mode = 1;
    /**
     * Created only after a successful code request, so it stays null until then.
     */
    private RxTimerUtil rxTimerUtil;

    /**
     * Returns the inflated view rather than a layout id, and also creates the presenter and
     * attaches this activity as its view so presenter results reach the callbacks below.
     */
    @Override
    protected View getLayoutId() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initParam(Bundle bundle) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        account = SPUtils.getInstance(this).get("user_account");
        // The policy dialog is shown while no "isFirstLogin" value is stored.
        if(TextUtils.isEmpty(SPUtils.getInstance(this).get("isFirstLogin"))){
            showPolicyDialog();
        }
        ViewGroup.LayoutParams layoutParams = binding.ivLogo.getLayoutParams();
        // Logo sized from the screen with integer division: a fifth of its height and a third of
        // its width, e.g. 400 by 360 pixels on a 1080 by 2000 screen.
        layoutParams.height = ScreenUtils.getHeight(this)/5;
        layoutParams.width = ScreenUtils.getWidth(this)/3;
        binding.ivLogo.setLayoutParams(layoutParams);
        // Starts the shared input in password mode to match login_mode 1, with the same labels,
        // hidden text and 50-character limit the toggle restores below.
        binding.input.tvCodePwdTitle.setText(getString(R.string.password));
        binding.input.etCode.setHint(getString(R.string.password_hint));
        binding.input.tvGetCode.setText(getString(R.string.forget_password));
        binding.input.etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.input.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    @Override
    protected void initData() {
        //获取H5地址
        mPresenter.getWebUrl();
        if(!TextUtils.isEmpty(account)){
            binding.input.etPhone.setText(account);
        }
    }

    @Override
    protected void initListener() {

        // In password mode this button opens NextActivity for a forgotten password; in code mode
        // it requests an SMS code after checking phone, agreement box and network.
        binding.input.tvGetCode.setOnClickListener((v)->{
            // Each handler acts only when isFastClick returns true.
            if(ButtonDelayUtil.isFastClick()){
                if(login_mode == 2){
                    if(TextUtils.isEmpty(binding.input.etPhone.getText().toString().replace(" ",""))){
                        ToastManager.showToast(getString(R.string.phone_hint));
                        return;
                    }
                    if(!binding.cbProtocol.isChecked()){
                        showProtocolDialog(getString(R.string.protocol_select));
                        return;
                    }
                    // Spaces are stripped from the phone, so "138 0000 0000" is sent as
                    // "13800000000".
                    AppConfig.phone = binding.input.etPhone.getText().toString().replace(" ","");
                    if(new NetWorkUtils(this).isConnected()){
                        showDialog(getString(R.string.requesting));
                        // The reply arrives in getCode, which dismisses this dialog.
                        mPresenter.getCode(new GetCodeReq(binding.input.etPhone.getText().toString().replace(" ","")));
                    }else{
                        ToastManager.showToast(getString(R.string.no_network));
                    }
                }else{
                    intentNext("forget",getString(R.string.retrieve_password));
                }
            }
        });
        //登录
        binding.llLogin.setOnClickListener((v)->{
            if(ButtonDelayUtil.isFastClick()){
                // Checks in order: phone, then password or code by mode, then the agreement box,
                // then the network; the first failure shows a toast or dialog and stops.
                if(TextUtils.isEmpty(binding.input.etPhone.getText().toString())){
                    ToastManager.showToast(getString(R.string.phone_hint));
                    return;
                }
                if(login_mode == 1){
                    if(TextUtils.isEmpty(binding.input.etCode.getText().toString())){
                        ToastManager.showToast(getString(R.string.password_hint));
                        return;
                    }
                }else{
                    if(TextUtils.isEmpty(binding.input.etCode.getText().toString())){
                        ToastManager.showToast(getString(R.string.verification_code_hint));
                        return;
                    }
                }
                if(!binding.cbProtocol.isChecked()){
                    showProtocolDialog(getString(R.string.protocol_select));
                    return;
                }
                if(new NetWorkUtils(this).isConnected()){
                    showDialog(getString(R.string.requesting));
                    AppConfig.phone = binding.input.etPhone.getText().toString().replace(" ","");
                    // Fetches the web address again before logging in; both this reply and the
                    // login reply dismiss the loading dialog, so it closes on whichever returns
                    // first.
                    mPresenter.getWebUrl();
                    if(login_mode == 1){
                        mPresenter.pwdLogin(binding.input.etPhone.getText().toString().replace(" ",""),binding.input.etCode.getText().toString().replace(" ",""));
                    }else{
                        // SMS login goes through Login with the phone prefixed by "SMS@", while
                        // password login uses pwdLogin with the bare phone.
                        mPresenter.Login("SMS@"+binding.input.etPhone.getText().toString().replace(" ",""),binding.input.etCode.getText().toString().replace(" ",""));
                    }
                }else{
                    ToastManager.showToast(getString(R.string.no_network));
                }
            }
        });
        //隐私协议
        binding.tvProtocol.setOnClickListener((v)->{
            if(ButtonDelayUtil.isFastClick()){
                Bundle bundle = new Bundle();
                // Fills the policy URL format with the H5 address and the token minus its first
                // seven characters, the length of "Bearer "; with no token an empty string is used
                // instead.
                bundle.putString("url", getString(R.string.privacyPolicy_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "": AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
            }
        });
        //用户协议
        binding.tvAgreement.setOnClickListener(v->{
            if(ButtonDelayUtil.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("url",getString(R.string.agreement_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "": AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
            }
        });
        // Flips between the two modes, swapping labels and input rules: code mode takes digits
        // only, up to 6, password mode hidden text up to 50, and the field is cleared so text
        // typed for one mode is not sent as the other.
        binding.tvCodeLogin.setOnClickListener((v)-> {
            if(login_mode == 1){
                login_mode = 2;
                binding.input.tvCodePwdTitle.setText(getString(R.string.verification_code));
                binding.input.etCode.setHint(getString(R.string.verification_code_hint));
                binding.input.tvGetCode.setText(getString(R.string.get_code));
                binding.tvCodeLogin.setText(getString(R.string.account_login));
                binding.input.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.input.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                binding.input.etCode.setText("");
            }else{
                login_mode = 1;
                binding.input.tvCodePwdTitle.setText(getString(R.string.password));
                binding.input.etCode.setHint(getString(R.string.password_hint));
                binding.input.tvGetCode.setText(getString(R.string.forget_password));
                binding.tvCodeLogin.setText(getString(R.string.code_login));
                binding.input.etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.input.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                binding.input.etCode.setText("");
            }
        });
        //注册
        binding.tvRegister.setOnClickListener((v)->{
            intentNext("register",getString(R.string.register_title));
        });
        //微信登录
        binding.ivWeixinLogin.setOnClickListener((v)->{
            intentNext("wx_login",getString(R.string.banding_phone));
        });
    }

    /**
     * The first argument is stored under "login_mode" and the second under "title"; callers pass a
     * key such as "register" first and the screen title second.
     */
    private void intentNext(String title,String type){
        Bundle b = new Bundle();
        b.putString("title",type);
        b.putString("login_mode",title);
        startActivity(new Intent(this, NextActivity.class).putExtras(b));
    }

    /**
     * The dialog only informs; both actions are empty, so the user must still tick the agreement
     * box.
     */
    private void showProtocolDialog(String content){
        NewMsgDialogFragment fragment = new NewMsgDialogFragment();
        fragment.setData(content, 1);
        fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void negtive() {

            }

            @Override
            public void positive() {

            }
        });
        fragment.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and drops the binding; the timer is cancelled only if a code
        // request created it.
        mPresenter.detachView();
        binding = null;
        if(rxTimerUtil != null){
            rxTimerUtil.cancel();
        }
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void getLoginData(LoginModel.Bean result) {
        dismissDialog();
        // Code 0 means success: the account is saved as typed, the token with a "Bearer " prefix,
        // and the user id, then MainActivity replaces this screen.
        if(result.getCode() == 0){
            SPUtils.getInstance(LoginActivity.this).put("user_account",binding.input.etPhone.getText().toString());
            SPUtils.getInstance(LoginActivity.this).put("user_token","Bearer "+result.getAccess_token());
            SPUtils.getInstance(LoginActivity.this).put("user_id",result.getUser_id());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }else{
            ToastManager.showToast(result.getMsg());
        }
    }

    @Override
    public void getCode(BaseBean result) {
        dismissDialog();
        if(result.getCode() == 0){
            rxTimerUtil = new RxTimerUtil();
            // The timer is given 60; while the number it passes is nonzero the button shows it in
            // the retry text and stays disabled, and at zero it returns to the get-code text and
            // is enabled again.
            rxTimerUtil.interval(60L, number -> {
                if(number != 0){
                    binding.input.tvGetCode.setText(getString(R.string.get_code_again,number));
                    binding.input.tvGetCode.setEnabled(false);
                }else{
                    binding.input.tvGetCode.setText(getString(R.string.get_code));
                    binding.input.tvGetCode.setEnabled(true);
                }
            });

        }else{
            ToastManager.showToast(result.getMsg());
        }
    }

    @Override
    public void getWebUrl(LoginModel.WebBean result) {
        dismissDialog();
        if(result.getCode() == 0){
            // AppConfig keeps the address with a trailing "&", while the stored "url" keeps it
            // without one; the check code is saved as "user_code".
            AppConfig.H5_Address = result.getData().getH5Url()+"&";
            SPUtils.getInstance(this).put("user_code",result.getData().getCheckcode());
            SPUtils.getInstance(this).put("url",result.getData().getH5Url());
        }else{
            ToastManager.showToast(result.getMsg());
        }
    }
}
