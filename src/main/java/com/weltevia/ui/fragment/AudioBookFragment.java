/*
 * Builds the audiobook screen's title bar and a three-tab pager of recommend, classification and
 * mine pages, then shows or hides a playback float window. initView fills mTitles and mFragments
 * in the same order, and the inner pager adapter reads both by position, so the two must stay
 * aligned. initData attaches the float window to the cl2 container and makes it visible only when
 * the cached music list's type is "audiobook". The view callbacks here mostly do nothing, because
 * this class creates no presenter and sends no requests.
 */
package com.weltevia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevia.R;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.ActivityAudioBookBinding;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;

import java.util.ArrayList;

public class AudioBookFragment extends BaseFragment implements AudioBookContract.IView {
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private String[] mTitles;
  private ActivityAudioBookBinding binding;

  @Override protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
    binding = ActivityAudioBookBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    setActionBarHeight(getActivity(), binding.toolbar.rlActionBar);
    setPadding(binding.toolbar.tvTitle);
    binding.toolbar.tvTitle.setText(getString(R.string.audio_book_title));
    binding.toolbar.imgLeft.setVisibility(View.GONE);
    // Index order here is the tab order, and each child fragment below gets the title at the same
    // index under the "mTitle" argument key.
    mTitles = new String[] {
        getString(R.string.recommend),
        getString(R.string.classification),
        getString(R.string.mine) };
    // Clearing first keeps a repeated initView from appending a second set of three pages to the
    // pager.
    mFragments.clear();
    RecommendFragment recommendFragment = new RecommendFragment();
    Bundle recommendBundle = new Bundle();
    recommendBundle.putString("mTitle", mTitles[0]);
    recommendFragment.setArguments(recommendBundle);
    mFragments.add(recommendFragment);
    ClassificationFragment classificationFragment = new ClassificationFragment();
    Bundle classificationBundle = new Bundle();
    classificationBundle.putString("mTitle", mTitles[1]);
    classificationFragment.setArguments(classificationBundle);
    mFragments.add(classificationFragment);
    AudioBookMineFragment mineFragment = new AudioBookMineFragment();
    Bundle mineBundle = new Bundle();
    mineBundle.putString("mTitle", mTitles[2]);
    mineFragment.setArguments(mineBundle);
    mFragments.add(mineFragment);
    // The child fragment manager ties the tab fragments to this fragment's lifecycle rather than
    // to the activity's.
    MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
    binding.vp.setAdapter(adapter);
    binding.tab.setViewPager(binding.vp);
    binding.vp.setCurrentItem(0);
  }

  @Override protected void initData() {
    ((BaseApplication) getActivity().getApplicationContext()).initFloatWindow(binding.cl2);
    // The comparison is exact, so any other type string hides the float window.
    if (MusicCacheList.getInstance(getActivity()).getType().equals("audiobook")) {
      binding.cl2.setVisibility(View.VISIBLE);
    } else {
      binding.cl2.setVisibility(View.GONE);
    }
  }

  @Override protected void initListener() {

  }

  @Override protected void initPrepare() {

  }

  @Override protected void onInvisible() {

  }

  /**
   * Only the loading dialog is closed; no error text is shown to the user.
   */
  @Override public void showError(Throwable e) {
    dismissDialog();
  }

  @Override public void recommendData(AudioBookModel.RecommendBean recommendBean) {

  }

  @Override public void bookShelfData(AudioBookModel.bookshlefBean bookshlefBean) {

  }

  @Override public void myVipData(AudioBookModel.MyVipData myVipData) {

  }

  @Override public void classificationData(AudioBookModel.ClassificationBean classificationBean) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Dropping the binding once the fragment is destroyed keeps this fragment from holding its
    // view hierarchy.
    binding = null;
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {

    private MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Page count follows mFragments, so adding a tab means adding both a fragment and a title at
     * the matching index.
     */
    @Override public int getCount() {
      return mFragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override public Fragment getItem(int position) {
      return mFragments.get(position);
    }
  }
}
