/*
 * Builds and submits a text and image post whose screen, checks and request all depend on the
 * `type` and `intentType` values read in `initParam`. Pictures come in through the TakePhoto
 * library, from the camera or album. Each result is re-encoded into a cache folder and its path is
 * added to `mDatas`, which the horizontal `PublishImgAdapter` also displays. The publish button
 * sends `mDatas` and the text to one of three presenter calls and shows a progress dialog.
 * `ImgData` or `showError` dismisses that dialog, and on success `ImgData` empties the cache
 * folder and closes the screen.
 */
package com.weltevia.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.ActivityPublishBinding;
import com.weltevia.mvp.contract.PublishContract;
import com.weltevia.mvp.presenter.PublishPresenter;
import com.weltevia.ui.adapter.PublishImgAdapter;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
 * 创作起点
 */
public class PublishActivity extends BaseActivity implements PublishContract.IView, InvokeListener, TakePhoto.TakeResultListener {
    private ActivityPublishBinding binding;
    private PublishPresenter mPresenter;
    /**
     * Mode selector from the incoming Bundle; together with `intentType` it chooses the title,
     * button text, hint and which presenter call is made.
     */
    private String type = "";
    /**
     * When non-empty, the screen runs in material-submit mode: the text field is hidden and only
     * pictures are sent.
     */
    private String intentType = "";
    private PublishImgAdapter mAdapter;
    /**
     * Shared by the adapter and the submit calls; it holds the local file paths of the chosen
     * pictures, 9 at most as enforced in `takeSuccess`.
     */
    private List<String> mDatas;

    //图片选择
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so `onRequestPermissionsResult` can replay
     * the call that was waiting for it.
     */
    private InvokeParam invokeParam;
    private CompressConfig compressConfig;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        type = savedInstanceState.getString("type");
        intentType = savedInstanceState.getString("intentType");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating TakePhoto here matters: `showPhotoDialog` uses the `takePhoto` field directly,
        // not the getter, so it relies on this call having run first.
        getTakePhoto().onCreate(savedInstanceState);
        //图片压缩
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(300 * 1024)
                .enableReserveRaw(true)
                .setMaxPixel(800)
                .create();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets TakePhoto keep its pending capture state across recreation, for example while the
        // camera app is in front.
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and album results so TakePhoto can deliver them to `takeSuccess`,
        // `takeFail` or `takeCancel`.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped by the invocation handler, so TakePhoto calls first go
            // through `invoke` for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected View getLayoutId() {
        // The presenter is attached and the binding inflated here, so this must run before
        // `initView` and `initListener`, which use both.
        mPresenter = new PublishPresenter();
        mPresenter.attachView(this);
        binding = ActivityPublishBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        mDatas = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvImg.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance, so adding to or removing from `mDatas` followed
        // by `updateList` is how the row changes.
        mAdapter = new PublishImgAdapter(PublishActivity.this, mDatas);
        binding.rvImg.setAdapter(mAdapter);

