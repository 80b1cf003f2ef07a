/*
 * Shows the signed-in user's profile and sends each edit to the server through MinePresenter, one
 * field at a time. Name, nickname, email and ID card edits come from an input dialog, gender from
 * a two-choice dialog, and the avatar from the TakePhoto library's camera or gallery flow. Before
 * each request the activity stores a field code in pos and the new value in mData (or the photo
 * result). The single mineData callback then uses that code to update only the matching view, so
 * the screen changes only after the server answers with code 0.
 */
package com.weltevia.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityMineInfoModifyBinding;
import com.weltevia.mvp.contract.MineContract;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.mvp.presenter.MinePresenter;
import com.weltevia.net.req.UpdateInfoReq;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.ui.widgets.InputDialogFragment;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.ToastManager;

import java.io.File;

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
 * Also acts as the TakePhoto result and permission listener, so the library reports back here for
 * both photo results and permission checks.
 */
public class MineInfoModifyActivity extends BaseActivity implements TakePhoto.TakeResultListener,
    InvokeListener, MineContract.IView, View.OnClickListener {
    private ActivityMineInfoModifyBinding binding;
    /**
     * Profile snapshot passed in under the "mine" extra; setData fills the form from it once, and
     * later edits change only the views.
     */
    private MineModel.Bean.DataBean bean;
    private GenderDialogFragment fragment;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private MinePresenter mPresenter;
    /**
     * Last capture or gallery result, kept so a successful avatar upload can show the same image.
     */
    private TResult result;
    /**
     * Field code for the pending request: 0 avatar, 1 name, 2 nickname, 3 email, 4 ID card, 5
     * gender. mineData reads it to know which view to update.
     */
    private int pos;
    /**
     * New value for the pending text or gender request, written into the view by mineData on
     * success.
     */
    private String mData;

    @Override
    protected void initParam(Bundle bundle) {
        bean = (MineModel.Bean.DataBean) bundle.getSerializable("mine");
    }

    @Override
    protected View getLayoutId() {
        // The presenter is created and attached here, before the view binding, because initView
        // and every later request use it.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        binding = ActivityMineInfoModifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    /**
     * Creates the TakePhoto instance lazily, wrapped by TakePhotoInvocationHandler so that its
     * calls pass through this activity's invoke permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new
                TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTakePhoto() must run first so the takePhoto field is set; the next lines and
        // showPhotoDialog use the field directly.
        getTakePhoto().onCreate(savedInstanceState);
        // Compression caps images at 300 * 1024 = 307200 bytes and 800 pixels, and keeps the raw
        // file. takeSuccess uploads the compressed copy but displays the original.
        CompressConfig compressConfig = new CompressConfig.Builder()
            .setMaxSize(300 * 1024)
            .enableReserveRaw(true)
            .setMaxPixel(800)
            .create();
        takePhoto.onEnableCompress(compressConfig, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both save-state variants forward to TakePhoto so its pending capture state survives
        // recreation, whichever variant the system calls.
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required; without it, camera and gallery results would never reach
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.mine));
    }

    @Override
    protected void initData() {
        setData();
    }

    private void setData() {
        // An empty or null avatar still loads an empty path, with app_logo as the fallback
        // resource, so the view is never left unset.
        if (bean.getAvatar() != null && !TextUtils.isEmpty(bean.getAvatar())) {
            GlideUtils.loadCircleImage(this, binding.ivPhoto, bean.getAvatar(), R.mipmap.app_logo);
        } else {
            GlideUtils.loadCircleImage(this, binding.ivPhoto, "", R.mipmap.app_logo);
        }
        if (bean.getNickname() != null && !TextUtils.isEmpty(bean.getNickname())) {
            binding.etNickName.setText(bean.getNickname());
        }
        if (bean.getPhone() != null && !TextUtils.isEmpty(bean.getPhone())) {
            binding.etPhone.setText(bean.getPhone());
        }
        if (bean.getName() != null && !TextUtils.isEmpty(bean.getName())) {
            binding.etName.setText(bean.getName());
        }
        // Gender codes map as "0" to none, "1" to man and "2" to female. Any other value leaves
        // the label as laid out.
        if (bean.getGender() != null && !TextUtils.isEmpty(bean.getGender())) {
            switch (bean.getGender()) {
                case "0":
                    binding.tvGender.setText(getString(R.string.none));
                    break;
                case "1":
                    binding.tvGender.setText(getString(R.string.man));
                    break;
                case "2":
                    binding.tvGender.setText(getString(R.string.female));
                    break;
            }
        }
        if (bean.getIdNum() != null && !TextUtils.isEmpty(bean.getIdNum())) {
            binding.etIdCard.setText(bean.getIdNum());
        }
        if (bean.getEmail() != null && !TextUtils.isEmpty(bean.getEmail())) {
            binding.etMail.setText(bean.getEmail());
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        //选择性别
        binding.tvGender.setOnClickListener(view -> {
            // The dialog opens only when ButtonDelayUtil.isFastClick() returns true; otherwise the
            // tap is dropped.
            if (!ButtonDelayUtil.isFastClick()) {
                return;
            } else {
                showSelectGenderDialog();
            }
        });
        //头像处理
        binding.ivPhoto.setOnClickListener(view -> {
            if (!ButtonDelayUtil.isFastClick()) {
                return;
            } else {
                showPhotoDialog();
            }
        });
        binding.etNickName.setOnClickListener(this);
        binding.etName.setOnClickListener(this);
        binding.etMail.setOnClickListener(this);
        binding.etPhone.setOnClickListener(this);
        binding.etIdCard.setOnClickListener(this);
    }

    /**
     * Picks where the camera writes its image. On Android Q and later it inserts a MediaStore row
     * named after the current millisecond count. Earlier versions use a file under the app's
     * Pictures directory, e.g. a count of 1234 gives ajt/1234.jpg, and the folder is created if
     * needed.
     */
    private Uri getImageCropUri() {
        Uri imageFilePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageFilePath = getImgeUriAboveQ(this, "" +
                System.currentTimeMillis());
        } else {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "/ajt/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            imageFilePath = Uri.fromFile(file);
        }
        return imageFilePath;
    }

    /**
     * Adds a JPEG entry under DCIM in shared external images and returns its content Uri. Below Q
     * it returns null, but getImageCropUri only calls it on Q or later.
     */
    private Uri getImgeUriAboveQ(Context context, String displayName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        return uri;
    }

    /**
     * Reuses GenderDialogFragment as a two-choice picker: action "1" captures with the camera into
     * the Uri from getImageCropUri, and "2" picks from the gallery.
     */
    private void showPhotoDialog() {
        fragment = new GenderDialogFragment();
        fragment.setData(getString(R.string.select_hint), getString(R.string.photograph),
            getString(R.string.photo_album));
        fragment.setActionListener(action -> {
            if (action.equals("1")) {
                Uri imagePath = getImageCropUri();
                takePhoto.onPickFromCapture(imagePath);
            } else if (action.equals("2")) {
                takePhoto.onPickFromGallery();
            }
        });
        fragment.show(getSupportFragmentManager(), "GenderDialogFragment");

    }

    private void showSelectGenderDialog() {
        fragment = new GenderDialogFragment();
        fragment.setData(getString(R.string.gender_hint), getString(R.string.man),
            getString(R.string.female));
        // The chosen code ("1" or "2") is saved as the gender to confirm. The request resends the
        // other four fields from their current view text, because each update carries the whole
        // profile.
        fragment.setActionListener(mData -> {
            pos = 5;
            this.mData = mData;
            showDialog(getString(R.string.requesting));
            mPresenter.updateInfo(new UpdateInfoReq(binding.etNickName.getText().toString(),
                binding.etName.getText().toString(),
                binding.etMail.getText().toString(), binding.etIdCard.getText().toString(), mData));
        });
        fragment.show(getSupportFragmentManager(), "GenderDialogFragment");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager
            .checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult
            (requestCode, permissions, grantResults);
        // Passes the saved invokeParam back so the library can retry or drop the pending capture
        // or gallery call based on the grant.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * pos 0 marks the request as an avatar update, so mineData reloads the photo from this result.
     */
    @Override
    public void takeSuccess(TResult result) {
        this.result = result;
        pos = 0;
        showDialog(getString(R.string.requesting));
        // Uploads the compressed copy. The result is kept so mineData can show the same image once
        // the upload succeeds.
        mPresenter.updatePhoto(new File(result.getImage().getCompressPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.d(TAG, "takeFail: [" + msg + "]");
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "takeCancel: ");
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    /**
     * Single success callback for both updateInfo and updatePhoto. Code 0 applies the pending
     * change chosen by pos, 424 sends the user to login with the server message, and any other
     * code shows that message as a toast.
     */
    @Override
    public void mineData(MineModel.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            switch (pos) {
                case 0:
                    GlideUtils.loadCircleImage(this, binding.ivPhoto,
                        result.getImage().getOriginalPath(), R.mipmap.app_logo);
                    break;
                case 1:
                    binding.etName.setText(mData);
                    break;
                case 2:
                    binding.etNickName.setText(mData);
                    break;
                case 3:
                    binding.etMail.setText(mData);
                    break;
                case 4:
                    binding.etIdCard.setText(mData);
                    break;
                case 5:
                    // Only "1" and "2" change the label, which matches the two choices the gender
                    // dialog offers.
                    if (mData.equals("1")) {
                        binding.tvGender.setText(getString(R.string.man));
                    } else if (mData.equals("2")) {
                        binding.tvGender.setText(getString(R.string.female));
                    }
                    break;
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void CustomerExtendInfo(MineModel.ExtendInfo info) {

    }

    @Override
    public void MineInfoData(MineModel.MineInfoBean bean) {

    }

    /**
     * Maps each editable field to its input dialog code. Phone has no dialog and only shows a
     * notice that it cannot be changed.
     */
    @Override
    public void onClick(View view) {
        if (binding.etName.equals(view)) {
            showInputDialog(1);
        } else if (binding.etNickName.equals(view)) {
            showInputDialog(2);
        } else if (binding.etMail.equals(view)) {
            showInputDialog(3);
        } else if (binding.etIdCard.equals(view)) {
            showInputDialog(4);
        } else if (binding.etPhone.equals(view)) {
            ToastManager.showToast(getString(R.string.phone_no_change));
        }
    }

    /**
     * Opens an input dialog for one field and sends an update when the user confirms. Empty input
     * is ignored and no request is sent. The view itself is not updated here; it waits for
     * mineData.
     */
    private void showInputDialog(int pos) {
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.setData(pos);
        fragment.setActionListener(data -> { //这里会调用监听返回的数据
            if (TextUtils.isEmpty(data)) {
                return;
            }
            this.mData = data;
            this.pos = pos;
            String gender;
            // Turns the gender label back into its code, so the update resends the current gender:
            // man gives "1", female "2", and anything else "0".
            if (binding.tvGender.getText().toString().equals(getString(R.string.man))) {
                gender = "1";
            } else if (binding.tvGender.getText().toString().equals(getString(R.string.female))) {
                gender = "2";
            } else {
                gender = "0";
            }
            showDialog(getString(R.string.requesting));
            if (pos == 1) {
                //更新姓名
                mPresenter.updateInfo(new UpdateInfoReq(binding.etNickName.getText().toString(), data,
                    binding.etMail.getText().toString(), binding.etIdCard.getText().toString(), gender));
            } else if (pos == 2) {
                //更新昵称
                mPresenter.updateInfo(new UpdateInfoReq(data, binding.etName.getText().toString(),
                    binding.etMail.getText().toString(), binding.etIdCard.getText().toString(), gender));
            } else if (pos == 3) {
                //更新邮箱
                mPresenter.updateInfo(new UpdateInfoReq(binding.etNickName.getText().toString(),
                    binding.etName.getText().toString(), data, binding.etIdCard.getText().toString(), gender));
            } else if (pos == 4) {
                //更新身份证
                mPresenter.updateInfo(new UpdateInfoReq(binding.etNickName.getText().toString(),
                    binding.etName.getText().toString(), binding.etMail.getText().toString(), data, gender));
            }
        });
        fragment.show(getSupportFragmentManager(), "InputDialogFragment"); //显示dialog
    }

}
