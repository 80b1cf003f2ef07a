/*
 * Shows one music item from a cached playlist, with a player view on top for its audio or video
 * and an embedded web page below for its comments. Launch extras give the item id, its list index,
 * category and page. initData asks the presenter for the item's details, and musicInfoData fills
 * the title, date and collect icon, then hands the URLs to initPlay. Previous and next come from
 * RxBus "PRE"/"NEXT" events or from playback completion; they move position over the shared
 * MusicCacheList, refetch details and rebuild the comment web view. Player callbacks reach the
 * activity through small listener classes holding weak references.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.util.DESUtils;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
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
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.NotificationBean;
import com.weltevia.bean.RecordsBean;
import com.weltevia.databinding.ActivityMusicInfoBinding;
import com.weltevia.mvp.contract.MusicInfoContract;
import com.weltevia.mvp.model.MusicInfoModel;
import com.weltevia.mvp.presenter.MusicInfoPresenter;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.net.req.MusicReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.utils.DisplayUtils;
import com.weltevia.utils.LogUtils;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.ToastManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MusicInfoActivity extends BaseActivity implements MusicInfoContract.IView {

    private MusicInfoPresenter mPresenter;
    private ActivityMusicInfoBinding binding;
    /**
     * Id of the item on screen; onNext and onPre replace it. It feeds the detail and collect
     * requests, the comment page URL, the share path and initPlay's resume check.
     */
    private String musicId;
    /**
     * Replaced with a new instance by each initPlay call, so changePlayVidSource can only use it
     * after initPlay has run once.
     */
    private UrlSource urlSource;
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    /**
     * Set only by the network callbacks; while it is UnConnectInternet, onNext and onPre refuse to
     * switch items.
     */
    private ErrorInfo currentError;
    /**
     * Index into MusicCacheList's music list. next, onNext and onPre pull it back into 0..size-1
     * whenever a step overshoots.
     */
    private int position;
    /**
     * Reset to "" whenever a new source is set up, then filled from the player's media info in
     * onPrepared.
     */
    private String mCurrentVideoId;
    private String classificationId;
    /**
     * List page already loaded for classificationId; onPrepared increments it before asking for
     * the next page.
     */
    private int mCurrentPage;
    /**
     * "1" means collected, anything else means not. It stays null until the first successful
     * details response, and the collect button does nothing until then.
     */
    private String isCollect;


    @Override
    protected void initParam(Bundle d) {
        // Missing int extras default to 0 and missing string extras to null, so a launch without
        // "position" starts at the first list item.
        musicId = d.getString("musicId");
        position = d.getInt("position", 0);
        classificationId = d.getString("classificationId");
        mCurrentPage = d.getInt("mCurrentPage", 0);
    }

    @Override
    protected View getLayoutId() {
        // Presenter and binding are both made here, because the later init methods use them
        // without creating them.
        mPresenter = new MusicInfoPresenter();
        mPresenter.attachView(this);
        binding = ActivityMusicInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initView() {
        // Needed for the "PRE" and "NEXT" subscriptions below; onDestroy unregisters it.
        RxBus.get().register(this);
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.music));
        binding.toolbar.imgRight.setVisibility(View.VISIBLE);
        binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
        // Other subscribers are told to stop their audio first. Setting the cache type to "music"
        // is what lets pre and next act, since both check it.
        RxBus.get().post("audio_stop", "");
        MusicCacheList.getInstance(this).setType("music");
        ((BaseApplication) getApplicationContext()).startService();
        ((BaseApplication) getApplicationContext()).stopBookNotifyService();

        // The player view is an inherited, shared instance, so it is detached from any earlier
        // parent before being added to rl1. removeAllViews clears every child of that parent, not
        // only the player.
        if (mAliyunVodPlayerView != null) {
            ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            binding.rl1.addView(mAliyunVodPlayerView);
        }
        // 210 dp is the portrait player height, the same value updataOrientation restores when
        // leaving fullscreen.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rl1.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(this, 210f);
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.setBack(false);
        mAliyunVodPlayerView.setIsTraveling(true);
        // Most listeners are static classes holding only a weak reference, so the player keeping
        // them does not keep a finished activity alive.
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnTrackReadyListener(new MyOnTrackReadyListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        // Starts the player at the activity's current window brightness.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
        mAliyunVodPlayerView.enableNativeLog();
        // Network watching is what drives onNetUnConnected and onReNetConnected through
        // MyNetConnectedListener.
        mAliyunVodPlayerView.startNetWatch();
        initVebView();
    }

    /**
     * Builds a fresh embedded browser in flFrame that loads the comment page for the current
     * musicId. It runs at start and on every item switch, so any previous instance is destroyed
     * and its views removed first.
     */
    private void initVebView() {
        if (null == binding) return;
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            binding.flFrame.removeAllViews();
        }
        // The comment URL is formatted from the H5 address, the token with its first seven
        // characters dropped by substring(7), and musicId. Links that would open other pages or
        // unknown schemes are blocked by DISALLOW and interceptUnkownUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.flFrame, ViewGroup.LayoutParams.MATCH_PARENT, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getString(R.string.music_comment_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7), musicId));
        // The settings below are applied to the WebView that AgentWeb created, not to a view from
        // the layout.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 开启JavaScript支持
        mWebView.getSettings().setJavaScriptEnabled(true);
        //去掉滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        // No cache, so each switch loads the comment page for the new item fresh.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //让webview可以获取到焦点
        mWebView.getSettings().setNeedInitialFocus(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 打开本地DOM storage 特性
        mWebView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许文件访问
        mWebView.getSettings().setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or reach
        // other origins.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so shareListener gets its callbacks after
        // the user returns from the share target.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }




    /**
     * Toggles between landscape fullscreen and the 210 dp portrait layout. The branch depends on
     * the current configuration, not on the player's reported mode. Called from the orientation
     * listener and the back key.
     */
    private void updataOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Immersive sticky flags hide the status and navigation bars and keep them hidden
            // until the user swipes.
            mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            // rl1 grows to fill its parent while the toolbar and ll1 are hidden, so only the
            // player shows in landscape.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rl1.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            mAliyunVodPlayerView.setBack(true);
            binding.toolbar.rlActionBar.setVisibility(View.GONE);
            binding.ll1.setVisibility(View.GONE);

        } else {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rl1.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(this, 210f);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Tells the player it is back in small mode, matching the 210 dp layout set just
            // above.
            mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            mAliyunVodPlayerView.setBack(false);
            binding.toolbar.rlActionBar.setVisibility(View.VISIBLE);
            binding.ll1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only writes the error's code, message and extra to the log file; playback state and
     * currentError are left alone.
     */
    private class MyOnErrorListener implements IPlayer.OnErrorListener {

        private final WeakReference<MusicInfoActivity> weakReference;

        public MyOnErrorListener(MusicInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            MusicInfoActivity musicInfoActivity = weakReference.get();
            LogUtils.file("ErrorInfo: code=" + errorInfo.getCode() + "msg=" + errorInfo.getMsg() + "extra=" + errorInfo.getExtra());
        }
    }

    /**
     * Forwards info events only while the activity still exists; once it has been collected,
     * events are dropped.
     */
    private static class MyOnInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<MusicInfoActivity> weakReference;

        public MyOnInfoListener(MusicInfoActivity screenShowActivity) {
            weakReference = new WeakReference<MusicInfoActivity>(screenShowActivity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            MusicInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }

    private static class MyOnTrackReadyListener implements IPlayer.OnTrackReadyListener {

        public WeakReference<MusicInfoActivity> weakReference;

        public MyOnTrackReadyListener(MusicInfoActivity activity) {
            weakReference = new WeakReference<MusicInfoActivity>(activity);
        }

        @Override
        public void onTrackReady(MediaInfo mediaInfo) {
            MusicInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTrackReady(mediaInfo);
            }
        }
    }


    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<MusicInfoActivity> activityWeakReference;

        public MyPrepareListener(MusicInfoActivity activity) {
            activityWeakReference = new WeakReference<MusicInfoActivity>(activity);
        }

        @Override
        public void onPrepared() {
            MusicInfoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * Relays both network callbacks, which switch currentError between UnConnectInternet and
     * Normal.
     */
    private static class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<MusicInfoActivity> weakReference;

        public MyNetConnectedListener(MusicInfoActivity activity) {
            weakReference = new WeakReference<MusicInfoActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            MusicInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            MusicInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<MusicInfoActivity> activityWeakReference;

        public MyCompletionListener(MusicInfoActivity activity) {
            activityWeakReference = new WeakReference<MusicInfoActivity>(activity);
        }

        @Override
        public void onCompletion() {
            MusicInfoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * The from and currentMode arguments are ignored; updataOrientation decides the direction from
     * the current configuration.
     */
    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<MusicInfoActivity> weakReference;

        public MyOrientationChangeListener(MusicInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            MusicInfoActivity screenShowActivity = weakReference.get();
            if (screenShowActivity != null) {
                updataOrientation();
            }
        }
    }

    /**
     * Only CurrentPosition events count. Their extra value is saved in MusicCacheList so initPlay
     * can seek back to it when the same item is opened again.
     */
    private void onInfo(InfoBean bean) {
        if (bean.getCode() == InfoCode.CurrentPosition) {
            long mCurrentPosition = bean.getExtraValue();
            MusicCacheList.getInstance(this).setCurrentPosition(mCurrentPosition);
            Log.d(TAG, "onInfo: mCurrentPosition=[" + mCurrentPosition + "]");
        }
    }


    /**
     * Auto-advance happens only in the DEFAULT play type. position is incremented here and onNext
     * clamps it. With 5 items and position 4, position becomes 5, then onNext resets it to 4 and
     * calls switchPlayerState.
     */
    private void onCompletion() {
        if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.DEFAULT)) {
            position++;
            onNext();
        }
    }


    /**
     * The payload is ignored; the step back happens only while the cache type is "music", as
     * initView sets it.
     */
    @Subscribe(
            tags = {
                    @Tag("PRE")

            },
            thread = EventThread.MAIN_THREAD
    )
    public void pre(String data) {
        if (MusicCacheList.getInstance(this).getType().equals("music")) {
            onPre();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("NEXT")

            },
            thread = EventThread.MAIN_THREAD
    )
    public void next(String data) {
        // Unlike onCompletion, this clamps by itself and skips onNext when past the end. With 3
        // items and position 2, position becomes 3, is reset to 2, and nothing new loads.
        if (MusicCacheList.getInstance(this).getType().equals("music")) {
            position++;
            Log.d(TAG, "next: " + position);
            if (position <= MusicCacheList.getInstance(this).getMusicList().size() - 1) {
                onNext();
            } else {
                position = MusicCacheList.getInstance(this).getMusicList().size() - 1;
            }
        }
    }


    /**
     * Offline, no switch happens; the error tip is shown only in the STS play type.
     */
    private void onNext() {
        if (currentError == ErrorInfo.UnConnectInternet) {
            //没有网络时提示无法切换
            if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.STS)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", getResources().getString(R.string.alivc_net_disable));
            }
        } else {
            Log.d(TAG, "onNext: size=" + MusicCacheList.getInstance(this).getMusicList().size() + "position=" + position);
            // An in-range index loads that item: musicId is updated, the details request leads to
            // musicInfoData and then playback, and the comment page is rebuilt. The binding check
            // skips the web view after onDestroy has cleared it.
            if (position <= MusicCacheList.getInstance(this).getMusicList().size() - 1) {
                musicId = MusicCacheList.getInstance(this).getMusicBean(position).getId();
                mPresenter.getMusicInfoData(new MusicReq(musicId));
                if (null != binding) {
                    initVebView();
                }
            } else {
                // Past the end, position goes back to the last index and the player is handed
                // switchPlayerState.
                position = MusicCacheList.getInstance(this).getMusicList().size() - 1;
                mAliyunVodPlayerView.switchPlayerState();
            }
        }
    }

    /**
     * Steps back one item with the same offline rule as onNext.
     */
    private void onPre() {
        if (currentError == ErrorInfo.UnConnectInternet) {
            //没有网络时提示无法切换
            if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.STS)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", getResources().getString(R.string.alivc_net_disable));
            }
        } else {
            position--;
            // At the first item, 0 becomes -1, is reset to 0, and the method returns without
            // loading anything.
            if (position < 0) {
                position = 0;
                return;
            }
            Log.d(TAG, "onNext: size=" + MusicCacheList.getInstance(this).getMusicList().size() + "position=" + position);
            if (position >= 0) {
                musicId = MusicCacheList.getInstance(this).getMusicBean(position).getId();
                mPresenter.getMusicInfoData(new MusicReq(musicId));
                if (null != binding) {
                    initVebView();
                }
            }
        }
    }

    /**
     * Sets up a source the same way as initPlay, but reuses the existing urlSource and does no
     * resume seek, so initPlay must have created urlSource first.
     */
    private void changePlayVidSource(RecordsBean data) {
        if (mAliyunVodPlayerView != null) {
            String audioUrl;
            // URLs that contain "https" are used as they are; any other value goes through
            // DESUtils.decode first.
            if (data.getAudioUrl().contains("https")) {
                audioUrl = data.getAudioUrl();
            } else {
                audioUrl = DESUtils.decode(data.getAudioUrl());
            }
            mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            mCurrentVideoId = "";
            // .mp3 and .mp4 differ only in the cover flag passed to the player. Any other ending
            // leaves the source's URI as it was.
            if (audioUrl.endsWith(".mp3")) {
                mAliyunVodPlayerView.setConverViewShow(false);
                if (!TextUtils.isEmpty(audioUrl)) {
                    urlSource.setUri(audioUrl.contains("https") ? audioUrl : DESUtils.decode(audioUrl));
                }
            } else if (audioUrl.endsWith(".mp4")) {
                mAliyunVodPlayerView.setConverViewShow(true);
                if (!TextUtils.isEmpty(audioUrl)) {
                    urlSource.setUri(audioUrl.contains("https") ? audioUrl : DESUtils.decode(audioUrl));
                }
            }

            if (!TextUtils.isEmpty(data.getFaceUrl())) {
                mAliyunVodPlayerView.setCoverUri(data.getFaceUrl().contains("https") ? data.getFaceUrl() : DESUtils.decode(data.getFaceUrl()));
            }
            mAliyunVodPlayerView.setLocalSource(urlSource);
        }
    }

    private void onNetUnConnected() {
        currentError = ErrorInfo.UnConnectInternet;
    }

    private void onReNetConnected(boolean isReconnect) {
        currentError = ErrorInfo.Normal;

    }


    /**
     * Records the video id. If the prepared item is the last one in the cache, it asks for the
     * next page of 10 through "next_page". Example: 10 items at position 9 turns mCurrentPage 1
     * into 2 and posts MoreBookReq(classificationId, 2, 10).
     */
    private void onPrepared() {
        if (mAliyunVodPlayerView != null) {
            MediaInfo mediaInfo = mAliyunVodPlayerView.getMediaInfo();
            if (mediaInfo != null) {
                mCurrentVideoId = mediaInfo.getVideoId();
            }
            if (position == MusicCacheList.getInstance(this).getMusicList().size() - 1) {
                mCurrentPage++;
                RxBus.get().post("next_page", new MoreBookReq(classificationId, mCurrentPage, 10));
            }
        }
    }

    private void onTrackReady(MediaInfo info) {
        if (info != null) {
            if (info.getTotalBitrate() == 0) {
                List<TrackInfo> trackInfos = info.getTrackInfos();
                if (trackInfos.size() > 0) {
                    int mVideoBitrate = trackInfos.get(0).videoBitrate;
                }
            }
        }
    }

    /**
     * In landscape, back returns to portrait and consumes the event; in portrait it behaves as a
     * normal back press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                return super.onKeyDown(keyCode, event);

            } else {
                updataOrientation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The progress dialog is closed by musicInfoData or showError, whichever answers the request.
     */
    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getMusicInfoData(new MusicReq(musicId));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        // Chooses remove or add from the locally held isCollect; collectMusicRsp flips that value
        // on success.
        binding.ivCollect.setOnClickListener(view -> {
            if (null == isCollect) return;
            showDialog(getString(R.string.requesting));
            if (isCollect.equals("1")) {
                mPresenter.deleteMusicVoCollect(new MusicReq(musicId));
            } else {
                mPresenter.collectMusic(new MusicReq(musicId));
            }
        });
        // Sharing starts only after the points request succeeds, in shareIntegral.
        binding.toolbar.imgRight.setOnClickListener(view -> {
            showDialog(getString(R.string.requesting));
            mPresenter.shareGetIntegral(new ShareReq(AppConfig.MUSIC_SHARE));
        });
    }


    /**
     * Every link is loaded inside the same WebView instead of being handed elsewhere. The field is
     * set at construction, so it exists before initVebView passes it to AgentWeb.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("MusicInfoActivity", "shouldOverrideUrlLoading: " + url);
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Any presenter failure only closes the progress dialog; no message is shown here.
     */
    @Override
    public void showError(Throwable throwable) {
        dismissDialog();
    }

    /**
     * The binding is set to null last, so later callbacks that check it, such as musicInfoData and
     * onNext, skip their UI work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        mPresenter.detachView();
        if (null != mAgentWeb) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
        if (null != mWebView) {
            mWebView.destroy();
        }
        binding = null;
    }

    /**
     * Code 0 with data fills the UI, stores the collect state, starts playback and posts
     * SHOW_CONTENT with the cover, title and notification text. Code 424 sends the user to login
     * with the server message, and any other code shows that message as a toast. If the binding is
     * gone, the UI is skipped but playback still starts.
     */
    @Override
    public void musicInfoData(MusicInfoModel.MusicBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                if (null != binding) {
                    binding.tvMusicName.setText(bean.getData().getTitle());
                    binding.tvDate.setText(bean.getData().getCreateTime());
                    if (bean.getData().getIsCollect().equals("1")) {
                        binding.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon));
                    } else {
                        binding.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon_def));
                    }
                }
                isCollect = bean.getData().getIsCollect();
                initPlay(bean.getData().getAudioUrl(), bean.getData().getFaceUrl(), bean.getData().getTitle());
                RxBus.get().post("SHOW_CONTENT", new NotificationBean(bean.getData().getFaceUrl(), bean.getData().getTitle(), getString(R.string.notify_title_3)));
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Builds a new source from the URL using the same "https" or decode rule and extension check
     * as changePlayVidSource. It then resumes the position saved by onInfo when the cache still
     * holds this item's id.
     */
    private void initPlay(String url, String faceUrl, String title) {
        String audioUrl;
        urlSource = new UrlSource();
        if (url.contains("https")) {
            audioUrl = url;
        } else {
            audioUrl = DESUtils.decode(url);
        }
        mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(title) ? "" : title);
        mCurrentVideoId = "";
        if (audioUrl.endsWith(".mp3")) {
            mAliyunVodPlayerView.setConverViewShow(false);
            if (!TextUtils.isEmpty(audioUrl)) {
                urlSource.setUri(audioUrl.contains("https") ? audioUrl : DESUtils.decode(audioUrl));
            }
        } else if (audioUrl.endsWith(".mp4")) {
            mAliyunVodPlayerView.setConverViewShow(true);
            if (!TextUtils.isEmpty(audioUrl)) {
                urlSource.setUri(audioUrl.contains("https") ? audioUrl : DESUtils.decode(audioUrl));
            }
        }

        if (!TextUtils.isEmpty(faceUrl)) {
            mAliyunVodPlayerView.setCoverUri(faceUrl.contains("https") ? faceUrl : DESUtils.decode(faceUrl));
        }
        mAliyunVodPlayerView.setLocalSource(urlSource);

        // Example: leaving item A at a saved position of 42000 and reopening A seeks to 42000.
        // Opening B does no seek, and the cache id becomes B's.
        String musicId = MusicCacheList.getInstance(this).getMusicId();
        if (this.musicId.equals(musicId)) {
            mAliyunVodPlayerView.seekTo((int) MusicCacheList.getInstance(MusicInfoActivity.this).getCurrentPosition());
        }
        MusicCacheList.getInstance(this).setMusicId(this.musicId);
    }

    /**
     * On success the collect state is flipped locally without refetching details; other codes
     * follow the same 424 or toast handling as musicInfoData.
     */
    @Override
    public void collectMusicRsp(MusicInfoModel.MusicCollectBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            if (isCollect.equals("1")) {
                isCollect = "0";
                binding.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon_def));
                ToastManager.showToast(getResources().getString(R.string.collect_cancel));
            } else {
                isCollect = "1";
                binding.ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon));
                ToastManager.showToast(getResources().getString(R.string.collect_success));
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * The share path carries articleType=14 and the current musicId; results come back through
     * shareListener.
     */
    @Override
    public void shareIntegral(BaseBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            share(this, getString(R.string.share_music_title),
                    getString(R.string.share_music_description),
                    "&pagepath=sharePic&articleType=14&articleId=" + musicId,
                    shareListener);
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Each share outcome shows its toast through a RxTimerUtil.timer(800, ...) delay; onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 分享成功");
            new RxTimerUtil().timer(800, l -> {
                ToastManager.showToast(getString(R.string.share_success));
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            new RxTimerUtil().timer(800, l -> {
                ToastManager.showToast(getString(R.string.share_error));
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            new RxTimerUtil().timer(800, l -> {
                ToastManager.showToast(getString(R.string.share_cancel));
            });
        }
    };
}
