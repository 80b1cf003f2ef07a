/*
 * Shows the audio book recommendation page: a banner, a three-column grid of recommended books and
 * a vertical list of the hottest books, all filled from one presenter call. getLayoutId attaches
 * the presenter, and initView builds the banner and both lists on top of lists held in fields.
 * initListener sets click handlers on the adapters that initView created. Both initData and
 * onRefresh call getRecommendData, whose answer arrives in recommendData. Of the AudioBookContract
 * callbacks, only recommendData and showError do anything here; the shelf, classification and VIP
 * callbacks are empty.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.bean.BannerBean;
import com.weltevia.databinding.FragmentAudioBookRecommendBinding;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.mvp.presenter.AudioBookPresenter;
import com.weltevia.ui.activity.AudioBookInfoActivity;
import com.weltevia.ui.activity.MoreAudioBookActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.adapter.AudioBookAdapter;
import com.weltevia.ui.adapter.AudioBookHottestAdapter;
import com.weltevia.ui.adapter.ImageAdapter;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements AudioBookContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private FragmentAudioBookRecommendBinding binding;
    private AudioBookPresenter mPresenter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioBookAdapter audioBookAdapter;
    private AudioBookHottestAdapter audioBookHottestAdapter;
    private ImageAdapter banner_adapter;
    /**
     * Banner items. ImageAdapter holds this list, so recommendData refills it in place.
     */
    private List<BannerBean> list_path = new ArrayList<>();
    private List<AudioBookListBean> bookListBeans = new ArrayList<>();
    private List<AudioBookListBean> bookHottestListBeans = new ArrayList<>();
    /**
     * Classification id taken from the last recommendation response and passed to the more-books
     * screen. It stays empty until a response with an audio book section sets it.
     */
    private String classifyId = "";

    @Override
    public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        mPresenter = new AudioBookPresenter();
        mPresenter.attachView(this);
        binding = FragmentAudioBookRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        banner_adapter = new ImageAdapter(getActivity(), list_path);
        // A skipType of "2" navigates inside the app through BannerIntent using skipPage, and "1"
        // opens skipUrl in WebViewActivity. An empty skipType, or "2" with an empty skipPage,
        // ignores the tap.
        binding.banner.setAdapter(banner_adapter).setOnBannerListener((data, position) -> {
            BannerBean bannerBean = (BannerBean) data;
            if (!TextUtils.isEmpty(bannerBean.getSkipType())) {
                if (bannerBean.getSkipType().equals("2")) {
                    if (!TextUtils.isEmpty(bannerBean.getSkipPage())) {
                        BannerIntent.navigation(getActivity(), bannerBean.getSkipPage(), null, null);
                    }
                } else if (bannerBean.getSkipType().equals("1")) {
                    Bundle bundle_weburl = new Bundle();
                    bundle_weburl.putString("url", bannerBean.getSkipUrl());
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle_weburl));
                }
            }
        });
        // Recommended books use three columns, while the hottest list below uses a vertical linear
        // layout.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvRecommend.setLayoutManager(mLayoutManager);
        // Both book adapters hold the field lists directly, and recommendData refills those lists
        // without reassigning them.
        audioBookAdapter = new AudioBookAdapter(bookListBeans, getActivity());
        binding.rvRecommend.setAdapter(audioBookAdapter);
        binding.rvRecommend.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvHottest.setLayoutManager(linearLayoutManager);
        audioBookHottestAdapter = new AudioBookHottestAdapter(bookHottestListBeans, getActivity());
        binding.rvHottest.setAdapter(audioBookHottestAdapter);
        binding.rvHottest.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getRecommendData();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Passes the current classifyId, which is still empty if tapped before the first response.
        binding.tvMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("classifyId", classifyId);
            startActivity(new Intent(getActivity(), MoreAudioBookActivity.class).putExtras(bundle));
        });

        // Both adapters open the same detail screen keyed by bookId. This code needs initView to
        // have created the adapters first.
        audioBookAdapter.setOnItemClickListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("bookId", bean.getBookId());
            startActivity(new Intent(getActivity(), AudioBookInfoActivity.class).putExtras(bundle));
        });

        audioBookHottestAdapter.setOnItemClickListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("bookId", bean.getBookId());
            startActivity(new Intent(getActivity(), AudioBookInfoActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending spinner task so none runs after binding is cleared below.
        mHandler.removeCallbacksAndMessages(null);
        // Stops the banner before the binding reference is dropped.
        if (binding != null && binding.banner != null)
            binding.banner.destroy();
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the presenter that getLayoutId attached.
        mPresenter.detachView();
    }

    @Override
    public void bookShelfData(AudioBookModel.bookshlefBean bean) {
    }

    @Override
    public void classificationData(AudioBookModel.ClassificationBean bean) {
    }

    @Override
    public void recommendData(AudioBookModel.RecommendBean bean) {
        dismissDialog();
        // Each section is refreshed only when its data is present, so a response without a hottest
        // list leaves the old hottest items on screen. Lists are cleared and refilled in place
        // because the adapters hold them.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                if (bean.getData().getBanner() != null) {
                    list_path.clear();
                    list_path.addAll(bean.getData().getBanner());
                    banner_adapter.notifyDataSetChanged();
                }
                if (bean.getData().getAudioBook() != null && bean.getData().getAudioBook().getAudioBookList() != null) {
                    classifyId = bean.getData().getAudioBook().getClassifyId();
                    bookListBeans.clear();
                    bookListBeans.addAll(bean.getData().getAudioBook().getAudioBookList());
                    audioBookAdapter.notifyDataSetChanged();
                }
                if (bean.getData().getHottest() != null && bean.getData().getHottest().getAudioBookList() != null) {
                    bookHottestListBeans.clear();
                    bookHottestListBeans.addAll(bean.getData().getHottest().getAudioBookList());
                    audioBookHottestAdapter.notifyDataSetChanged();
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void myVipData(AudioBookModel.MyVipData data) {
    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setRefreshing(true);
        mPresenter.getRecommendData();
        // Stops the spinner after one second, whenever recommendData arrives. onDestroy removes
        // this task if it is still pending.
        mHandler.postDelayed(() -> binding.refreshLayout.setRefreshing(false), 1000);
    }
}
