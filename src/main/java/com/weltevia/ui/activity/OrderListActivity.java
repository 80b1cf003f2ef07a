/*
 * Lists the user's orders in six swipeable tabs, one for each order category. initView enlarges
 * the toolbar by part of the status bar height and creates one OrderListFragment per category
 * title. It then binds a ViewPager to the tab strip through an adapter that reads the shared title
 * and fragment lists.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityOrderListBinding;
import com.weltevia.ui.fragment.OrderListFragment;
import com.weltevia.utils.StatusBarUtil;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

    private ActivityOrderListBinding binding;
    /**
     * Filled in initView in the same order as mTitles, which is what the pager adapter relies on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    @Override
    protected void initParam(Bundle extras) {

    }

    @Override
    protected View getLayoutId() {
        binding = ActivityOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.rlActionBar.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The toolbar grows by a third of the status bar height; for example, a 72 px status bar
        // adds 24 px.
        params.height = binding.toolbar.rlActionBar.getLayoutParams().height + statusBarHeight / 3;
        binding.toolbar.rlActionBar.setLayoutParams(params);
        binding.toolbar.tvTitle.setText(getString(R.string.mine_order));
        mTitles = new String[]{getString(R.string.audio_lecture), getString(R.string.health_talk),  getString(R.string.nursing_home),
                getString(R.string.gift_order), getString(R.string.health_tourism),getString(R.string.audio_book_title)};
        // Each fragment receives its category title under the "mTitle" argument key, one fragment
        // per title.
        for (String mTitle : mTitles) {
            OrderListFragment orderlistFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mTitle", mTitle);
            orderlistFragment.setArguments(bundle);
            mFragments.add(orderlistFragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(adapter);
        // The tab strip is bound after the adapter is set, so it reads the page titles from the
        // adapter.
        binding.tab.setViewPager(binding.vp);
        binding.vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Position i maps to mFragments.get(i) and mTitles[i]; both are filled from the same six
     * titles, so the indexes stay in step.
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
            return mFragments.get(position);
        }
    }
}
