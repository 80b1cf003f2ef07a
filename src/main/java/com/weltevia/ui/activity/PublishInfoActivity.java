/*
 * Full-screen preview of the paths passed under "imgs" from the publish screen. `initView` builds
 * one `ImageListFragment` per path, passing the path as "img_path", and pages through them with a
 * ViewPager. The presenter is used only to size the toolbar, and its callbacks do nothing here.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.ActivityPublishInfoBinding;
import com.weltevia.mvp.contract.QRCodeContract;
import com.weltevia.mvp.presenter.QRCodePresenter;
import com.weltevia.ui.fragment.ImageListFragment;

import java.util.ArrayList;

/**
 * 创作起点图片详情
 */

public class PublishInfoActivity extends BaseActivity implements QRCodeContract.IView {
    private ActivityPublishInfoBinding binding;
    private QRCodePresenter mPresenter;
    /**
     * Filled once in `initView`; the pager adapter reads this list, so its order is the page
     * order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> imgs;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        // Must be non-null when `initView` runs, since the loop calls `size()` on it; an empty
        // list yields a pager with no pages.
        imgs = savedInstanceState.getStringArrayList("imgs");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new QRCodePresenter();
        mPresenter.attachView(this);

        binding = ActivityPublishInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.img_check));
        for (int i = 0; i < imgs.size(); i++) {
            ImageListFragment fragment = new ImageListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("img_path", imgs.get(i));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Uses the activity's fragment manager with the pre-built fragments; `getItem` returns
        // existing instances rather than creating new ones.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable t) {

    }

    @Override
    public void drainageRsp(BaseBean baseBean) {

    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }
    }
}
