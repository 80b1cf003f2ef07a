/*
 * Runs the app's main screen, where six tab fragments sit in a ViewPager and the bottom buttons
 * switch between them, while a presenter checks the saved login token. getLayoutId creates the
 * presenter and view binding that initView, initData and the callbacks later use. initView copies
 * the stored token, user id and account into AppConfig, so initData requests login info only when
 * a token exists. The adapter records the shown fragment so onActivityResult can forward results
 * to it. Back presses go first to a registered BackHandleFragment, then to the fragment back
 * stack, then to a two-press exit, and onDestroy stops services, unregisters buses and clears the
 * AppConfig login fields.
 */
package com.weltevia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.ActivityMainBinding;
import com.weltevia.mvp.contract.MainContract;
import com.weltevia.mvp.presenter.MainPresenter;
import com.weltevia.ui.fragment.AudioBookFragment;
import com.weltevia.ui.fragment.ComprehensionFragment;
import com.weltevia.ui.fragment.HomeFragment;
import com.weltevia.ui.fragment.MineFragment;
import com.weltevia.ui.fragment.MsgFragment;
import com.weltevia.ui.fragment.ShopFragment;
import com.weltevia.ui.widgets.BackHandleFragment;
import com.weltevia.ui.widgets.BackHandleInterface;
import com.weltevia.ui.widgets.NavigationStatusListener;
import com.weltevia.ui.widgets.OnBannerClickListener;
import com.weltevia.utils.AndroidBug5497Workaround;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BackHandleInterface,
        ViewPager.OnPageChangeListener, OnBannerClickListener, NavigationStatusListener, MainContract.IView {

    /**
     * Page order here fixes the tab indexes 0 to 5 that the button listeners, onActivityResult,
     * onClickListener and getStatusListener pass to setCurrentItem.
     */
    private List<Fragment> mFragmentLists;
    /**
     * Set by the adapter's setPrimaryItem whenever the pager reports a primary page; null until
     * then.
     */
    private Fragment mCurrentFragment;
    private MainPresenter mPresenter;
    /**
     * Fragment that gets the first chance at back presses; stays null until onSelectedFragment is
     * called.
     */
    private BackHandleFragment backHandleFragment;
    /**
     * Time in milliseconds of the last unconfirmed back press; starting at 0 makes the first press
     * always show the exit toast.
     */
    private long mExitTime = 0;
    private ActivityMainBinding binding;

    /**
     * Lays content under a transparent status bar on API 21 and up; on older devices nothing
     * changes.
     */
    public void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Replaces the decor view's whole flag set rather than adding to it: with dark true the
     * LAYOUT_STABLE flag from initState is dropped and dark status-bar icons are requested, and
     * with false the initState flags come back.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected View getLayoutId() {
        // The presenter is attached here so it already exists when initView, initData and
        // LoginInfoData run.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        initState();
        // Runs after initState and overwrites its flags with the light-status-bar set.
        setAndroidNativeLightStatusBar(this, true);
        ((BaseApplication) getApplicationContext()).startBookService();
        ((BaseApplication) getApplicationContext()).initBroadcast();
        AndroidBug5497Workaround.assistActivity(this);
        mFragmentLists = new ArrayList<>();
        mFragmentLists.add(new HomeFragment());
        mFragmentLists.add(new AudioBookFragment());
        mFragmentLists.add(new ComprehensionFragment());
        mFragmentLists.add(new ShopFragment());
        mFragmentLists.add(new MsgFragment());
        mFragmentLists.add(new MineFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.indexViewpager.setAdapter(adapter);
        binding.indexViewpager.addOnPageChangeListener(this);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so from page
        // 0 pages 1 to 4 stay created while page 5 is built on demand.
        binding.indexViewpager.setOffscreenPageLimit(4);
        // Each button maps to a fixed index in mFragmentLists, so reordering that list means
        // changing these indexes too.
        binding.rbHome.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(0);
        });
        binding.rbBook.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(1);
        });
        binding.rbComprehension.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(2);
        });
        binding.rbShop.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(3);
        });
        binding.rbMsg.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(4);
        });
        binding.rbMine.setOnClickListener(view -> {
            binding.indexViewpager.setCurrentItem(5);
        });
        // Loads the saved session into static AppConfig fields; initData treats an empty or null
        // token as logged out.
        AppConfig.TOKEN = SPUtils.getInstance(this).get("user_token");
        AppConfig.user_id = SPUtils.getInstance(this).get("user_id");
        AppConfig.phone = SPUtils.getInstance(this).get("user_account");
        getPlayView();
        // The policy dialog shows while the isFirstLogin preference is empty or null.
        if (TextUtils.isEmpty(SPUtils.getInstance(this).get("isFirstLogin"))) {
            showPolicyDialog();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Skips the login-info request when no token was loaded, so LoginInfoData runs only for a
        // stored session.
        if (!TextUtils.isEmpty(AppConfig.TOKEN)) {
            mPresenter.getLoginInfoData(AppConfig.TOKEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        UMShareAPI.get(this).release();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        MusicCacheList.getInstance(MainActivity.this).setType("");
        ((BaseApplication) getApplicationContext()).unregisterRxBus();
        ((BaseApplication) getApplicationContext()).stopService();
        ((BaseApplication) getApplicationContext()).stopBookService();
        ((BaseApplication) getApplicationContext()).stopBookNotifyService();
        ((BaseApplication) getApplicationContext()).unregisterBroadcast();
        RxBus.get().unregister(MusicActivity.class);
        RxBus.get().unregister(MyCollectActivity.class);
        RxBus.get().unregister(MusicInfoActivity.class);
        // Clears the static session so the next launch has to reload it from preferences in
        // initView.
        AppConfig.TOKEN = null;
        AppConfig.user_id = null;
        AppConfig.phone = null;
        AppConfig.update = null;
        binding = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 999 shows tab 2 and 777 shows tab 1, checking the matching button by hand
        // because onPageSelected does not update buttons; any other code goes to the fragment
        // currently shown.
        if (resultCode == 999) {
            binding.indexViewpager.setCurrentItem(2);
            binding.rbComprehension.setChecked(true);
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 777) {
            binding.indexViewpager.setCurrentItem(1);
            binding.rbBook.setChecked(true);
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // When no page has become primary yet, the result is dropped, and the return also
            // skips the UMShareAPI call below.
            Fragment view = getView();
            if (view == null) {
                return;
            }
            view.onActivityResult(requestCode, resultCode, data);
        }
        // Every result that reaches this line is also passed to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickListener() {
        binding.indexViewpager.setCurrentItem(2);
        binding.rbComprehension.setChecked(true);
    }

    @Override
    public void getStatusListener(int status) {
        // Status 1 shows the bottom navigation, 2 hides it and 3 returns to the home tab; other
        // values do nothing.
        if (status == 1) {
            binding.fmNavigation.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            binding.fmNavigation.setVisibility(View.GONE);
        } else if (status == 3) {
            binding.indexViewpager.setCurrentItem(0);
            binding.rbHome.setChecked(true);
        }
    }

    @Override
    public void LoginInfoData(BaseBean bean) {
        // Only code 424 is acted on, by passing its message to the presenter's goToLogin; any
        // other result is ignored.
        if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        }
    }

    /**
     * Serves the prebuilt fragments from mFragmentLists by position, so that list has to be filled
     * before the adapter is set, as initView does.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentLists.size();
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            // Records the page the pager reports as primary; getView returns it to
            // onActivityResult.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Returns the primary page fragment, or null before any page has been made primary.
     */
    public Fragment getView() {
        return this.mCurrentFragment;
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onSelectedFragment(BackHandleFragment backHandleFragment) {
        this.backHandleFragment = backHandleFragment;
    }

    @Override
    public void onBackPressed() {
        // A BackHandleFragment returning true consumes the press; otherwise a non-empty fragment
        // back stack is popped.
        if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Two presses within 2000 ms exit. A press at 10,000 ms shows the toast and is
                // stored; a second at 11,500 ms is 1,500 ms later, so the session fields are
                // cleared and all activities finish. A second at 12,500 ms shows the toast again
                // instead.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ToastManager.showToast(getString(R.string.exit));
                    mExitTime = System.currentTimeMillis();
                } else {
                    AppConfig.user_id = null;
                    AppConfig.phone = null;
                    AppConfig.TOKEN = null;
                    AppManager.getInstance().finishAllActivity();
                    super.onBackPressed();
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }
}
