/*
 * Shows one course's play list in a player view with three tabs below it, resumes where the
 * learner stopped, and keeps progress in a local GreenDAO table. initData asks the presenter for
 * course data on a background thread. InfoData then fills the course and official tabs and calls
 * initPlay, which starts either the saved item at its saved position or item 0. Items can then
 * change through a list click (onCurseItemClick), playback completion, or the RxBus "PRE"/"NEXT"
 * events, and these paths share currentVidItemPosition, urlSource and mHaveReadBean. Player
 * callbacks reach the activity through small listener classes, and the back key or a player
 * rotation toggles fullscreen through updataOrientation.
 */
package com.weltevia.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.HaveReadBean;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.NotificationBean;
import com.weltevia.bean.PlayListBean;
import com.weltevia.bean.TabEntity;
import com.weltevia.databinding.ActivityAudioLectureInfoBinding;
import com.weltevia.mvp.contract.AudioLectureInfoContract;
import com.weltevia.mvp.model.AudioLectureInfoModel;
import com.weltevia.mvp.presenter.AudioLectureInfoPresenter;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.ui.fragment.ConsultFragment;
import com.weltevia.ui.fragment.CourseFragment;
import com.weltevia.ui.fragment.OfficialFragment;
import com.weltevia.ui.widgets.onCurseItemClickListener;
import com.weltevia.utils.DisplayUtils;
import com.weltevia.utils.GreenDaoHelper;
import com.weltevia.utils.LogUtils;
import com.weltevia.utils.ToastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音课程 详情
 */
public class AudioLectureInfoActivity extends BaseActivity implements AudioLectureInfoContract.IView, onCurseItemClickListener {

    private AudioLectureInfoPresenter mPresenter;
    private ActivityAudioLectureInfoBinding binding;
    /**
     * Cleared to an empty string on every source change and filled from the player's media info in
     * onPrepared.
     */
    private String mCurrentVideoId;
    /**
     * Created only in initPlay. changePlayVidSource and onCurseItemClick reuse it by setting a new
     * URI, so they rely on initPlay having run; when no branch sets a URI, the previous one stays.
     */
    private UrlSource urlSource;
    private CourseFragment courseFragment;
    private OfficialFragment officialFragment;
    /**
     * courseType starts as "0", but initParam overwrites it with whatever the extras hold.
     */
    private String courseId, courseName, courseType = "0";
    /**
     * Play list from the last successful InfoData; while it is null, onNext and onPre do nothing.
     */
    private List<PlayListBean> beanList;
    /**
     * Index into beanList of the item now loaded; moved by onNext, onPre, list clicks and the
     * resume lookup in initPlay.
     */
    private int currentVidItemPosition = 0;
    /**
     * Set to UnConnectInternet or Normal by the network listener; while offline, onNext and onPre
     * return without switching.
     */
    private ErrorInfo currentError;//错误的类型
    /**
     * Record that onInfo updates with each reported position; replaced on every item switch and on
     * resume.
     */
    private HaveReadBean mHaveReadBean;
    private Gson gson;
    /**
     * Comma-separated ids of items played in this activity. The first changePlayVidSource call
     * seeds it with the stored list, later calls only append, and it is passed to the course
     * fragment for display.
     */
    private StringBuffer builder;


    @Override
    protected void initParam(Bundle extras) {
        // extras must not be null here; any missing key leaves the matching field null.
        courseId = extras.getString("courseId");
        courseName = extras.getString("courseName");
        courseType = extras.getString("courseType");
    }