        // Material-submit mode: the title is picked from `type` "1" to "4", any other value leaves
        // the title unchanged, and the early return skips the post-mode setup below.
        if (!TextUtils.isEmpty(intentType)) {
            binding.tvContent.setVisibility(View.GONE);
            binding.btnPublish.setText(getString(R.string.submit));
            switch (type) {
                case "1":
                    binding.toolbar.tvTitle.setText(getString(R.string.picture_material));
                    break;
                case "2":
                    binding.toolbar.tvTitle.setText(getString(R.string.music_video_material));
                    break;
                case "3":
                    binding.toolbar.tvTitle.setText(getString(R.string.inspection_report));
                    break;
                case "4":
                    binding.toolbar.tvTitle.setText(getString(R.string.report_material));
                    break;

            }

            return;
        }
        binding.tvContent.setVisibility(View.VISIBLE);
        // Post mode: "12" hides the picture row, "1" and "2" set a hint, "2" also shows the extra
        // tip, and other values keep the layout defaults.
        if (type.equals("12")) {
            binding.rvImg.setVisibility(View.GONE);
            binding.btnPublish.setText(getString(R.string.publish_make_a_wish));
            binding.toolbar.tvTitle.setText(getString(R.string.publish_make_a_wish));
        } else if (type.equals("1")) {
            binding.toolbar.tvTitle.setText(getString(R.string.my_feedback));
            binding.btnPublish.setText(getString(R.string.submit));
            binding.tvContent.setHint(getString(R.string.feedback_tip));
        } else if (type.equals("2")) {
            binding.toolbar.tvTitle.setText(getString(R.string.my_cancellation));
            binding.btnPublish.setText(getString(R.string.submit));
            binding.tvContent.setHint(getString(R.string.cancellation_tip));
            binding.tvTip.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            binding.btnPublish.setText(getString(R.string.publish_home));
            binding.toolbar.tvTitle.setText(getString(R.string.publish_home));
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            finish();
        });
        binding.btnPublish.setOnClickListener(v -> {
            if (TextUtils.isEmpty(intentType)) {
                // In post mode a post is rejected only when both the text and the picture list are
                // empty; text alone or pictures alone is enough.
                if (TextUtils.isEmpty(binding.tvContent.getText().toString())) {
                    if (mDatas == null || mDatas.size() == 0) {
                        if (type.equals("1")) {
                            ToastManager.showToast(getString(R.string.feedback_tip));
                        } else if (type.equals("2")) {
                            ToastManager.showToast(getString(R.string.cancellation_tip));
                        } else {
                            ToastManager.showToast(getString(R.string.input_content));
                        }
                        return;
                    }
                }
                showDialog(getString(R.string.requesting));
                // Types "1" and "2" go through `submitData`, and every other post type goes
                // through `upImgData`; both receive the same paths, text and type.
                if (type.equals("1") || type.equals("2")) {
                    mPresenter.submitData(mDatas, binding.tvContent.getText().toString(), type);
                } else {
                    mPresenter.upImgData(mDatas, binding.tvContent.getText().toString(), type);
                }
            } else {
                // Material mode needs at least one picture, because no text is sent.
                if (mDatas == null || mDatas.size() == 0) {
                    ToastManager.showToast(getString(R.string.please_select_pic));
                    return;
                }
                showDialog(getString(R.string.requesting));
                mPresenter.submitPicData(mDatas, type);
            }
        });
        mAdapter.setOnItemClickListener(new PublishImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Copies into an `ArrayList` because `putStringArrayList` requires one; the
                // preview screen reads it back under the key "imgs".
                ArrayList<String> imgs = new ArrayList<>(mDatas);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgs", imgs);
                PublishActivity.this.startActivity(new Intent(PublishActivity.this, PublishInfoActivity.class).putExtras(bundle));
            }

            @Override
            public void onAdd() {
                // The chooser opens only when `isFastClick` returns true.
                if (ButtonDelayUtil.isFastClick()) {
                    showPhotoDialog();
                }
            }

            @Override
            public void onDelete(String position) {
                // The argument is a String, so this removes the first path equal to it, not an
                // index; if the same path appears twice, only one entry goes.
                mDatas.remove(position);
                mAdapter.updateList();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is cleared before the presenter is detached.
        binding = null;
        mPresenter.detachView();
    }

    @Override
    public void showError(Throwable t) {
        // Only closes the progress dialog opened by the publish button; the screen stays open so
        // the user can retry.
        dismissDialog();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the invocation handler before each TakePhoto action; the returned type tells
        // the handler whether to proceed, wait or stop.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // On WAIT the system permission dialog is showing, so the pending call is kept for the
            // result callback.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or cancels the stored call depending on whether the permissions were granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The whole batch is rejected if it would push the total past 9: with 7 held and 3 picked,
        // 10 > 9 shows the limit toast and adds nothing, while 6 + 3 = 9 adds all three.
        if (mDatas.size() + result.getImages().size() > 9) {
            ToastManager.showToast(getString(R.string.limit_exceeded, 9));
        } else {
            for (int i = 0; i < result.getImages().size(); i++) {
                // Re-encodes the original file, not TakePhoto's compressed output, and stores
                // whichever path `checkCompress` returns.
                String imgPath = checkCompress(result.getImages().get(i).getOriginalPath());
                mDatas.add(imgPath);
            }
            mAdapter.updateList();
        }

    }

    /**
     * 压缩
     */
    private String checkCompress(String path) {
        // Re-encodes the picture at quality 70 under `ajt_cache` in external storage, keeping the
        // source file name, so two sources with the same name share one cache file. Decoding uses
        // sample size 1, meaning full resolution. Any exception, including storage not mounted or
        // a failed decode, returns the original path unchanged, so the caller always gets a usable
        // path.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);

        try {
            File file;
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }
            file = new File(Environment.getExternalStorageDirectory(), "/ajt_cache/" + new File(path).getName());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the untouched source file.
            return path;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.d(TAG, "takeFail: [" + msg + "]");
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "takeCancel: ");
    }


    /**
     * From Android 10 (Q) on, the capture target is a MediaStore entry named after the current
     * millisecond time. On older versions it is a file under the app's Pictures directory in an
     * `ajt` subfolder, created first if missing.
     */
    private Uri getImageCropUri() {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String imgPath = System.currentTimeMillis() + "";
            imageUri = getImgeUriAboveQ(this, imgPath);
        } else {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/ajt/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * Android10及以上通过MediaStore生成图片Uri
     */
    private Uri getImgeUriAboveQ(Context context, String imageName) {

        // Guards the MediaStore columns used below, such as `RELATIVE_PATH`, which only exist from
        // Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
        cv.put(MediaStore.Images.ImageColumns.DESCRIPTION, imageName);
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cv.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        // Inserts an empty JPEG row in DCIM and returns its content Uri for the camera to write
        // into; `insert` can return null.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        return uri;
    }

    /**
     * 显示选择器
     */
    private void showPhotoDialog() {
        GenderDialogFragment dialogFragment = new GenderDialogFragment();
        dialogFragment.setData(getString(R.string.select_hint), getString(R.string.photograph), getString(R.string.photo_album));
        dialogFragment.setActionListener(value -> {
            // "1" is the camera choice and "2" the album choice; the album allows up to 9 per pick
            // regardless of how many are already held, and `takeSuccess` enforces the total.
            if (value.equals("1")) {
                Uri imageUri = getImageCropUri();
                takePhoto.onEnableCompress(compressConfig, false);
                takePhoto.onPickFromCapture(imageUri);
            } else if (value.equals("2")) {
                takePhoto.onEnableCompress(compressConfig, false);
                takePhoto.onPickMultiple(9);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "GenderDialogFragment");
    }

    /**
     * Handles the single response for all three submit calls: code 0 is success, 424 hands the
     * message to the presenter's login flow, and any other code shows the server message.
     */
    @Override
    public void ImgData(BaseBean baseBean) {
        dismissDialog();
        if (baseBean.getCode() == 0) {
            // Material-submit mode finishes without a toast.
            if (TextUtils.isEmpty(intentType)) {
                if (type.equals("1") || type.equals("2")) {
                    ToastManager.showToast(getString(R.string.submit_success));
                } else {
                    ToastManager.showToast(getString(R.string.updata_success));
                }
            }
            // Clears the re-encoded copies made by `checkCompress` only after a successful upload;
            // they are kept for a retry after a failure.
            deleteDirWihtFile(new File(Environment.getExternalStorageDirectory(), "/ajt_cache/"));
            finish();
        } else if (baseBean.getCode() == 424) {
            mPresenter.goToLogin(baseBean.getMsg());
        } else {
            ToastManager.showToast(baseBean.getMsg());
        }
    }

    /**
     * 清空文件夹
     */
    private void deleteDirWihtFile(File dir) {
        // Deletes only plain files directly inside `dir`; subfolders and their contents remain.
        // Errors, including a null `listFiles` result, are caught and printed.
        try {
            if (dir == null || !dir.exists() || !dir.isDirectory())
                return;
            for (File file : dir.listFiles()) {
                if (file.isFile())
                    file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
