/*
 * Shows the audiobook player screen: it reads book details from the launch bundle, draws the
 * cover, title and chapter, and drives playback only by posting tagged RxBus events such as
 * audio_play, audio_pause, audio_next and seek_bar. Progress comes back through the time_duration
 * and completion subscriptions. The shared play flag in MusicCacheList decides which icon shows,
 * and the play, previous and next buttons change it. An AgentWeb-hosted WebView loads a comment
 * page built from the H5 address, the token and the book id. Sharing first asks the presenter for
 * points, and its reply in shareIntegral opens the share sheet.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.AudioPlayTime;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.databinding.ActivityAudioBookPlayBinding;
import com.weltevia.mvp.contract.AudioBookPlayContract;
import com.weltevia.mvp.presenter.AudioBookPlayPresenter;
import com.weltevia.net.req.ShareReq;
import com.weltevia.utils.DisplayUtils;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.ToastManager;

/**
 * 有声书播放详情 页面
 */
public class AudioBookPlayActivity extends BaseActivity implements AudioBookPlayContract.IView {

    /**
     * Set to null in onDestroy; the RxBus handlers check it so that late events do not touch a
     * torn-down layout.
     */
    private ActivityAudioBookPlayBinding binding;
    private String faceUrl;
    private String isVIP;
    private String bookName;
    private String bookId;
    private String bookChapterTitle;
    /**
     * Starts empty, but initParam overwrites it with the bundle value; "1" posts audio_create in
     * initView, and any other value posts audio_replay.
     */
    private String pos = "";

    private AudioBookPlayPresenter mPresenter;
    private AgentWeb mAgentWeb;
    private WebView mWebView;

    @Override
    protected void initParam(Bundle bundle) {
        faceUrl = bundle.getString("faceUrl");
        isVIP = bundle.getString("isVIP");
        bookName = bundle.getString("bookName");
        bookId = bundle.getString("bookId");
        bookChapterTitle = bundle.getString("bookChapterTitle");
        pos = bundle.getString("pos");
    }

