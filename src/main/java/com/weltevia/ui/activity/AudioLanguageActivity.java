/*
 * Lists the user's unexpired audio courses and links to the Chinese and Mongolian course lists and
 * to package purchase. initData shows a dialog and asks the presenter for courses;
 * AudioNotExpiredData then refills beanList, which the adapter from initRecyclerView shares, and
 * refreshes it. Tapping a course stores its id and name in fields and opens the lecture info
 * screen. listen_num, regular_num and type come from the launch bundle and are passed on to the
 * course list screens only when type is non-empty.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityAudioLanguageBinding;
import com.weltevia.mvp.contract.AudioLanguageContract;
import com.weltevia.mvp.model.AudioLanguageModel;
import com.weltevia.mvp.presenter.AudioLanguagePresenter;
import com.weltevia.ui.adapter.AudioNotExpiredAdapter;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频课程  场景
 */
public class AudioLanguageActivity extends BaseActivity implements AudioLanguageContract.IView {

    private ActivityAudioLanguageBinding binding;

    private AudioLanguagePresenter mPresenter;
    /**
     * This is the same list instance the adapter holds; it is cleared and refilled in place, not
     * replaced, so the adapter sees the new data.
     */
    private List<AudioLanguageModel.Bean.DataBean> beanList = new ArrayList<>();
    private AudioNotExpiredAdapter adapter;

    /**
     * These start at "0", but initParam overwrites them with the bundle values, which are null
     * when the keys are absent.
     */
    private String listen_num = "0";
    private String regular_num = "0";
    private String type = "";
    /**
     * Set by the item click just before intent reads them.
     */
    private String courseId, courseName;

    @Override
    protected void initParam(Bundle bundle) {
        type = bundle.getString("type");
        listen_num = bundle.getString("listen_num");
        regular_num = bundle.getString("regular_num");
    }

    @Override
    protected View getLayoutId() {
        // Created and attached here, before initView and initData call into the presenter.
        mPresenter = new AudioLanguagePresenter();
        mPresenter.attachView(this);
        binding = ActivityAudioLanguageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.audio_lecture));
        binding.toolbar.tvRight.setText(getString(R.string.combo_buy));
        binding.tvChineseDate.setText(getString(R.string.chinese_course_2, TimeFormater.getDate()));
        binding.tvMengDate.setText(getString(R.string.meng_course, TimeFormater.getDate()));
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in AudioNotExpiredData or in showError.
        showDialog(getString(R.string.requesting));
        mPresenter.getAudioNotExpiredData();
    }

    public void initRecyclerView() {
        adapter = new AudioNotExpiredAdapter(beanList, this);
        // A grid with one column, so the courses show as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.rvNotExpiredList.setLayoutManager(gridLayoutManager);
        binding.rvNotExpiredList.setAdapter(adapter);  //未过期课程
        binding.rvNotExpiredList.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new AudioNotExpiredAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AudioLanguageModel.Bean.DataBean dataBean) {
                courseId = dataBean.getId();
                courseName = dataBean.getCourseName();
                intent(dataBean.getCourseType());
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Opens the info screen with request code 10000; onActivityResult only calls super, so the
     * result is not used here.
     */
    private void intent(String courseType) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("courseName", courseName);
        bundle.putString("courseType", courseType);
        Intent intent = new Intent(this, AudioLectureInfoActivity.class).putExtras(bundle);
        startActivityForResult(intent, 10000);
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> {
            this.finish();
        });

        //购买套餐
        binding.toolbar.tvRight.setOnClickListener(view -> {
            // The dialog offers two choices, and the chosen string is passed as type to
            // ComboActivity.
            GenderDialogFragment dialogFragment = new GenderDialogFragment();
            dialogFragment.setData(getString(R.string.select_hint), getString(R.string.yourself), getString(R.string.relatives));
            dialogFragment.setActionListener(string -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", string);
                //购买
                Intent intent = new Intent(this, ComboActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10000);
            });
            dialogFragment.show(getSupportFragmentManager(), "GenderDialogFragment");
        });

        //中文课程
        binding.llChineseLanguage.setOnClickListener(view -> {
            //  1中文课程，2蒙语课程
            Intent intent = new Intent(this, AudioLectureActivity.class);
            intent.putExtra("courseLanguage", "1");
            // The counts and type are passed on only when a type was supplied at launch.
            if (!TextUtils.isEmpty(type)) {
                intent.putExtra("listen_num", listen_num);
                intent.putExtra("regular_num", regular_num);
                intent.putExtra("type", type);
            }
            startActivity(intent);
        });

        //蒙文课程
        binding.llMengLanguage.setOnClickListener(view -> {
            //  1中文课程，2蒙语课程
            Intent intent = new Intent(this, AudioLectureActivity.class);
            intent.putExtra("courseLanguage", "2");
            if (!TextUtils.isEmpty(type)) {
                intent.putExtra("listen_num", listen_num);
                intent.putExtra("regular_num", regular_num);
                intent.putExtra("type", type);
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(Throwable throwable) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so late responses do not reach this view, then releases the
        // binding.
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void AudioNotExpiredData(AudioLanguageModel.Bean model) {
        dismissDialog();
        if (model.getCode() == 0) {
            // An empty list keeps the items already shown; code 424 goes to login, and any other
            // nonzero code shows the message as a toast.
            if (model.getData().size() != 0) {
                beanList.clear();
                beanList.addAll(model.getData());
                adapter.notifyDataSetChanged();
            }
        } else if (model.getCode() == 424) {
            mPresenter.goToLogin(model.getMsg());
        } else {
            ToastManager.showToast(model.getMsg());
        }
    }

}
