/*
 * Shows a two-column grid of home items received in the launch bundle, after dropping every item
 * whose value is "15", and routes item taps through BannerIntent. It also listens on RxBus for the
 * "LAUNCH_WX_CARE_MODEL" tag. The id that arrives is sent through QRCodePresenter's drainage
 * request, and a code 0 reply in drainageRsp opens a WeChat mini program page. Bus registration
 * happens in initView and is undone in onDestroy.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.databinding.ActivityCareModelBinding;
import com.weltevia.mvp.contract.QRCodeContract;
import com.weltevia.mvp.presenter.QRCodePresenter;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.ui.adapter.CareModelAdapter;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.ToastManager;

import java.util.Iterator;
import java.util.List;

public class CareModelActivity extends BaseActivity implements QRCodeContract.IView {

    private ActivityCareModelBinding binding;
    private List<HomeItemBean> listBean;
    private QRCodePresenter mPresenter;
    private CareModelAdapter adapter;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        // Unchecked cast of the serializable list stored under "listBean"; initView iterates it
        // straight away, so the caller must supply it.
        listBean = (List<HomeItemBean>) savedInstanceState.getSerializable("listBean");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new QRCodePresenter();
        mPresenter.attachView(this);
        binding = ActivityCareModelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registering makes launchWX receive events posted with its tag until onDestroy
        // unregisters.
        RxBus.get().register(this);
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.home_title_2));
        //筛选数据
        Iterator<HomeItemBean> iterator = listBean.iterator();
        while (iterator.hasNext()) {
            HomeItemBean item = iterator.next();
            if (item.getValue().equals("15")) {
                iterator.remove();
            }
        }
        adapter = new CareModelAdapter(listBean, this);
        // Span count 2 puts two items in each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvCareModel.setLayoutManager(layoutManager);
        binding.rvCareModel.setAdapter(adapter);
        binding.rvCareModel.setItemAnimator(new DefaultItemAnimator());
    }

    @Subscribe(
            tags = {@Tag("LAUNCH_WX_CARE_MODEL")},
            thread = EventThread.MAIN_THREAD
    )
    public void launchWX(String id) {
        // The annotation delivers on the main thread, so the dialog can be shown directly;
        // drainageRsp or showError closes it.
        showDialog("");
        mPresenter.drainage(new DrainageReq(id));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        // adapter is created in initView, so this assumes initView has already run. Taps pass the
        // item value to BannerIntent with both extra arguments null.
        adapter.setOnItemClickListener(value -> {
            BannerIntent.navigation(this, value, null, null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to the destroyed activity.
        RxBus.get().unregister(this);
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void drainageRsp(BaseBean data) {
        dismissDialog();
        // Only code 0 opens the release build of the mini program at the fixed page path; 424 goes
        // to login and other codes show the server message.
        if (data.getCode() == 0) {
            String appId = "YOUR_WX_APP_ID"; // 填应用AppId
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "lib/shop/dist/pages/index/index";                            ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (data.getCode() == 424) {
            mPresenter.goToLogin(data.getMsg());
        } else {
            ToastManager.showToast(data.getMsg());
        }
    }

    @Override
    public void showError(Throwable e) {
        // Errors only close the progress dialog.
        dismissDialog();

    }
}