    @Override
    protected View getLayoutId() {
        // The presenter is created and attached here, before initView uses it for the action bar
        // height and initListener uses it for sharing.
        mPresenter = new AudioBookPlayPresenter();
        mPresenter.attachView(this);
        binding = ActivityAudioBookPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Registered before any post, so the subscribers below receive time_duration and
        // completion events; unregistered in onDestroy.
        RxBus.get().register(this);
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(bookName);
        GlideUtils.loadRoundImage(this, binding.ivBookCover, faceUrl);
        binding.tvBookChapterName.setText(bookChapterTitle);
        binding.toolbar.imgRight.setVisibility(View.VISIBLE);
        binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
        ((BaseApplication) getApplicationContext()).startBookNotifyService();
        // A value of "0" shows the activate text, any other non-empty value shows the extension
        // text, and an empty or missing value leaves the label as laid out.
        if (!TextUtils.isEmpty(isVIP)) {
            if (isVIP.equals("0")) {
                binding.tvVipStatus.setText(getString(R.string.activate_now));
            } else {
                binding.tvVipStatus.setText(getString(R.string.immediate_extension));
            }
        }
        // A shared play flag of "1" shows play_icon, and any other value shows stop_icon, the same
        // pairing the play/pause handler uses.
        if (MusicCacheList.getInstance(this).getIsPlay().equals("1")) {
            binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.play_icon));
        } else {
            binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.stop_icon));
        }
        Log.d(TAG, "initView: " + pos);
        if (pos.equals("1")) {
            RxBus.get().post("audio_create", "");
        } else {
            RxBus.get().post("audio_replay", "");
        }
        // Marks the shared cache as the audiobook type before calling stopService on the
        // application; startBookNotifyService was called on it earlier.
        MusicCacheList.getInstance(this).setType("audiobook");
        ((BaseApplication) getApplicationContext()).stopService();
        initVewView();
    }


    private void initVewView() {
        // Builds the web view inside flFrame with a progress bar in the main color, strict
        // security checks, an error page and no hand-off of links to other apps. The URL takes the
        // H5 address, the token with its first seven characters removed (empty when there is no
        // token) and the book id.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.flFrame, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                //禁止打开其他应用
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getString(R.string.audio_book_comment_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7), bookId));

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        mWebView = webView;
        // mWebView is the same WebView that AgentWeb created, so onDestroy destroys the WebView
        // that AgentWeb manages.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // JavaScript and DOM storage are on for the comment page, and caching is off so that each
        // load fetches fresh content.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false); // 去除WebView的纵向滚动
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不缓存
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合WebView的大小
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode blocks http scripts inside https pages but still loads passive content.
            // The setter exists only from Lollipop, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // File access is allowed, but pages loaded from file URLs may not read other files or
        // other origins.
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        // Forwards the pause to AgentWeb so the page pauses with the activity; the null check
        // covers calls made before initVewView ran.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Subscribe(tags = {
            @Tag("time_duration")
    }, thread = EventThread.MAIN_THREAD)
    public void getTimeDuration(AudioPlayTime audioPlayTime) {
        if (binding != null) {
            // Events with exactly this duration are dropped, and the previous display stays
            // unchanged.
            if (audioPlayTime.getDuration() == 5963776) {
                return;
            }
            // Durations arrive in milliseconds: 125000 ms becomes 125 seconds for calculateTime,
            // while the seek bar keeps the raw milliseconds as its max and progress.
            binding.tvDuration.setText(DisplayUtils.calculateTime(audioPlayTime.getDuration() / 1000));
            binding.tvCurrentTime.setText(DisplayUtils.calculateTime(audioPlayTime.getCurrent_position() / 1000));
            binding.seekBar.setMax(audioPlayTime.getDuration());
            binding.seekBar.setProgress(audioPlayTime.getCurrent_position());
            binding.tvBookChapterName.setText(audioPlayTime.getTitle());
        }
    }

    @Subscribe(tags = {
            @Tag("completion")
    }, thread = EventThread.MAIN_THREAD)
    public void playCompletion(String str) {
        if (binding != null) {
            // When a chapter finishes, only the icon switches to stop_icon; the shared play flag
            // is not changed here.
            binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.stop_icon));
        }
    }


    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> {
            finish();
        });
        //充值vip
        binding.clVip.setOnClickListener(view -> {
            // Uses the same token rule as the comment URL: empty when there is no token, otherwise
            // the token without its first seven characters.
            String url = getString(R.string.audio_book_vip_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7));
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
        });

        //上一节
        binding.ivPreviousChapter.setOnClickListener(view -> {
            // Previous and next set the shared flag to "1" and show the play icon while posting
            // the chapter change.
            binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.play_icon));
            MusicCacheList.getInstance(this).isPlay("1");
            RxBus.get().post("audio_prev", "");
        });

        //下一节
        binding.ivNextChapter.setOnClickListener(view -> {
            binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.play_icon));
            MusicCacheList.getInstance(this).isPlay("1");
            RxBus.get().post("audio_next", "");
        });

        //播放暂停
        binding.ivPlayChapter.setOnClickListener(view -> {
            // Toggles the shared flag: "1" becomes "0" with stop_icon and audio_pause, and
            // anything else becomes "1" with play_icon and audio_play.
            if (MusicCacheList.getInstance(this).getIsPlay().equals("1")) {
                MusicCacheList.getInstance(this).isPlay("0");
                binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.stop_icon));
                RxBus.get().post("audio_pause", "");
            } else {
                MusicCacheList.getInstance(this).isPlay("1");
                binding.ivPlayChapter.setImageDrawable(getResources().getDrawable(R.mipmap.play_icon));
                RxBus.get().post("audio_play", "");
            }
        });

        //播放进度
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, sending the progress in milliseconds as a
                // string, for example "30000" for the 30-second point.
                RxBus.get().post("seek_bar", String.valueOf(seekBar.getProgress()));
            }
        });

        //分享
        binding.toolbar.imgRight.setOnClickListener(view -> {
            showDialog(getString(R.string.requesting));
            // The dialog shown here is dismissed in shareIntegral or showError.
            mPresenter.shareGetIntegral(new ShareReq(AppConfig.AUDIOBOOK_SHARE));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so it can handle results from share
        // requests.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear the web cache and destroy AgentWeb, release the share API,
        // unregister from RxBus, destroy the WebView, detach the presenter, and null the binding
        // last.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
        RxBus.get().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable throwable) {
        // Only closes the requesting dialog; the error is not shown to the user.
        dismissDialog();
    }

    @Override
    public void shareIntegral(BaseBean model) {
        dismissDialog();
        // Code 0 opens the share sheet with the book id in the page path, 424 sends the user to
        // login with the server message, and any other code shows the message as a toast.
        if (model.getCode() == 0) {
            share(this, getString(R.string.share_audio_book_title), getString(R.string.share_audio_book_description), "&pagepath=sharePic&articleType=13&articleId=" + bookId, shareListener);
        } else if (model.getCode() == 424) {
            mPresenter.goToLogin(model.getMsg());
        } else {
            ToastManager.showToast(model.getMsg());
        }
    }

    /**
     * 分享
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 分享成功");
            // Each share outcome shows its toast after an 800 ms delay instead of at once.
            new RxTimerUtil().timer(800L, aLong -> {
                ToastManager.showToast(getString(R.string.share_success));
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            new RxTimerUtil().timer(800L, aLong -> {
                ToastManager.showToast(getString(R.string.share_error));
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            new RxTimerUtil().timer(800L, aLong -> {
                ToastManager.showToast(getString(R.string.share_cancel));
            });
        }
    };

    /**
     * Every link in the page is loaded in this same WebView and reported as handled, so navigation
     * stays inside it.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ConsultFragment", "shouldOverrideUrlLoading: " + url);
            view.loadUrl(url);
            return true;
        }
    };

}
