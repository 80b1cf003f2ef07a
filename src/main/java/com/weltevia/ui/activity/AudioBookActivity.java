/*
 * Hosts the audiobook home screen: three tabbed fragments for recommend, classification and mine
 * in a ViewPager, plus a floating player strip cl2 shown only when the cached music list's type is
 * "audiobook". initView builds the fragments, gives each its tab title under "mTitle", and
 * MyPagerAdapter serves them from mFragments with titles from mTitles at the same index. onStart
 * attaches the application's float window to cl2 and rechecks its visibility each time the screen
 * starts. The presenter is attached in getLayoutId and detached in onDestroy.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.ActivityAudioBookBinding;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.mvp.presenter.AudioBookPresenter;
import com.weltevia.ui.fragment.AudioBookMineFragment;
import com.weltevia.ui.fragment.ClassificationFragment;
import com.weltevia.ui.fragment.RecommendFragment;

import java.util.ArrayList;

/**
 * 读书首页
 */
public class AudioBookActivity extends BaseActivity implements AudioBookContract.IView {
    private ActivityAudioBookBinding binding;
    private AudioBookPresenter mPresenter;
    private String[] mTitles;
    /**
     * Filled once in initView; its order must match mTitles, since the adapter reads both lists by
     * the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected View getLayoutId() {
        mPresenter = new AudioBookPresenter();
        mPresenter.attachView(this);

        binding = ActivityAudioBookBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        ((BaseApplication) getApplicationContext()).initFloatWindow(binding.cl2);
        // Any type other than "audiobook" hides the strip with GONE, so it takes no layout space.
        if (MusicCacheList.getInstance(AudioBookActivity.this).getType().equals("audiobook")) {
            binding.cl2.setVisibility(View.VISIBLE);
        } else {
            binding.cl2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.audio_book_title));

        //导航
        mTitles = new String[]{getString(R.string.recommend), getString(R.string.classification), getString(R.string.mine)};
        RecommendFragment fragment1 = new RecommendFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("mTitle", mTitles[0]);
        fragment1.setArguments(bundle1);

        ClassificationFragment fragment2 = new ClassificationFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("mTitle", mTitles[1]);
        fragment2.setArguments(bundle2);

        AudioBookMineFragment fragment3 = new AudioBookMineFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("mTitle", mTitles[2]);
        fragment3.setArguments(bundle3);

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        // The adapter uses the support fragment manager and hands out the three fragment instances
        // already built above.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        // Binding the tab strip to the pager lets it take its labels from getPageTitle and stay in
        // step with swipes.
        binding.tab.setViewPager(binding.vp);
        // Opens on position 0, the recommend tab.
        binding.vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void classificationData(AudioBookModel.ClassificationBean viewCategory) {

    }

    @Override
    public void recommendData(AudioBookModel.RecommendBean bookRecommend) {

    }

    @Override
    public void myVipData(AudioBookModel.MyVipData myVip) {

    }

    @Override
    public void bookShelfData(AudioBookModel.bookshlefBean bookshlef) {

    }

    /**
     * Serves pages straight from mFragments and mTitles; with three fragments, getCount is 3 and
     * positions 0 to 2 index both lists.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance each time rather than creating a new fragment per
            // call.
            return mFragments.get(position);
        }
    }
}
