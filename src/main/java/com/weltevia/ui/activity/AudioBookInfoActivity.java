/*
 * Shows one audiobook's details and its paged chapter list, and handles buying either the whole
 * book or single chapters. The book id from the launch bundle drives two presenter requests, book
 * info and chapter pages. Their results come back through the view callbacks or the
 * ChapterCallBack bus event and fill the adapter. Scrolling, refresh and payment all share
 * mCurrentPage, mLoadingMore and playListBeans. Payment goes through PayDialogFragment and the
 * presenter, then Alipay or WeChat, and each success path ends in PaySuccess, which resets to page
 * one and reloads both requests.
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.alivcplayerexpand.util.DESUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityAudioBookInfoBinding;
import com.weltevia.mvp.contract.AudioBookInfoContract;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.mvp.model.AudioBookInfoModel.AudioBookChapterBean;
import com.weltevia.mvp.model.AudioBookInfoModel.AudioBookInfoBean;
import com.weltevia.mvp.presenter.AudioBookInfoPresenter;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.adapter.AudioBookInfoAdapter;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of AudioBookInfoContract, and also its own pull-to-refresh listener.
 */
public class AudioBookInfoActivity extends BaseActivity implements AudioBookInfoContract.IView, SwipeRefreshLayout.OnRefreshListener {

    //音频书id
    private String bookId = "";
    /**
     * Created in getLayoutId and set to null in onDestroy.
     */
    private ActivityAudioBookInfoBinding binding;
    /**
     * Created in getLayoutId, which must run before initView and initData because both dereference
     * it.
     */
    private AudioBookInfoPresenter mPresenter;
    private AudioBookInfoAdapter adapter;
    /**
     * Row count sent with every chapter page request.
     */
    private final int PAGE_SIZE = 10;

    //当前页码
    private int mCurrentPage = 1;
    /**
     * Updated on every scroll and read when scrolling stops, to detect that the last row is on
     * screen.
     */
    private int lastVisibleItem;
    //是否正在加载下一页
    private boolean mLoadingMore = false;

    /**
     * Main-thread handler for the delayed next-page load and for stopping the refresh spinner; its
     * callbacks are removed in onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recent page returned, because each chapter response replaces it rather
     * than appending.
     */
    private List<AudioBookChapterBean.DataBean.RecordsBean> listBeans = new ArrayList<>();

    /**
     * Last pay dialog shown; a code-0 order response dismisses it.
     */
    private PayDialogFragment fragment;
    /**
     * Last info response that carried an audio book; null until then, and the buy button ignores
     * taps while it is null.
     */
    private AudioBookInfoBean mBean;

    /**
     * Every chapter loaded so far across pages, reset on page one; a tap on a playable chapter
     * hands it to MusicCacheList.
     */
    private List<AudioBookChapterBean.DataBean.RecordsBean> playListBeans = new ArrayList<>();

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private MyBroadCastReceiver receiver;

    @Override
    protected void initParam(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, which replaces the empty default.
        bookId = bundle.getString("bookId");
    }

    @Override
    protected View getLayoutId() {
        // Attached before inflating, so the presenter is ready when initView and initData call
        // into it.
        mPresenter = new AudioBookInfoPresenter();
        mPresenter.attachView(this);
        binding = ActivityAudioBookInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The toolbar's action-bar layout is passed to the presenter, which sizes it.
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        // 线性列表，参数为列数
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        // 设置LayoutManager
        binding.rvAudioBook.setLayoutManager(mLayoutManager);
        // 设置动画，可为自定义
        binding.rvAudioBook.setItemAnimator(new DefaultItemAnimator());

        //设置MusicCacheList
        MusicCacheList.getInstance(this).setReqStatus("0");

        // The list is still empty here, so the adapter starts with its third argument false;
        // header data arrives later through updataInfo.
        adapter = new AudioBookInfoAdapter(listBeans, this, listBeans.size() > 0,
                "", "", "");
        binding.rvAudioBook.setAdapter(adapter);

        // Filter for the pay-result broadcast that MyBroadCastReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wxpay.ajt");
        // 注册BroadcastReceiver
        receiver = new MyBroadCastReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);