    @Override
    protected View getLayoutId() {
        // Presenter is created and attached here, before initView and initData use it, and
        // detached in onDestroy.
        mPresenter = new AudioLectureInfoPresenter();
        mPresenter.attachView(this);
        binding = ActivityAudioLectureInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        //给语音课堂发消息叫语音退出服务
        RxBus.get().post("audio_stop", "");
        RxBus.get().post("SHOW_CONTENT", new NotificationBean("", getString(R.string.notify_title_1), getString(R.string.notify_title_2)));
        ((BaseApplication) getApplicationContext()).registerRxBus(this);
        ((BaseApplication) getApplicationContext()).startService();
        //关闭有声书的通知的播放器
        ((BaseApplication) getApplicationContext()).stopBookNotifyService();
        // pre and next act only while this type is "audio", so a later screen that sets another
        // type makes this activity ignore those events.
        MusicCacheList.getInstance(this).setType("audio");
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);

        //初始化标题
        binding.toolbar.tvTitle.setText(getString(R.string.audio_lecture));

        //初始化播放器
        if (mAliyunVodPlayerView != null) {
            // Detaches the shared player view from any earlier parent so it can be added to rl1;
            // removeAllViews clears every child of that parent, not only the player.
            ViewGroup parent = (ViewGroup) mAliyunVodPlayerView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            binding.rl1.addView(mAliyunVodPlayerView);
        }
        //初始化播放器宽高
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.rl1.getLayoutParams();
        // Portrait player height of 210 dp; updataOrientation restores the same value when leaving
        // fullscreen.
        params1.height = DisplayUtils.dip2px(this, 210);
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // titles, fragments and mTabEntities are index-aligned, and size below must equal their
        // length of 3.
        String[] titles = {getString(R.string.course), getString(R.string.official), getString(R.string.interactive)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        courseFragment = new CourseFragment();
        officialFragment = new OfficialFragment();
        ConsultFragment interactiveFragment = new ConsultFragment();

        Bundle bundle = new Bundle();
        // Interactive tab URL built from the H5 address, the token with its first seven characters
        // dropped (an empty token gives ""), and the course id.
        bundle.putString("url", getString(R.string.audio_interactive_url,
                AppConfig.H5_Address,
                !TextUtils.isEmpty(AppConfig.TOKEN) ? AppConfig.TOKEN.substring(7) : "",
                courseId));
        interactiveFragment.setArguments(bundle);
        fragments.add(courseFragment);
        fragments.add(officialFragment);
        fragments.add(interactiveFragment);
        int size = 3;
        for (int i = 0; i < size; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        // Hands the three fragments to the tab layout with fl_frame as their container, then opens
        // the course tab.
        binding.tab.setTabData(mTabEntities, this, R.id.fl_frame, fragments);
        binding.tab.setCurrentTab(0);


        // Creates the player view through getPlayView when it is still null, so the setup calls
        // below have a view.
        if (mAliyunVodPlayerView == null) {
            getPlayView();//重新初始化一遍播放器
        }
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.setBack(false);
        // A courseType of "4" turns the traveling flag off; every other value turns it on.
        if (courseType.equals("4")) {
            mAliyunVodPlayerView.setIsTraveling(false);
        } else {
            mAliyunVodPlayerView.setIsTraveling(true);
        }
        // Each listener holds this activity through a weak reference and forwards the player
        // callback to a private handler here.
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnTrackReadyListener(new MyOnTrackReadyListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        //亮度保持同步
        float activityBrightness = BrightnessDialog.getActivityBrightness(this);
        mAliyunVodPlayerView.setScreenBrightness(activityBrightness);
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
        mAliyunVodPlayerView.enableNativeLog();
        mAliyunVodPlayerView.startNetWatch();

        // gson and builder must exist before InfoData reaches initPlay or changePlayVidSource,
        // which both use them.
        gson = new Gson();
        builder = new StringBuffer();
    }


    /**
     * Flips between fullscreen landscape and portrait based on the current orientation, not on any
     * argument, so each call toggles. Called by the back key in landscape and by the player's
     * orientation listener.
     */
    private void updataOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Immersive sticky flags hide the status and navigation bars while the player fills
            // the screen.
            mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            //设置view的布局，宽高
            LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams)
                    binding.rl1.getLayoutParams();
            // Player container fills the whole screen in landscape.
            aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The player's own back control is on only in fullscreen, while the toolbar and ll1
            // are hidden.
            mAliyunVodPlayerView.setBack(true);
            // binding is null after onDestroy, so this check lets a late rotation callback skip
            // the view changes.
            if (binding != null) {
                binding.toolbar.rlActionBar.setVisibility(View.GONE);
                binding.ll1.setVisibility(View.GONE);
            }

        } else {
            //显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置view的布局，宽高
            mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams)
                    binding.rl1.getLayoutParams();
            aliVcVideoViewLayoutParams.height = DisplayUtils.dip2px(this, 210);
            aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //这里就是让播放器显示回原来的大小
            mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            mAliyunVodPlayerView.setBack(false);
            if (binding != null) {
                binding.toolbar.rlActionBar.setVisibility(View.VISIBLE);
                binding.ll1.setVisibility(View.VISIBLE);
            }
        }
    }

    //记录当前播放进度
    private void onInfo(InfoBean infoBean) {
        // Only CurrentPosition reports are stored; other info codes are ignored.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            long position = infoBean.getExtraValue();
            if (mHaveReadBean != null) {
                Log.d(TAG, "onInfo: " + mHaveReadBean.getId());
                mHaveReadBean.setLaseTime(position);
                // Creation time is stored in seconds (milliseconds divided by 1000).
                mHaveReadBean.setCreatTime(System.currentTimeMillis() / 1000);
                // Writes on every position report, so the resume point is the last position
                // reported before leaving.
                GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().insertOrReplace(mHaveReadBean);
            }
            Log.d(TAG, "onInfo: mCurrentPosition=[" + position + "]");
        }
    }


    private void onCompletion() {
        // Auto-advances to the next item only in the DEFAULT play type.
        if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.DEFAULT)) {
            onNext();
        }
    }

    private void onNext() {
        // While offline no item is switched; in the STS play type an error tip is shown as well.
        if (currentError == ErrorInfo.UnConnectInternet) {
            if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.STS)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", getResources().getString(
                        R.string.alivc_net_disable));
            }
            return;
        }
        if (beanList != null) {
            // Does not wrap at the end. Example: with 3 items at position 2, it becomes 3, 3 > 2
            // reverts it to 2, and playback pauses.
            currentVidItemPosition += 1;
            if (currentVidItemPosition > beanList.size() - 1) {
                currentVidItemPosition -= 1;
                mAliyunVodPlayerView.pause();
                return;
            }
            if (beanList.size() > 0) {
                PlayListBean votLisBean = beanList.get(currentVidItemPosition);
                if (votLisBean != null) {
                    //重新组装播放源，点击下一个视频
                    changePlayVidSource(votLisBean);
                }
            }
        }

    }

    private void onPre() {
        if (currentError == ErrorInfo.UnConnectInternet) {
            if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.STS)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", getResources().getString(
                        R.string.alivc_net_disable));
            }
            return;
        }
        if (beanList != null) {
            // Wraps to the last item. Example: with 3 items at position 0, it becomes -1 and then
            // 2. With an empty list it becomes -1 and the size check below skips loading.
            currentVidItemPosition -= 1;
            if (currentVidItemPosition < 0) {
                currentVidItemPosition = beanList.size() - 1;
            }
            if (beanList.size() > 0) {
                PlayListBean votLisBean = beanList.get(currentVidItemPosition);
                if (votLisBean != null) {
                    //重新组装播放源，切换到上一个视频
                    changePlayVidSource(votLisBean);
                }
            }
        }
    }

    /**
     * @explain 通知栏的上一个/下一个操作
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("PRE")})
    public void pre(String aliyunScreenMode) {
        // Runs on the main thread and acts only while the shared cache type is "audio", as set in
        // initView.
        if (MusicCacheList.getInstance(this).getType().equals("audio"))
            onPre();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("NEXT")})
    public void next(String aliyunScreenMode) {
        if (MusicCacheList.getInstance(this).getType().equals("audio"))
            onNext();
    }

    /**
     * 功能：指定资源id，切换到该资源地址
     *
     * @param mPlayListBean 要播放视频资源实体类
     */
    private void changePlayVidSource(PlayListBean mPlayListBean) {
        // Marks the item as played and last played, stores it with position 0, then loads its URL
        // and cover and refreshes the course list.
        if (mAliyunVodPlayerView != null) {
            // Copies the play item into a HaveReadBean through a JSON round trip, so fields with
            // matching names carry over.
            String json = gson.toJson(mPlayListBean);
            // Row 0, when present, is treated as the course record. With no saved row the played
            // list starts empty.
            List<HaveReadBean> readBeans = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().queryRaw(" where COURSE_ID = ?", mPlayListBean.getCourseId());
            String readIds = readBeans.isEmpty() ? "," : readBeans.get(0).getId();
            // Wraps a stored list in commas for exact id matching. Example: "3,5" becomes ",3,5,";
            // a value already ending in "," is kept unchanged.
            if (!readIds.endsWith(",")) {
                readIds = "," + readIds + ",";
            }
            HaveReadBean mHaveReadBean = gson.fromJson(json, HaveReadBean.class);
            mHaveReadBean.setLastPlay(mPlayListBean.getId());
            // Example: stored ",3,5," and new id 7 on an empty builder gives ",3,5,7,"; a later
            // switch to 9 only appends, giving ",3,5,7,9,".
            if (!readIds.contains("," + mPlayListBean.getId() + ",")) {
                if (builder.length() == 0) {
                    mHaveReadBean.setId(builder.append(readIds).append(
                            mPlayListBean.getId()).append(",").toString());
                } else {
                    mHaveReadBean.setId(builder.append(mPlayListBean.getId()).append(",").toString());
                }
            } else {
                // An item already in the stored list keeps the stored id string unchanged.
                mHaveReadBean.setId(readBeans.get(0).getId());
            }
            // A switched-to item starts at position 0, and onInfo then updates it.
            mHaveReadBean.setLaseTime(0L);
            mHaveReadBean.setCreatTime(System.currentTimeMillis() / 1000);
            this.mHaveReadBean = mHaveReadBean;
            GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().insertOrReplace(mHaveReadBean);
            mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(courseName) ? "" : courseName);
            mCurrentVideoId = "";

            // Language 1 loads the video URL with the cover view shown; 2 loads the audio URL with
            // it hidden. Any other value keeps the previous URI.
            if (mPlayListBean.getCourseLanguage() == 1) {//视频
                mAliyunVodPlayerView.setConverViewShow(true);
                if (!TextUtils.isEmpty(mPlayListBean.getVideoUrl())) {
                    // URLs containing "https" are used as they are; any other string goes through
                    // DESUtils.decode first. The same rule applies to every URL in this file.
                    urlSource.setUri(mPlayListBean.getVideoUrl().contains("https") ?
                            mPlayListBean.getVideoUrl() :
                            DESUtils.decode(mPlayListBean.getVideoUrl()));
                }
            } else if (mPlayListBean.getCourseLanguage() == 2) {//音频
                mAliyunVodPlayerView.setConverViewShow(false);
                if (!TextUtils.isEmpty(mPlayListBean.getAudioUrl())) {
                    urlSource.setUri(mPlayListBean.getAudioUrl().contains("https") ?
                            mPlayListBean.getAudioUrl() :
                            DESUtils.decode(mPlayListBean.getAudioUrl()));
                }
            }

            //设置封面
            if (!TextUtils.isEmpty(mPlayListBean.getFaceUrl())) {
                mAliyunVodPlayerView.setCoverUri(mPlayListBean.getFaceUrl().contains("https") ?
                        mPlayListBean.getFaceUrl() :
                        DESUtils.decode(mPlayListBean.getFaceUrl()));
            }
            // Hands the reused urlSource, now holding the new URI, back to the player.
            mAliyunVodPlayerView.setLocalSource(urlSource);
            try {
                // Errors from the fragment update are only printed; the new source is already set.
                courseFragment.updateCourseData(beanList, builder, courseType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void onNetUnConnected() {
        // Makes onNext and onPre return early until onReNetConnected clears it.
        currentError = ErrorInfo.UnConnectInternet;
    }


    private void onReNetConnected(boolean isReconnect) {
        // Any reconnect clears the offline state, whatever isReconnect holds.
        currentError = ErrorInfo.Normal;
    }

    private void onPrepared() {
        if (mAliyunVodPlayerView != null) {
            MediaInfo mediaInfo = mAliyunVodPlayerView.getMediaInfo();
            if (mediaInfo != null) {
                // Records the prepared media's video id when the player reports media info.
                mCurrentVideoId = mediaInfo.getVideoId();
            }
        }
    }

    private void onTrackReady(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            if (mediaInfo.getTotalBitrate() == 0) {
                List<TrackInfo> trackInfoList = mediaInfo.getTrackInfos();
                if (trackInfoList.size() > 0) {
                    int videoBitrate = trackInfoList.get(0).videoBitrate;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back in portrait uses the default handling. In landscape it returns to portrait
                // and consumes the key.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    // 切换竖屏
                    updataOrientation();
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
        //开启网络线程请求数据
        showDialog(getString(R.string.requesting));
        // Request runs off the main thread. The result comes back through InfoData or showError,
        // and both dismiss this dialog.
        new Thread(() -> mPresenter.getInfoData(new GetOrderPayStatusReq(courseId))).start();
    }

    @Override
    protected void initListener() {
        // Toolbar back arrow closes the screen.
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());
    }


    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter detached, then binding cleared; updataOrientation checks binding for null
        // after this.
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void InfoData(AudioLectureInfoModel.Bean bean) {
        dismissDialog();
        // Code 0 loads the data, 424 hands the message to the presenter's login flow, and any
        // other code shows the message as a toast.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                beanList = bean.getData().getPlayList();
                try {
                    // Course list is refreshed before initPlay, with builder still empty on the
                    // first load.
                    courseFragment.updateCourseData(beanList, builder, courseType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                officialFragment.updateInformationData(bean.getData().getInformationList());
                initPlay();
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    private void initPlay() {
        // A fresh urlSource is made before the empty-list check, so later switches always have an
        // object to reuse.
        urlSource = new UrlSource();
        // Reads item 0. An empty play list leaves nothing to play.
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        // Looks up the saved record by the course id of the first item.
        List<HaveReadBean> readBeans = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao().queryRaw(" where COURSE_ID = ?", beanList.get(0).getCourseId());
        // First play for the course: there is no saved row or no last item. Playback starts at
        // item 0 from the beginning using its video URL, or its audio URL when there is no video
        // URL. Nothing is stored until onInfo reports a position.
        if (readBeans.size() == 0 || readBeans.get(0).getLastPlay() == null) {//第一次来播放
            String json = gson.toJson(beanList.get(0));
            HaveReadBean mHaveReadBean = gson.fromJson(json, HaveReadBean.class);
            mHaveReadBean.setLastPlay(beanList.get(0).getId());
            mHaveReadBean.setLaseTime(0L);
            mHaveReadBean.setCreatTime(System.currentTimeMillis() / 1000);
            // Kept only in memory here; onInfo stores it with the first position report.
            this.mHaveReadBean = mHaveReadBean;

            // Cover uses the first item's face URL, decoded when it has no "https".
            if (!TextUtils.isEmpty(beanList.get(0).getFaceUrl())) {
                mAliyunVodPlayerView.setCoverUri(beanList.get(0).getFaceUrl().contains("https") ?
                        beanList.get(0).getFaceUrl() :
                        DESUtils.decode(beanList.get(0).getFaceUrl()));
            }
            mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(courseName) ? "" : courseName);
            mCurrentVideoId = "";
            if (!TextUtils.isEmpty(beanList.get(0).getVideoUrl())) {
                urlSource.setUri(beanList.get(0).getVideoUrl().contains("https") ?
                        beanList.get(0).getVideoUrl() :
                        DESUtils.decode(beanList.get(0).getVideoUrl()));
            } else if (!TextUtils.isEmpty(beanList.get(0).getAudioUrl())) {
                urlSource.setUri(beanList.get(0).getAudioUrl().contains("https") ?
                        beanList.get(0).getAudioUrl() :
                        DESUtils.decode(beanList.get(0).getAudioUrl()));
            }
            mAliyunVodPlayerView.setLocalSource(urlSource);
            return;
        } else {
            // Resume: the saved row becomes the current record that onInfo updates.
            mHaveReadBean = readBeans.get(0);
        }
        // Finds the item whose id equals the saved last-played id. Example: ids a, b, c with last
        // play b gives position 1. With no match the position keeps its earlier value, 0 on first
        // load.
        for (int i = 0; i < beanList.size(); i++) {
            if (mHaveReadBean.getLastPlay().equals(beanList.get(i).getId())) {//找到保存最后播放那条

                this.currentVidItemPosition = i;
                break;
            }
        }
        mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(courseName) ? "" : courseName);
        mCurrentVideoId = "";
        // Chooses video or audio by the saved row's language rather than the item's; any other
        // value leaves the URI unset.
        if (readBeans.get(0).getCourseLanguage() == 1) {//视频
            mAliyunVodPlayerView.setConverViewShow(true);
            if (!TextUtils.isEmpty(beanList.get(currentVidItemPosition).getVideoUrl())) {
                urlSource.setUri(beanList.get(currentVidItemPosition).getVideoUrl().contains("https") ?
                        beanList.get(currentVidItemPosition).getVideoUrl() :
                        DESUtils.decode(beanList.get(currentVidItemPosition).getVideoUrl()));
            }
        } else if (readBeans.get(0).getCourseLanguage() == 2) {//音频
            mAliyunVodPlayerView.setConverViewShow(false);
            if (!TextUtils.isEmpty(beanList.get(currentVidItemPosition).getAudioUrl())) {
                urlSource.setUri(beanList.get(currentVidItemPosition).getAudioUrl().contains("https") ?
                        beanList.get(currentVidItemPosition).getAudioUrl() :
                        DESUtils.decode(beanList.get(currentVidItemPosition).getAudioUrl()));
            }
        }
        if (!TextUtils.isEmpty(beanList.get(currentVidItemPosition).getFaceUrl())) {
            mAliyunVodPlayerView.setCoverUri(beanList.get(currentVidItemPosition).getFaceUrl().contains("https") ?
                    beanList.get(currentVidItemPosition).getFaceUrl() :
                    DESUtils.decode(beanList.get(currentVidItemPosition).getFaceUrl()));
        }
        mAliyunVodPlayerView.setLocalSource(urlSource);
        // Seeks to the saved laseTime cast to int, after the source is set.
        mAliyunVodPlayerView.seekTo(readBeans.get(0).getLaseTime().intValue());
    }


    /**
     * 列表点击item 重新组装数据，更换播放地址
     */
    @Override
    public void onCurseItemClick(HaveReadBean mHaveReadBean, PlayListBean info, int position) {
        // List click: takes the record and position from the course fragment. Nothing is stored
        // here; onInfo stores the record with its first position report.
        this.currentVidItemPosition = position;
        this.mHaveReadBean = mHaveReadBean;
        mAliyunVodPlayerView.setTitle(TextUtils.isEmpty(courseName) ? "" : courseName);
        mCurrentVideoId = "";

        // Same language rule as changePlayVidSource: 1 video with cover view, 2 audio without, any
        // other value keeps the previous URI.
        if (info.getCourseLanguage() == 1) {//视频
            mAliyunVodPlayerView.setConverViewShow(true);
            if (!TextUtils.isEmpty(info.getVideoUrl())) {
                urlSource.setUri(info.getVideoUrl().contains("https") ?
                        info.getVideoUrl() :
                        DESUtils.decode(info.getVideoUrl()));
            }
        } else if (info.getCourseLanguage() == 2) {//音频
            mAliyunVodPlayerView.setConverViewShow(false);
            if (!TextUtils.isEmpty(info.getAudioUrl())) {
                urlSource.setUri(info.getAudioUrl().contains("https") ?
                        info.getAudioUrl() :
                        DESUtils.decode(info.getAudioUrl()));
            }
        }

        //设置封面
        if (!TextUtils.isEmpty(info.getFaceUrl())) {
            mAliyunVodPlayerView.setCoverUri(info.getFaceUrl().contains("https") ?
                    info.getFaceUrl() :
                    DESUtils.decode(info.getFaceUrl()));
        }
        mAliyunVodPlayerView.setLocalSource(urlSource);
    }

    /**
     * Static nested listeners hold the activity weakly, so the player's reference to them does not
     * keep a finished activity reachable; once it is gone, callbacks are dropped.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<AudioLectureInfoActivity> activityWeakReference;

        public MyPrepareListener(AudioLectureInfoActivity mainActivity) {
            activityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void onPrepared() {
            AudioLectureInfoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * Forwards track-ready media info to the activity while it is still reachable.
     */
    private static class MyOnTrackReadyListener implements IPlayer.OnTrackReadyListener {
        public WeakReference<AudioLectureInfoActivity> weakReference;

        public MyOnTrackReadyListener(AudioLectureInfoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTrackReady(MediaInfo mediaInfo) {
            AudioLectureInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTrackReady(mediaInfo);
            }
        }
    }

    /**
     * Forwards both reconnect and disconnect events, which set and clear currentError.
     */
    private static class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<AudioLectureInfoActivity> weakReference;

        public MyNetConnectedListener(AudioLectureInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            AudioLectureInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            AudioLectureInfoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }

    }

    /**
     * Forwards playback completion, which may auto-advance through onCompletion.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AudioLectureInfoActivity> activityWeakReference;

        public MyCompletionListener(AudioLectureInfoActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AudioLectureInfoActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * Forwards info reports; onInfo keeps only the position ones.
     */
    private static class MyOnInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<AudioLectureInfoActivity> weakReference;

        public MyOnInfoListener(AudioLectureInfoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AudioLectureInfoActivity audioLectureInfoActivity = weakReference.get();
            if (audioLectureInfoActivity != null) {
                audioLectureInfoActivity.onInfo(infoBean);
            }
        }
    }


    /**
     * Writes the player's error code, message and extra to the log file; the screen and playback
     * state are not changed here.
     */
    private class MyOnErrorListener implements IPlayer.OnErrorListener {

        private final WeakReference<AudioLectureInfoActivity> weakReference;

        public MyOnErrorListener(AudioLectureInfoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            AudioLectureInfoActivity audioLectureInfoActivity = weakReference.get();
            LogUtils.file("ErrorInfo: code=" + errorInfo.getCode() + "msg=" + errorInfo.getMsg()
                    + "extra=" + errorInfo.getExtra());
        }
    }

    /**
     * Inner class, so it calls the enclosing activity's updataOrientation directly whenever the
     * weak reference is still set. The from and currentMode arguments are not consulted.
     */
    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<AudioLectureInfoActivity> weakReference;

        public MyOrientationChangeListener(AudioLectureInfoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            AudioLectureInfoActivity audioLectureInfoActivity = weakReference.get();

            if (audioLectureInfoActivity != null) {
                updataOrientation();
            }
        }
    }
}
