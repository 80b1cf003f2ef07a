/*
 * Lets the user fill in and submit passport binding details: a photo picked from the gallery, the
 * number passed in at launch, a name, an ID card number, an ethnic group chosen from a list, and
 * an address. Photo picking goes through the TakePhoto library. getTakePhoto lazily builds a
 * permission-checking proxy, the activity forwards its lifecycle, result and permission callbacks
 * to it, and takeSuccess stores the compressed image path that the bind button requires. The bind
 * button checks the photo and then the five text fields before passing everything to
 * BindPassportPresenter. The reply arrives in passportData, or in showError on failure.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityBindPassportBinding;
import com.weltevia.mvp.contract.BindPassportContract;
import com.weltevia.mvp.model.BindPassportModel;
import com.weltevia.mvp.presenter.BindPassportPresenter;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.ToastManager;

import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * One instance serves as the presenter's view, the TakePhoto result listener and the library's
 * permission InvokeListener, so the activity is handed to the library both as context and as
 * listener.
 */
public class BindPassportActivity extends BaseActivity implements BindPassportContract.IView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Compressed image path from the last successful pick. While it is null or empty the bind
     * button refuses to submit, and it is the file handed to the presenter.
     */
    private String path;
    private BindPassportPresenter mPresenter;
    /**
     * Number from the launch bundle, shown in tvNumber; the bind check rejects it when empty.
     */
    private String code;
    ActivityBindPassportBinding binding;
    private TakePhoto takePhoto;
    /**
     * Library call held while a permission request is pending, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        // Reads key "code" from the bundle given to initParam.
        code = savedInstanceState.getString("code");
    }

    @Override
    protected View getLayoutId() {
        // The presenter and the binding are created together here; initView and the bind button
        // use both, and onDestroy detaches the presenter.
        mPresenter = new BindPassportPresenter();
        mPresenter.attachView(this);
        binding = ActivityBindPassportBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Builds the TakePhoto instance once. The TakePhotoImpl is wrapped by
     * TakePhotoInvocationHandler so that library calls go through invoke() for a permission check.
     * Other methods read the takePhoto field directly, so this must have run first, which onCreate
     * ensures.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Both save overloads forward to the library, so its pending-pick state is kept whichever path
     * the system takes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result comes back to the activity, and the library learns of it only through
        // this forward; without it takeSuccess would never be called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks whether the permissions needed by the requested library method are granted; WAIT
        // means a permission request is now pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a pending request needs its param kept; granted and denied results are returned
            // straight away.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system grant result into a permission type, so the library can either run the
        // saved call or report the failure.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is kept for upload, while the preview loads the original path, with
        // R.mipmap.app_logo as the fallback image.
        path = result.getImage().getCompressPath();
        GlideUtils.loadImage(this, binding.ivAvatar, result.getImage().getOriginalPath(), R.mipmap.app_logo);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged and leave path unchanged, so an earlier pick stays
        // valid.
        Log.d(TAG, "takeFail: [" + msg + "]");
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "takeCancel: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores library state from the saved bundle, and also creates takePhoto so the next
        // line and the avatar click can use the field.
        getTakePhoto().onCreate(savedInstanceState);
        // Compression limits: at most 300 * 1024 = 307200 bytes and an 800 pixel bound.
        // enableReserveRaw keeps the raw file as well as the compressed one.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(300 * 1024).enableReserveRaw(true).setMaxPixel(800).create();
        // false turns off the library's progress dialog during compression.
        takePhoto.onEnableCompress(config, false);
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.bind_passport));
        binding.tvNumber.setText(code);
        // JSON array of 56 ethnic group names, parsed below into the options of the nationality
        // picker.
        String json = "[\n" +
                "    \"汉族\",\n" +
                "    \"壮族\",\n" +
                "    \"满族\",\n" +
                "    \"回族\",\n" +
                "    \"苗族\",\n" +
                "    \"维吾尔族\",\n" +
                "    \"土家族\",\n" +
                "    \"彝族\",\n" +
                "    \"蒙古族\",\n" +
                "    \"藏族\",\n" +
                "    \"布依族\",\n" +
                "    \"侗族\",\n" +
                "    \"瑶族\",\n" +
                "    \"朝鲜族\",\n" +
                "    \"白族\",\n" +
                "    \"哈尼族\",\n" +
                "    \"哈萨克族\",\n" +
                "    \"黎族\",\n" +
                "    \"傣族\",\n" +
                "    \"畲族\",\n" +
                "    \"傈僳族\",\n" +
                "    \"仡佬族\",\n" +
                "    \"东乡族\",\n" +
                "    \"高山族\",\n" +
                "    \"拉祜族\",\n" +
                "    \"水族\",\n" +
                "    \"佤族\",\n" +
                "    \"纳西族\",\n" +
                "    \"羌族\",\n" +
                "    \"土族\",\n" +
                "    \"仫佬族\",\n" +
                "    \"锡伯族\",\n" +
                "    \"柯尔克孜族\",\n" +
                "    \"达斡尔族\",\n" +
                "    \"景颇族\",\n" +
                "    \"毛南族\",\n" +
                "    \"撒拉族\",\n" +
                "    \"布朗族\",\n" +
                "    \"塔吉克族\",\n" +
                "    \"阿昌族\",\n" +
                "    \"普米族\",\n" +
                "    \"鄂温克族\",\n" +
                "    \"怒族\",\n" +
                "    \"京族\",\n" +
                "    \"基诺族\",\n" +
                "    \"德昂族\",\n" +
                "    \"保安族\",\n" +
                "    \"俄罗斯族\",\n" +
                "    \"裕固族\",\n" +
                "    \"乌孜别克族\",\n" +
                "    \"门巴族\",\n" +
                "    \"鄂伦春族\",\n" +
                "    \"独龙族\",\n" +
                "    \"塔塔尔族\",\n" +
                "    \"赫哲族\",\n" +
                "    \"珞巴族\"\n" +
                "]";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the List<String> generic type, so Gson builds a
        // list of strings.
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        binding.tvNationality.setOnClickListener(view -> {
            // A new picker is built on each tap, and the chosen text goes into tvNationality,
            // which is one of the required fields.
            OptionPicker picker = new OptionPicker(this, list);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    binding.tvNationality.setText(item);
                }
            });
            picker.show();
        });
        binding.ivAvatar.setOnClickListener(view -> {
            GenderDialogFragment fragment = new GenderDialogFragment();
            fragment.setData(getString(R.string.select_profile_picture), getString(R.string.upload_certificate_photo), getString(R.string.cancel));
            fragment.setActionListener(position -> {
                // Only position "1" starts a gallery pick; any other value does nothing here.
                if (position.equals("1")) {
                    takePhoto.onPickFromGallery();
                }
            });
            fragment.show(getSupportFragmentManager(), "GenderDialogFragment");
        });

        binding.btnBind.setOnClickListener(view -> {
            // The photo is checked first, so when both the photo and the fields are missing, only
            // the photo prompt appears.
            if (TextUtils.isEmpty(path)) {
                ToastManager.showToast(getString(R.string.p_select_profile_picture));
                return;
            }
            // If any one of the five fields is empty, the single generic input prompt is shown.
            // Values are not trimmed, so a field holding only spaces counts as filled.
            if (TextUtils.isEmpty(binding.tvNumber.getText().toString()) ||
                    TextUtils.isEmpty(binding.tvName.getText().toString()) ||
                    TextUtils.isEmpty(binding.tvIdCard.getText().toString()) ||
                    TextUtils.isEmpty(binding.tvNationality.getText().toString()) ||
                    TextUtils.isEmpty(binding.tvAddress.getText().toString())) {
                ToastManager.showToast(getString(R.string.p_input));
                return;
            }
            // The progress dialog stays up until passportData or showError dismisses it.
            showDialog(getString(R.string.requesting));
            mPresenter.submitPassportData(path, binding.tvNumber.getText().toString(), binding.tvName.getText().toString(),
                    binding.tvIdCard.getText().toString(), binding.tvNationality.getText().toString(), binding.tvAddress.getText().toString());
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());
    }

    @Override
    public void showError(Throwable e) {
        // Errors only close the dialog; no message is shown and the form keeps its input for a
        // retry.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void passportData(BindPassportModel.Bean data) {
        dismissDialog();
        // Code 0 means bound: result code 888 with an empty Intent goes back to the caller before
        // finishing. Code 424 passes the server message to the presenter's login redirect, and any
        // other code shows the server message as a toast.
        if (data.getCode() == 0) {
            ToastManager.showToast(getString(R.string.bind_success));
            setResult(888, new Intent());
            finish();
        } else if (data.getCode() == 424) {
            mPresenter.goToLogin(data.getMsg());
        } else {
            ToastManager.showToast(data.getMsg());
        }
    }
}