        binding.rvAudioBook.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped, the adapter's fade tips are
                // off, no load is pending, and the last visible row is the adapter's last item;
                // for example, 11 items with lastVisibleItem 10 gives 10 + 1 == 11 and triggers a
                // load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !adapter.isFadeTips()
                        && !mLoadingMore
                        && lastVisibleItem + 1 == adapter.getItemCount()
                ) {
                    // The flag is set at once, so further idle events during the 500 ms delay
                    // cannot queue a second request for the same page.
                    mLoadingMore = true;
                    mHandler.postDelayed(() -> {
                        // 加载下一页
                        mCurrentPage++;
                        // The page number was already incremented; if the request fails, showError
                        // steps it back.
                        mPresenter.getAudioBookChapter(new AudioBookInfoReq(bookId, mCurrentPage, PAGE_SIZE));
                    }, 500);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Subscribes to the ChapterCallBack and error bus tags; unregistered in onDestroy.
        RxBus.get().register(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        ((BaseApplication) getApplicationContext()).initFloatWindow(binding.cl2);

        // Checked on every start, so the cl2 panel shows only while the cached play type is
        // "audiobook".
        if (MusicCacheList.getInstance(this).getType().equals("audiobook")) {
            binding.cl2.setVisibility(View.VISIBLE);
        } else {
            binding.cl2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // Both requests run at once and each response dismisses the dialog, so the first response
        // to arrive hides it.
        showDialog(getString(R.string.requesting));
        mPresenter.getAudioBookChapter(new AudioBookInfoReq(bookId, mCurrentPage, PAGE_SIZE));
        mPresenter.getAudioBookInfo(new AudioBookInfoReq(bookId));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        binding.refreshLayout.setOnRefreshListener(this);

        binding.llVipListening.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The URL is built from the H5 address and the token with its first seven characters
            // dropped, or an empty string when there is no token.
            bundle.putString("url", getString(R.string.audio_book_vip_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
        });

        binding.llBuy.setOnClickListener(view -> {
            if (mBean == null) {
                return;
            }
            // An isBuy of "0" opens a whole-book payment that carries the book id and no chapter
            // id; any other value only shows the bought toast.
            if (mBean.getData().getAudioBook().getIsBuy().equals("0")) {
                showPayDialog(mBean.getData().getAudioBook().getPrice(),
                        mBean.getData().getAudioBook().getBookId(),
                        null ,
                        mBean.getData().getAudioBook().getTitle(),
                        "WHOLE");
            } else {
                ToastManager.showToast(getString(R.string.bought1));
            }
        });

        adapter.setOnItemClickListener(new AudioBookInfoAdapter.OnItemClickListener() {
            @Override
            public void noData() {

            }

            @Override
            public void onItemClick(AudioBookChapterBean.DataBean.RecordsBean bean, int pos) {

                // A bought chapter with an audio URL opens the player, and a bought chapter with
                // an empty URL does nothing; an unbought chapter opens a single-chapter payment
                // that carries its chapter id and no book id.
                if (bean.getIsBuy().equals("1")) {
                    if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                        // The player gets every chapter loaded so far, not just the current page.
                        MusicCacheList.getInstance(AudioBookInfoActivity.this).setAudioBookList(playListBeans);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookId", bean.getBookId());
                        bundle.putString("bookChapterTitle", bean.getChapters() + " : " + bean.getTitle());

                        // "pos" is "0" when the tapped chapter's id equals AppConfig.chaptersId;
                        // otherwise it is "1" and the cached play state is set to "1".
                        if (AppConfig.chaptersId.equals(bean.getId())) {
                            bundle.putString("pos", "0");
                        } else {
                            bundle.putString("pos", "1");
                            //更改播放状态
                            MusicCacheList.getInstance(AudioBookInfoActivity.this).isPlay("1");
                        }

                        // Cover, VIP flag and title go into both the bundle and AppConfig, but
                        // only once book info has loaded.
                        if (mBean != null) {
                            bundle.putString("faceUrl", mBean.getData().getAudioBook().getFaceUrl());
                            bundle.putString("isVIP", mBean.getData().getAudioBookVip().getIsVip());
                            bundle.putString("bookName", mBean.getData().getAudioBook().getTitle());
                            AppConfig.faceUrl = mBean.getData().getAudioBook().getFaceUrl();
                            AppConfig.isVIP = mBean.getData().getAudioBookVip().getIsVip();
                            AppConfig.bookName = mBean.getData().getAudioBook().getTitle();
                        }

                        // These AppConfig globals are set on every playable tap, including the
                        // page number at the moment of the tap.
                        AppConfig.pos = pos;
                        AppConfig.bookId = bean.getBookId();
                        AppConfig.bookChapterTitle = bean.getChapters() + " : " + bean.getTitle();
                        AppConfig.bookPage = mCurrentPage;
                        // A URL containing "https" is used as is; any other value goes through
                        // DESUtils.decode first.
                        AppConfig.audio_url = bean.getAudioUrl().contains("https") ? bean.getAudioUrl() : DESUtils.decode(bean.getAudioUrl());

                        startActivity(new Intent(AudioBookInfoActivity.this, AudioBookPlayActivity.class).putExtras(bundle));
                    }
                } else {
                    showPayDialog(bean.getPrice(), null, bean.getId(), bean.getTitle(), "SINGLE");
                }

            }
        });
    }


    /**
     * Callers in this file pass either payBookId or chapterId and leave the other null. The "chat"
     * channel requests AJTWXPAY_APP, "ali" requests AJTALIPAY_APP, and any other channel sends no
     * request.
     */
    private void showPayDialog(Double price, String payBookId, String chapterId, String title, String payType) {

        fragment = new PayDialogFragment();
        // The price is formatted through TimeFormater.getFromat for display.
        fragment.setData(title, TimeFormater.getFromat(price));
        fragment.setActionListener((channel, payParam) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            if (channel.equals("chat")) {
                mPresenter.buyCourse(new AudioBookPayReq("AJTWXPAY_APP", payParam, "AUDIOBOOK", payBookId, chapterId, payType));
            } else if (channel.equals("ali")) {
                mPresenter.buyCourse(new AudioBookPayReq("AJTALIPAY_APP", payParam, "AUDIOBOOK", payBookId, chapterId, payType));
            }
        });
        fragment.show(getSupportFragmentManager(), "GenderDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        RxBus.get().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mPresenter.detachView();
        // Removing pending callbacks stops a queued page load or spinner stop from running after
        // the binding has been set to null.
        mHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void showError(Throwable throwable) {
        // If a next-page load failed, the flag is cleared and the page number stepped back; a
        // failed page 3 returns to 2, so the next scroll asks for page 3 again.
        dismissDialog();
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
    }

    @Override
    public void AudioBookInfoData(AudioBookInfoBean bean) {
        dismissDialog();
        // Code 0 is success, 424 goes to the presenter's goToLogin with the message, and any other
        // code shows the message as a toast.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                if (bean.getData().getAudioBook() != null) {
                    // Stored only when both data and audio book are present, so later uses of
                    // mBean can dereference getAudioBook.
                    mBean = bean;
                    binding.toolbar.tvTitle.setText(bean.getData().getAudioBook().getTitle());

                    if (bean.getData().getAudioBook().getIsBuy().equals("0")) {
                        // The header shows either the bulk price or the bought text, depending on
                        // isBuy.
                        binding.tvPrice.setText(getString(R.string.purchase_in_bulk, TimeFormater.getFromat(Double.valueOf(bean.getData().getAudioBook().getPrice()))));
                    } else {
                        binding.tvPrice.setText(getString(R.string.bought1));
                    }

                    adapter.updataInfo(bean.getData().getAudioBook().getFaceUrl(), bean.getData().getAudioBook().getTitle(), bean.getData().getAudioBook().getDescription(),
                            bean.getData().getAudioBookVip().getIsVip());
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void AudioBookChapterData(AudioBookChapterBean bean) {
        dismissDialog();
        // The loading flag is cleared whatever the response code, so scrolling can trigger another
        // load.
        mLoadingMore = false;
        if (bean.getCode() == 0) {
            listBeans.clear();
            // The list is swapped for this page's records.
            listBeans = bean.getData().getRecords();
            // Page one resets the play queue and clears the adapter, even when the page is empty;
            // later pages append. For example, page 2 with 4 rows grows playListBeans from 10 to
            // 14, and an empty later page calls updateList(null, false).
            if (mCurrentPage == 1) {
                playListBeans.clear();
                playListBeans.addAll(listBeans);
                adapter.clearDataList();
                if (listBeans.size() != 0) {
                    adapter.updateList(listBeans, true);
                }
            } else {
                playListBeans.addAll(bean.getData().getRecords());
                if (listBeans.size() > 0) {
                    adapter.updateList(listBeans, true);
                } else {
                    adapter.updateList(null, false);
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Left empty; chapter data for playback is not handled here.
     */
    @Override
    public void PlayAudioBookChapterData(AudioBookChapterBean bean) {

    }

    @Override
    public void buyCourse(PayBean.Bean bean) {

        dismissDialog();
        // On code 0 the pay dialog closes. An orderStatus of "SUCCESS" goes straight to
        // PaySuccess; otherwise Alipay is launched with the returned params, and any result it
        // reports calls PaySuccess.
        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }

            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                PaySuccess();
            } else {
                AliPay aliPay = new AliPay(AudioBookInfoActivity.this, new ApiCallBack() {
                    @Override
                    public void onResult(String result) {
                        PaySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                });
                aliPay.payV2(bean.getData().getParams());
            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyCourse_wx(PayBean.WXBean bean) {
        dismissDialog();
        // Set before the code check, so the receiver reacts to the next pay broadcast.
        AppConfig.PAY = "audioBook";

        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                PaySuccess();
            } else {
                WxPay wxPay = new WxPay(this).WXConfig();
                // The params are serialized to JSON for WxPay; the outcome comes back through the
                // broadcast rather than a callback.
                wxPay.WXPayV2(new Gson().toJson(bean.getData().getParams()));
            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * 支付成功
     */
    private void PaySuccess() {
        // Resets to page one and reloads info and chapters, so the purchase states shown are
        // refreshed.
        showDialog(getString(R.string.requesting));

        ToastManager.showToast(getString(R.string.pay_success));

        mCurrentPage = 1;
        mPresenter.getAudioBookChapter(new AudioBookInfoReq(bookId, mCurrentPage, PAGE_SIZE));
        mPresenter.getAudioBookInfo(new AudioBookInfoReq(bookId));
    }

    /**
     * Does the same work as AudioBookChapterData, except that it leaves mLoadingMore untouched and
     * on page one clears the adapter only when the page has rows.
     */
    @Subscribe(
            tags = {
                    @Tag(value = "ChapterCallBack")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void chapterCallBack(AudioBookInfoModel.AudioBookChapterBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            listBeans.clear();
            listBeans = bean.getData().getRecords();
            if (mCurrentPage == 1) {
                playListBeans.clear();
                playListBeans.addAll(bean.getData().getRecords());
                if (listBeans.size() != 0) {
                    adapter.clearDataList();
                    adapter.updateList(listBeans, true);
                }
            } else {
                playListBeans.addAll(bean.getData().getRecords());
                if (listBeans.size() > 0) {
                    adapter.updateList(listBeans, true);
                } else {
                    adapter.updateList(null, false);
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Bus error events only log and dismiss the loading dialog; paging state is not rolled back.
     */
    @Subscribe(tags = {
            @Tag(value = "error")
    }, thread = EventThread.MAIN_THREAD)
    public void onError(String error) {
        Log.e(TAG, "onError: " + error);
        dismissDialog();
    }

    @Override
    public void onRefresh() {
        // Reloads page one of the chapters only, not the book info; the spinner stops after a
        // fixed second regardless of the response.
        binding.refreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        MusicCacheList.getInstance(this).setReqStatus("0");
        mPresenter.getAudioBookChapter(new AudioBookInfoReq(bookId, mCurrentPage, PAGE_SIZE));
        mHandler.postDelayed(() -> binding.refreshLayout.setRefreshing(false), 1000);
    }


    /**
     * Maps the broadcast's "errorcode" extra to a result. It acts only while AppConfig.PAY is
     * "audioBook": -2 shows the cancel toast, 0 calls PaySuccess, and any other value, including
     * the -1 default when the extra is missing, shows the fail toast.
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            if (AppConfig.PAY.equals("audioBook")) {
                // 获取广播内传递的支付结果码
                int errorCode = intent.getIntExtra("errorcode", -1);
                if (errorCode == -2) {
                    ToastManager.showToast(getString(R.string.pay_cancel));
                } else if (errorCode == 0) {
                    Log.d(TAG, "onResult: ");
                    PaySuccess();
                } else {
                    ToastManager.showToast(getString(R.string.pay_fail));
                }
            }
        }
    }
}
