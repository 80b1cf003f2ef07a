/*
 * Shows one nursing home's detail screen: a header with name, address and picture, a button that
 * opens a navigation dialog, and three tabs (service, news, consult) switched by a tab bar inside
 * the fl_frame container. The home id and title come from the launch extras, and the id is passed
 * to the service tab and built into the consult tab's URL. Hosted fragments report back through
 * the implemented callback interfaces. callBack fills the header and stores the coordinates that
 * the navigation dialog later reads, onDataChange forwards a content list to the news tab, and
 * onSelectedFragment registers which fragment gets the first chance to handle Back.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.TabEntity;
import com.weltevia.databinding.ActivityNursingHomeInfoBinding;
import com.weltevia.mvp.contract.NursingHomeContract;
import com.weltevia.mvp.model.NursingHomeModel;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.mvp.presenter.NursingHomePresenter;
import com.weltevia.ui.fragment.ConsultFragment;
import com.weltevia.ui.fragment.NewsFragment;
import com.weltevia.ui.fragment.ServiceFragment;
import com.weltevia.ui.widgets.BackHandleFragment;
import com.weltevia.ui.widgets.BackHandleInterface;
import com.weltevia.ui.widgets.FragmentCallBack;
import com.weltevia.ui.widgets.NavigationDialogFragment;
import com.weltevia.ui.widgets.onDataChangeListener;
import com.weltevia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class NursingHomeInfoActivity extends BaseActivity implements FragmentCallBack, NursingHomeContract.IView, onDataChangeListener, BackHandleInterface {
    private ActivityNursingHomeInfoBinding binding;
    private NursingHomePresenter mPresenter;
    /**
     * Destination coordinates for the navigation dialog; they are set only by callBack and stay
     * null until a fragment has called it.
     */
    private String lat_end, lng_end;
    /**
     * Fragment that onBackPressed asks first; it is replaced each time a fragment announces itself
     * through onSelectedFragment.
     */
    private BackHandleFragment backHandleFragment;
    private String elderlyCareId = "";
    private String title = "";
    private NewsFragment newsFragment;

    @Override
    protected void initParam(Bundle extras) {
        // A missing key makes getString return null, which overwrites the empty-string defaults.
        elderlyCareId = extras.getString("elderlyCareId");
        title = extras.getString("title");
    }

    @Override
    protected View getLayoutId() {
        // The presenter is created and attached here because initView uses it for the action bar
        // height and needs it to exist already.
        mPresenter = new NursingHomePresenter();
        mPresenter.attachView(this);
        binding = ActivityNursingHomeInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(title);
        String[] mTitles = new String[]{getString(R.string.service), getString(R.string.news), getString(R.string.consult)};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        ServiceFragment serviceFragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("elderlyCareId", elderlyCareId);
        serviceFragment.setArguments(bundle);
        mFragments.add(serviceFragment);//服务
        newsFragment = new NewsFragment();
        mFragments.add(newsFragment);//新闻
        ConsultFragment consultFragment = new ConsultFragment();
        Bundle mBundle = new Bundle();
        // The consult URL is filled from a format resource with the H5 address, the token minus
        // its first seven characters and the home id; TOKEN must be at least seven characters long
        // or substring throws.
        mBundle.putString("url", getString(R.string.nursing_interactive_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7), elderlyCareId));
        consultFragment.setArguments(mBundle);
        mFragments.add(consultFragment);//咨询
        // Three entries, one per title, so tab index i lines up with mFragments.get(i) in service,
        // news, consult order.
        for (int i = 0; i < 3; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        binding.tab.setTabData(mTabEntities, this, R.id.fl_frame, mFragments);
        binding.tab.setCurrentTab(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        binding.llNavigation.setOnClickListener(view -> {//导航
            NavigationDialogFragment fragment = new NavigationDialogFragment();
            // The dialog receives whatever coordinates callBack last stored, null if it has not
            // run yet, plus the name currently shown.
            fragment.setData(lat_end, lng_end, binding.tvName.getText().toString());
            fragment.show(getSupportFragmentManager(), "NavigationDialogFragment");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragment reference is dropped and the presenter detached so that neither outlives
        // the activity.
        backHandleFragment = null;
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void callBack(String strTitle, String strUrl, String detailAddress, String lat, String lng) {

        // A hosted fragment calls this with the home's details; the title is shown both in the
        // header and in the toolbar, replacing the title from the extras.
        binding.tvName.setText(strTitle);
        binding.tvAddress.setText(detailAddress);
        binding.toolbar.tvTitle.setText(strTitle);
        lat_end = lat;
        lng_end = lng;
        GlideUtils.loadRoundImage(this, binding.ivShopPicture, strUrl);
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void NursingHomeData(NursingHomeModel.Bean bean) {

    }

    @Override
    public void onDataChange(List<ServiceFragmentModel.Bean.DataBean.ContentBean> list) {
        // newsFragment is assigned in initView, so this relies on initView having run before any
        // fragment reports data.
        newsFragment.updata(list);
    }

    @Override
    public void onSelectedFragment(BackHandleFragment backHandleFragment) {
        this.backHandleFragment = backHandleFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment can consume Back by returning true; otherwise one back-stack entry
        // is popped if any exist, and only with an empty stack does the activity take the default
        // action.
        if (backHandleFragment == null || !backHandleFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }
}
