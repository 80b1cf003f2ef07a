/*
 * Plays one video chosen by the "id" extra, with three tabs beneath the player. initView posts
 * "audio_stop" and a notification on RxBus, builds the tabs and creates an AliyunVodPlayerView
 * inside rl1. The tabs are an OfficialFragment plus two ConsultFragments that load web pages built
 * from AppConfig.H5_Address and the id. initData then requests the video, and videoData passes the
 * information list to the official tab and the first playlist entry's cover and URL to the player.
 * Player callbacks arrive through nested listener classes that hold weak references to the
 * activity. updataOrientation switches between a 210dp portrait strip that keeps the toolbar and
 * tabs and a full-screen landscape player; in landscape, the back key returns to portrait instead
 * of leaving.
 */
package com.weltevia.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.aliyun.player.IPlayer;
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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hwangjr.rxbus.RxBus;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.NotificationBean;
import com.weltevia.bean.TabEntity;
import com.weltevia.databinding.ActivityVideoPlayBinding;
import com.weltevia.mvp.contract.VideoPlayContract;
import com.weltevia.mvp.model.VideoPlayModel;
import com.weltevia.mvp.presenter.VideoPlayPresenter;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.ui.fragment.ConsultFragment;
import com.weltevia.ui.fragment.OfficialFragment;
import com.weltevia.utils.DisplayUtils;
import com.weltevia.utils.ToastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity implements VideoPlayContract.IView {

    private ActivityVideoPlayBinding binding;
    private VideoPlayPresenter mPresenter;
    /**
     * Kept so videoData can hand it the information list. The two web tabs need no field because
     * their URLs are fixed when they are created.
     */
    private OfficialFragment officialFragment;
    /**
     * Set by the network callbacks: UnConnectInternet when the connection is lost and Normal on
     * reconnection.
     */
    private ErrorInfo currentError;
    private AliyunVodPlayerView mAliyunPlayerView;
    private String id;
    private String title;
    /**
     * Compared with "1" without a null check in initAliyunPlayerView, so the caller must supply
     * it; "1" makes the player loop.
     */
    private String status;
    /**
     * Reset to "" whenever videoData sets a new source, and filled in onPrepared from the player's
     * media info.
     */
    private String mCurrentVideoId;

    @Override
    protected void initParam(Bundle param) {
        id = param.getString("id");
        title = param.getString("title");
        status = param.getString("status");
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new VideoPlayPresenter();
        mPresenter.attachView(this);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Both bus posts and the MusicCacheList type change to "video" happen before any player
        // view exists.
        RxBus.get().post("audio_stop", "");
        RxBus.get().post("SHOW_CONTENT", new NotificationBean("",getString(R.string.notify_title_1), getString(R.string.notify_title_2)));
        MusicCacheList.getInstance(this).setType("video");
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.health_talk));
        // Portrait size of the player container is 210dp high and full width. The same values are
        // applied again in initAliyunPlayerView and when updataOrientation returns to portrait.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.rl1.getLayoutParams();
        ll.height = DisplayUtils.dip2px(this,210);
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Titles and fragments are added in the same order, so tab 0 is official, tab 1 is
        // interactive and tab 2 is tips. The three lists line up by position.
        String[] sTitles = {getString(R.string.official), getString(R.string.interactive), getString(R.string.tip_tips)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        officialFragment = new OfficialFragment();
        fragments.add(officialFragment);
        ConsultFragment consultFragment = new ConsultFragment();
        Bundle bundle = new Bundle();
        String token;
        if(!TextUtils.isEmpty(AppConfig.TOKEN)) {
            // A non-empty token loses its first seven characters before it goes into the URL, so
            // it must be at least that long or substring throws StringIndexOutOfBoundsException.
            // An empty token leaves the token slot blank.
            token = AppConfig.TOKEN.substring(7);
        } else {
            token = "";
        }
        // The interactive page URL is formatted from the string resource with the H5 address, the
        // token and the video id, in that order.
        bundle.putString("url", getString(R.string.video_interactive_url,  AppConfig.H5_Address, token, id));
        consultFragment.setArguments(bundle);
        fragments.add(consultFragment);

        ConsultFragment tipsFragment = new ConsultFragment();
        Bundle bundle2 = new Bundle();
        // The tips page URL takes only the H5 address and the id, with no token.
        bundle2.putString("url", getString(R.string.tip_url, AppConfig.H5_Address,id));
        tipsFragment.setArguments(bundle2);
        fragments.add(tipsFragment);
        for (String str : sTitles) {
            tabEntities.add(new TabEntity(str, 0, 0));
        }
        binding.tab.setTabData(tabEntities, this, R.id.fl_frame, fragments);
        binding.tab.setCurrentTab(0);

        // The player view is created last, after the tabs, and it must exist before videoData uses
        // mAliyunPlayerView.
        initAliyunPlayerView();
    }

    private void initAliyunPlayerView() {
        if (mAliyunPlayerView == null) {
            getPlayView();
        }
        mAliyunVodPlayerView.pause();
        // A new player view is built on each call and then added to rl1.
        mAliyunPlayerView = new AliyunVodPlayerView(this);
        ViewParent parent = mAliyunPlayerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        binding.rl1.addView(mAliyunPlayerView);
        // The container's layout params are set back to the 210dp portrait size after the view is
        // added.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.rl1.getLayoutParams();
        ll.height = DisplayUtils.dip2px(this,210);
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mAliyunPlayerView.setKeepScreenOn(true);
        mAliyunPlayerView.setTheme(Theme.Blue);
        // Auto play is switched on here, and onStop switches it off again.
        mAliyunPlayerView.setAutoPlay(true);
        // There is no back button in portrait. updataOrientation turns it on in landscape and off
        // again on the way back.
        mAliyunPlayerView.setBack(false);
        mAliyunPlayerView.setIsTraveling(false);
        mAliyunPlayerView.setConverViewShow(true);
        // Only status "1" turns looping on; any other value leaves the player's default unchanged.
        if(status.equals("1")) {
            mAliyunPlayerView.setLoop(true);
        }

        // Each player callback passes through a small listener object that forwards to a private
        // method of this activity.
        mAliyunPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunPlayerView.setOnTrackReadyListener(new MyOnTrackReadyListener(this));
        mAliyunPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        // 亮度初始化为当前Activity的亮度
        mAliyunPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        mAliyunPlayerView.setOnInfoListener(new MyOnInfoListener(this));

        // 开启日志
        mAliyunPlayerView.enableNativeLog();
        // 开始网络状态监听
        mAliyunPlayerView.startNetWatch();
    }


    /**
     * Being static, it reaches the activity only through the weak reference, so callbacks that
     * arrive after the activity has been collected are dropped. MyCompletionListener,
     * MyOnInfoListener and MyOnTrackReadyListener follow the same pattern.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {

        private WeakReference<VideoPlayActivity> activityWeakReference;

        public MyPrepareListener(VideoPlayActivity activity) {
            activityWeakReference = new WeakReference<VideoPlayActivity>(activity);
        }

        @Override
        public void onPrepared() {
            VideoPlayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<VideoPlayActivity> activityWeakReference;

        public MyCompletionListener(VideoPlayActivity activity) {
            activityWeakReference = new WeakReference<VideoPlayActivity>(activity);
        }

        @Override
        public void onCompletion() {
            VideoPlayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private static class MyOnInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<VideoPlayActivity> weakReference;

        public MyOnInfoListener(VideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            VideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }
    private static class MyOnTrackReadyListener implements IPlayer.OnTrackReadyListener {

        public WeakReference<VideoPlayActivity> weakReference;
        public MyOnTrackReadyListener(VideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onTrackReady(MediaInfo mediaInfo) {
            VideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTrackReady(mediaInfo);
            }
        }
    }

    private void onCompletion() {

    }

    /**
     * Every orientation change the player reports toggles the layout through updataOrientation.
     * fromPortrait and currentMode are not consulted; the direction comes from the current
     * configuration.
     */
    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<VideoPlayActivity> weakReference;

        public MyOrientationChangeListener(VideoPlayActivity weakReference) {
            this.weakReference = new WeakReference<VideoPlayActivity>(weakReference);
        }

        @Override
        public void orientationChange(boolean fromPortrait, AliyunScreenMode currentMode) {

            VideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                updataOrientation();
            }
        }
    }

    private void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            long extraValue = infoBean.getExtraValue();
        }
    }

    private void onNetUnConnected() {

        currentError = ErrorInfo.UnConnectInternet;
    }

    private void onReNetConnected(boolean isReconnect) {

        currentError = ErrorInfo.Normal;
    }


    /**
     * Forwards loss and return of the network to the methods above, which only update
     * currentError.
     */
    private class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<VideoPlayActivity> weakReference;

        public MyNetConnectedListener(VideoPlayActivity activity) {
            weakReference = new WeakReference<VideoPlayActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            VideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }

        }

        @Override
        public void onNetUnConnected() {
            VideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    private void onTrackReady(MediaInfo mediaInfo) {

        if (mediaInfo != null) {
            long totalBitrate = mediaInfo.getTotalBitrate();
            if (totalBitrate == 0) {
                //说明没有多码率。
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                if (trackInfos.size() > 0) {
                    TrackInfo trackInfo = trackInfos.get(0);
                    int videoBitrate = trackInfo.videoBitrate;

                }
            }
        }


    }


    /**
     * Runs once the player is prepared. If the view was nulled in onDestroy or has no media info,
     * mCurrentVideoId keeps the "" that videoData set.
     */
    private void onPrepared() {
        if (mAliyunPlayerView != null) {
            MediaInfo mediaInfo = mAliyunPlayerView.getMediaInfo();
            if (mediaInfo != null) {
                mCurrentVideoId = mediaInfo.getVideoId();
            }
        }
    }

    @Override
    protected void initData() {
        // The dialog shown here is dismissed in videoData or in showError.
        showDialog(getString(R.string.requesting));
        // The video id is sent inside a GetOrderPayStatusReq.
        mPresenter.getVideoData(new GetOrderPayStatusReq(id));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In portrait, back keeps its default handling and the screen closes. In landscape it only
        // switches back to portrait and returns true to consume the key, so a full-screen viewer
        // presses back once to reach the 210dp strip and again to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            int currentOrientation = getResources().getConfiguration().orientation;

            boolean requestScrren = currentOrientation == Configuration.ORIENTATION_PORTRAIT;

            if (requestScrren) {
                return super.onKeyDown(keyCode, event);
            } else {
                updataOrientation();
                return true;
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void updataOrientation() {

        //切换横竖屏
        int currentOrientation = getResources().getConfiguration().orientation;
        // The direction comes from the configuration's current orientation, so each call flips it:
        // portrait goes to full-screen landscape, and anything else goes to portrait.
        boolean requestScrren = currentOrientation == Configuration.ORIENTATION_PORTRAIT;
        if (requestScrren) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // FLAG_FULLSCREEN on the window hides the status bar. The system UI flags below also
            // hide the navigation bar, and IMMERSIVE_STICKY lets bars that are swiped in hide
            // again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //设置全屏显示View的UI
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            mAliyunPlayerView.setSystemUiVisibility(option);

            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.rl1.getLayoutParams();
            // The container fills the screen in both directions, and the toolbar and ll1 are
            // hidden so that only the player remains visible.
            ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ll.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mAliyunPlayerView.setBack(true);
            binding.toolbar.rlActionBar.setVisibility(View.GONE);
            binding.ll1.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            //取消全屏设置
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //退出系统全屏后设置为非全屏显示
            mAliyunPlayerView.setSystemUiVisibility(View.VISIBLE);

            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.rl1.getLayoutParams();
            // Restores the 210dp portrait strip and switches the player to its small screen mode
            // before the toolbar and tabs are shown again.
            ll.height = DisplayUtils.dip2px(this,210);
            ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mAliyunPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            mAliyunPlayerView.setBack(false);
            binding.toolbar.rlActionBar.setVisibility(View.VISIBLE);
            binding.ll1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunPlayerView != null) {
            // Auto play is turned off before the player's own onStop is called.
            mAliyunPlayerView.setAutoPlay(false);
            mAliyunPlayerView.onStop();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is destroyed and the field is nulled, so the null check in onPrepared skips
        // any callback that arrives late.
        if (mAliyunPlayerView != null) {
            mAliyunPlayerView.onDestroy();
            mAliyunPlayerView = null;
        }
        // Detaches the presenter attached in getLayoutId and drops the binding.
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        // Only hides the request dialog; the player is left without a source.
        dismissDialog();
    }

    @Override
    public void videoData(VideoPlayModel.Bean bean) {
        dismissDialog();
        // Code 0 reads the first playlist entry, so the list must hold at least one item. Code 424
        // sends the user to login, and any other code is shown as a toast.
        if (bean.getCode() == 0) {
            officialFragment.updateInformationData(bean.getData().getInformationList());
            // A cover URL that contains "https" anywhere is used as it is, and any other value
            // goes through DESUtils.decode first. A value beginning with https is therefore passed
            // straight through, while one without it is decoded.
            mAliyunPlayerView.setCoverUri(bean.getData().getPlayList().get(0).getFaceUrl().contains("https") ? bean.getData().getPlayList().get(0).getFaceUrl() : DESUtils.decode(bean.getData().getPlayList().get(0).getFaceUrl()));
            mAliyunPlayerView.setTitle(title);
            UrlSource source = new UrlSource();
            // Cleared here so onPrepared can fill it in from the new source.
            mCurrentVideoId = "";
            // The video URL follows the same rule as the cover: used as it is when it contains
            // "https", decoded otherwise.
            source.setUri(bean.getData().getPlayList().get(0).getVideoUrl().contains("https") ? bean.getData().getPlayList().get(0).getVideoUrl() : DESUtils.decode(bean.getData().getPlayList().get(0).getVideoUrl()));

            // The URL source is handed to the player, which has had auto play switched on since
            // initAliyunPlayerView.
            mAliyunPlayerView.setLocalSource(source);
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }
}
