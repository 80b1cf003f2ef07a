/*
 * Plays audiobook chapters in the background with one MediaPlayer, driven by RxBus commands
 * delivered on the main thread (create, play, pause, stop, seek, previous, next, replay). The
 * playlist is held here, but the position, the source URL and the current chapter's identity live
 * in static AppConfig fields shared with the screens. createPlay or a track change calls play(),
 * which resets the player and prepares it asynchronously. onPrepared then checks the purchase
 * flag, starts playback and runs a one-second progress timer. onCompletion moves to the next item
 * and calls play() again. State goes out through "MY_BROADCAST" intents and RxBus posts.
 */
package com.weltevia.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.aliyun.player.alivcplayerexpand.util.DESUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.AudioPlayTime;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.NotificationBean;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.contract.AudioBookInfoContract;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.mvp.presenter.AudioBookInfoPresenter;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.ui.activity.AudioBookActivity;
import com.weltevia.ui.activity.AudioBookInfoActivity;
import com.weltevia.ui.activity.AudioBookPlayActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MoreAudioBookActivity;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.utils.ToastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyAudioBookService extends Service implements AudioBookInfoContract.IView {
    private final String TAG = getClass().getSimpleName();//书籍播放
    private MediaPlayer mMediaPlayer;
    /**
     * Posts progress once a second. It is cancelled on every track change, stop and destroy, and
     * is recreated only in onPrepared.
     */
    private Timer timer;
    /**
     * One object is reused for every progress tick, so PrePlay can seek back to the last reported
     * position.
     */
    private AudioPlayTime playTime;
    private AudioBookInfoPresenter mPresenter;
    /**
     * Number of chapters asked for each time another page is fetched while the last playlist item
     * is playing.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Indexed by AppConfig.pos. It is rebuilt from MusicCacheList by createPlay, PrePlay and each
     * successful page fetch.
     */
    private List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> PlaylistBeans = new ArrayList<>();//播放列表

    public MyAudioBookService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: " + "MyAudioBookService()");
        // Registration lets the @Subscribe methods receive commands; onDestroy undoes it.
        RxBus.get().register(this);
        mPresenter = new AudioBookInfoPresenter();
        // Attaching the view routes the presenter's page results to PlayAudioBookChapterData.
        mPresenter.attachView(this);
        playTime = new AudioPlayTime();
        // The player is created once per service and reused through reset() in play().
        initMediaPlay();
    }

    private void initMediaPlay() {
        mMediaPlayer = new MediaPlayer();
        MediaPlayerListener mediaPlayerListener = new MediaPlayerListener();
        mMediaPlayer.setOnPreparedListener(mediaPlayerListener);
        mMediaPlayer.setOnCompletionListener(mediaPlayerListener);
    }

    /**
     * The dialog appears only when one of five screens is in front and cannot be dismissed by back
     * or outside taps. Its positive button closes the front screen only when that screen is the
     * play screen.
     */
    private void showNotPayDialog() {
        if (AppManager.getInstance().currentActivity() instanceof AudioBookPlayActivity
                || AppManager.getInstance().currentActivity() instanceof MainActivity
                || AppManager.getInstance().currentActivity() instanceof AudioBookInfoActivity
                || AppManager.getInstance().currentActivity() instanceof AudioBookActivity
                || AppManager.getInstance().currentActivity() instanceof MoreAudioBookActivity
        ) {
            NewMsgDialogFragment newMsgDialogFragment = new NewMsgDialogFragment();
            newMsgDialogFragment.setCancelable(false);
            newMsgDialogFragment.setData(getString(R.string.not_pay_book), 1);
            newMsgDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                @Override
                public void positive() {
                    if (AppManager.getInstance().currentActivity() instanceof AudioBookPlayActivity) {
                        AppManager.getInstance().currentActivity().finish();
                    }
                }

                @Override
                public void negtive() {

                }
            });
            // The dialog is attached to the fragment manager of whichever of those screens is
            // currently in front.
            if (AppManager.getInstance().currentActivity() instanceof AudioBookInfoActivity) {
                newMsgDialogFragment.show(((AudioBookInfoActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "NewMsgDialogFragment");
            } else if (AppManager.getInstance().currentActivity() instanceof MainActivity) {
                newMsgDialogFragment.show(((MainActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "NewMsgDialogFragment");
            } else if (AppManager.getInstance().currentActivity() instanceof AudioBookPlayActivity) {
                newMsgDialogFragment.show(((AudioBookPlayActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "NewMsgDialogFragment");
            } else if (AppManager.getInstance().currentActivity() instanceof AudioBookActivity) {
                newMsgDialogFragment.show(((AudioBookActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "NewMsgDialogFragment");
            } else if (AppManager.getInstance().currentActivity() instanceof MoreAudioBookActivity) {
                newMsgDialogFragment.show(((MoreAudioBookActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "NewMsgDialogFragment");
            }
        }
    }

    private class MediaPlayerListener implements
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Pauses the app's video player so it does not play at the same time as the audio.
            if (BaseActivity.mAliyunVodPlayerView != null) {
                BaseActivity.mAliyunVodPlayerView.pause();
            }

            Log.d(TAG, "onPrepared: ");
            // Drops any timer left from the previous track before this one is set up.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // With an empty playlist the track stays prepared but is not started and no timer
            // runs.
            if (PlaylistBeans.size() == 0) {
                return;
            }

            // Clamps pos into the list. For example, with 10 items pos 12 becomes 9 and pos -1
            // becomes 0.
            if (AppConfig.pos > PlaylistBeans.size() - 1) {
                AppConfig.pos = PlaylistBeans.size() - 1;
            } else if (AppConfig.pos < 0) {
                AppConfig.pos = 0;
            }

            //当前章节未购买时停止播放并弹出提示
            if (!PlaylistBeans.get(AppConfig.pos).getIsBuy().equals("0")) {
                startMediaPlayer();

                RxBus.get().post("SHOW_BOOK_CONTENT", new NotificationBean("", getString(R.string.notify_title_4),
                        PlaylistBeans.get(AppConfig.pos).getChapters() + " : " + PlaylistBeans.get(AppConfig.pos).getTitle()));
            } else {
                // Moving pos back by one means a later next or completion lands on this unpaid
                // chapter again (pos 4 becomes 3). Returning here skips the chapter details and
                // the timer.
                MusicCacheList.getInstance(MyAudioBookService.this).isPlay("0");//记录暂停状态  进入播放页面需要暂停
                AppConfig.pos--;
                AppConfig.chaptersId = "";
                Intent intent = new Intent("MY_BROADCAST");
                intent.putExtra("data", "pause");
                sendBroadcast(intent);
                RxBus.get().post("completion", "completion");
                stopMediaPlayer();
                showNotPayDialog();
                return;
            }
            // These values are written only once playback has started, so other screens read the
            // chapter that is actually playing.
            AppConfig.bookId = PlaylistBeans.get(AppConfig.pos).getBookId();
            AppConfig.chaptersId = PlaylistBeans.get(AppConfig.pos).getId();//获取当前播放的id

            AppConfig.bookChapterTitle = PlaylistBeans.get(AppConfig.pos).getChapters() + " : " + PlaylistBeans.get(AppConfig.pos).getTitle();

            Intent intent = new Intent("MY_BROADCAST");
            intent.putExtra("data", "prepared");
            sendBroadcast(intent);


            //更新时间进度条
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A local copy is used because onDestroy can null the field on the main
                        // thread. getDuration and getCurrentPosition throw IllegalStateException
                        // while the player is reset or stopped, so that tick is skipped.
                        MediaPlayer player = mMediaPlayer;
                        if (player == null) {
                            return;
                        }
                        int duration;
                        int current_position;
                        try {
                            duration = player.getDuration();
                            current_position = player.getCurrentPosition();
                        } catch (IllegalStateException e) {
                            return;
                        }
                        playTime.setDuration(duration);
                        // The reported position is capped at the duration. For example, duration
                        // 60000 and position 60120 are reported as 60000.
                        if (current_position > duration) {
                            playTime.setCurrent_position(duration);
                        } else {
                            playTime.setCurrent_position(current_position);
                        }
                        playTime.setTitle(AppConfig.bookChapterTitle);
                        RxBus.get().post("time_duration", playTime);
                    }
                }, 0, 1000);
            }

            Log.d(TAG, "onPrepared: " + AppConfig.pos);
            // Reaching the last item requests the next page. With 10 items, pos 9 raises bookPage
            // and fetches 10 more, which PlayAudioBookChapterData appends.
            if (AppConfig.pos == PlaylistBeans.size() - 1) {
                AppConfig.bookPage++;
                mPresenter.getPlayAudioBookChapter(new AudioBookInfoReq(AppConfig.bookId, AppConfig.bookPage, PAGE_SIZE));
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.d(TAG, "onCompletion: ");
            AppConfig.chaptersId = "";
            if (PlaylistBeans != null && PlaylistBeans.size() != 0) {
                AppConfig.pos++;
                Log.d(TAG, "onCompletion: " + AppConfig.pos);
                if (AppConfig.pos <= PlaylistBeans.size() - 1) {
                    AppConfig.audio_url = PlaylistBeans.get(AppConfig.pos).getAudioUrl().contains("https") ?
                            PlaylistBeans.get(AppConfig.pos).getAudioUrl() :
                            DESUtils.decode(PlaylistBeans.get(AppConfig.pos).getAudioUrl());

                    play();
                } else {
                    AppConfig.pos = 0;
                    AppConfig.audio_url = PlaylistBeans.get(AppConfig.pos).getAudioUrl().contains("https") ?
                            PlaylistBeans.get(AppConfig.pos).getAudioUrl() :
                            DESUtils.decode(PlaylistBeans.get(AppConfig.pos).getAudioUrl());


                    play();
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops commands from arriving after the player is released. The timer
        // is cancelled before release so no tick uses a released player.
        super.onDestroy();
        Log.d(TAG, "onDestroy: " + "MyAudioBookService()");
        RxBus.get().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        mMediaPlayer.release();
        mMediaPlayer = null;
        mPresenter.detachView();
    }

    /**
     * Start, pause and stop log an IllegalStateException rather than throw it, for example when
     * start() is called before the player is prepared.
     */
    private void startMediaPlayer() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            Log.e(TAG, "startMediaPlayer: " + e.getMessage());
        }
    }

    private void pauseMediaPlayer() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            Log.e(TAG, "pauseMediaPlayer: " + e.getMessage());
        }
    }

    public void stopMediaPlayer() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopMediaPlayer: " + e.getMessage());
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_create")}
    )
    public void createPlay(String action) {
        PlaylistBeans.clear();
        PlaylistBeans.addAll(MusicCacheList.getInstance(this).getAudioBookList());

        play();
    }

    /**
     * reset() returns the player to idle, which setDataSource requires. prepareAsync finishes in
     * onPrepared. Only an IOException is caught; it leads to a "pause" broadcast and an "error"
     * post.
     */
    private void play() {
        try {
            Log.d(TAG, "play: " + AppConfig.audio_url);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(AppConfig.audio_url);
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            Intent intent = new Intent("MY_BROADCAST");
            intent.putExtra("data", "pause");
            sendBroadcast(intent);
            showError(e);
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_play")}
    )
    public void startPlay(String action) {
        Intent intent = new Intent("MY_BROADCAST");
        intent.putExtra("data", "start");
        sendBroadcast(intent);
        startMediaPlayer();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_replay")}
    )
    public void PrePlay(String action) {
        PlaylistBeans.clear();
        PlaylistBeans.addAll(MusicCacheList.getInstance(this).getAudioBookList());

        mMediaPlayer.seekTo(playTime.getCurrent_position());
        //更新音频时间到界面
        RxBus.get().post("time_duration", playTime);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("seek_bar")}
    )
    public void seekBar(String action) {
        Log.d(TAG, "seekBar: " + action);
        mMediaPlayer.seekTo(Integer.parseInt(action));
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_pause")}
    )
    public void pausePlay(String action) {
        Intent intent = new Intent("MY_BROADCAST");
        intent.putExtra("data", "pause");
        sendBroadcast(intent);
        pauseMediaPlayer();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_stop")}
    )
    public void stopPlay(String action) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopMediaPlayer();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_prev")}
    )
    public void prevPlay(String action) {
        if (AppConfig.pos <= 0) {
            AppConfig.pos = 0;
        } else {
            AppConfig.pos--;
            Log.d(TAG, "prevPlay: " + AppConfig.pos);
            AppConfig.audio_url = PlaylistBeans.get(AppConfig.pos).getAudioUrl().contains("https") ?
                    PlaylistBeans.get(AppConfig.pos).getAudioUrl() :
                    DESUtils.decode(PlaylistBeans.get(AppConfig.pos).getAudioUrl());

            play();
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("audio_next")}
    )
    public void nextPlay(String action) {
        Log.d(TAG, "nextPlay: " + AppConfig.pos);
        if (PlaylistBeans != null && PlaylistBeans.size() != 0) {
            AppConfig.pos++;
            if (AppConfig.pos <= PlaylistBeans.size() - 1) {
                AppConfig.audio_url = PlaylistBeans.get(AppConfig.pos).getAudioUrl().contains("https") ? PlaylistBeans.get(AppConfig.pos).getAudioUrl() :
                        DESUtils.decode(PlaylistBeans.get(AppConfig.pos).getAudioUrl());

                play();

            } else {
                AppConfig.pos = 0;
                AppConfig.audio_url = PlaylistBeans.get(AppConfig.pos).getAudioUrl().contains("https") ? PlaylistBeans.get(AppConfig.pos).getAudioUrl() :
                        DESUtils.decode(PlaylistBeans.get(AppConfig.pos).getAudioUrl());

                play();
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        RxBus.get().post("error", e.getMessage());
    }

    @Override
    public void PlayAudioBookChapterData(AudioBookInfoModel.AudioBookChapterBean data) {
        if (data.getCode() == 0) {
            PlaylistBeans.clear();
            PlaylistBeans.addAll(MusicCacheList.getInstance(this).getAudioBookList());

            PlaylistBeans.addAll(data.getData().getRecords());
        } else if (data.getCode() == 424) {
            mPresenter.goToLogin(data.getMsg());
        } else {
            ToastManager.showToast(data.getMsg());
        }
    }

    /**
     * The remaining IView callbacks have empty bodies, because this service only asks the
     * presenter for chapter pages.
     */
    @Override
    public void AudioBookChapterData(AudioBookInfoModel.AudioBookChapterBean data) {

    }

    @Override
    public void AudioBookInfoData(AudioBookInfoModel.AudioBookInfoBean data) {

    }

    @Override
    public void buyCourse(PayBean.Bean data) {

    }

    @Override
    public void buyCourse_wx(PayBean.WXBean data) {

    }
}
