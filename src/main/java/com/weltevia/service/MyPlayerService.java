/*
 * Runs a foreground service whose notification shows a custom player layout with previous,
 * play/pause and next buttons, and keeps that notification in step with playback. On creation it
 * registers with RxBus, builds the layout with a broadcast PendingIntent per button, posts it as
 * the foreground notification, and registers an inner receiver for the same three actions. Button
 * presses come back through MusicReceiver into UIControl, which toggles the player view held by
 * BaseActivity or posts "PRE"/"NEXT" bus events unless VideoPlayActivity is current. Bus events
 * tagged CONTROL, CHECK_NOTIFICATION and SHOW_CONTENT flow the other way, changing the play icon,
 * title, text and cover in the layout and re-posting under the same notification id. The layout,
 * notification, helper and play icon are fields that all these paths share.
 */
package com.weltevia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.NotificationBean;
import com.weltevia.notify.NotifyHelper;
import com.weltevia.ui.activity.VideoPlayActivity;

public class MyPlayerService extends Service {
    public final String TAG = "MyPlayerService";

    private RemoteViews notifyLayout;
    private MusicReceiver musicReceiver;
    private Notification notification;
    /**
     * One id is used for startForeground and for every later notify call, so each update replaces
     * the foreground notification instead of adding a second one.
     */
    private int notifyid = 1;
    private NotifyHelper mNotifyHelper;
    /**
     * Remembers the icon last put on the play button, so a rebuilt layout in the SHOW_CONTENT
     * handler can show the same state.
     */
    private int playIcon = R.mipmap.play;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering first lets the CONTROL, CHECK_NOTIFICATION and SHOW_CONTENT handlers receive
        // events from the moment the service exists; onDestroy unregisters.
        RxBus.get().register(this);
        //设置通知栏播放器样式
        initRemoteViews();
        //初始化通知的信息
        initNotification();
        //初始化接收器
        registerMusicReceiver();
    }

    /**
     * 设置通知栏播放器样式
     */
    private void initRemoteViews() {
        // The helper is assigned here, not in initNotification, so initRemoteViews must run before
        // initNotification, as onCreate orders them.
        mNotifyHelper = NotifyHelper.getInstance(this);

        notifyLayout = new RemoteViews(getPackageName(), R.layout.player_layout);
        Intent prey = new Intent("prev");
        PendingIntent prePending;
        // Android 12 (API 31, S) and later require each PendingIntent to state its mutability,
        // hence FLAG_IMMUTABLE there; older versions get flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // All three PendingIntents use request code 0 but different actions, so the system
            // keeps them apart rather than merging them into one.
            prePending = PendingIntent.getBroadcast(this, 0, prey, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            prePending = PendingIntent.getBroadcast(this, 0, prey, 0);
        }
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_last_song, prePending);

        Intent play = new Intent("play");
        PendingIntent playPending;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            playPending = PendingIntent.getBroadcast(this, 0, play, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            playPending = PendingIntent.getBroadcast(this, 0, play, 0);
        }
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_play, playPending);

        Intent next = new Intent("next");
        PendingIntent nextPending;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            nextPending = PendingIntent.getBroadcast(this, 0, next, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            nextPending = PendingIntent.getBroadcast(this, 0, next, 0);
        }
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_next_song, nextPending);
    }

    /**
     * 初始化通知的信息
     */
    private void initNotification() {
        mNotifyHelper.CreateChannel("com.weltevia.notify", getString(R.string.app_name), "");

        notification = mNotifyHelper.createForeNotification("com.weltevia.notify", notifyLayout);
        // The notification is posted in the foreground from onCreate, with the layout whose
        // buttons fire the broadcasts that registerMusicReceiver listens for.
        startForeground(notifyid, notification);
    }

    /**
     * 注册接收器
     */
    private void registerMusicReceiver() {
        musicReceiver = new MusicReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("play");
        filter.addAction("prev");
        filter.addAction("next");
        // API 33 (TIRAMISU) adds the overload taking a receiver export flag; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(musicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(musicReceiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Turns each button broadcast into a UIControl call, passing the action string and its own TAG
     * for logging.
     */
    public class MusicReceiver extends BroadcastReceiver {
        public static final String TAG = "MusicReceiver";

        public MusicReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String setOnClick = intent.getAction();
            UIControl(setOnClick, TAG);

        }
    }

    private void UIControl(String msg, String TAG) {
        // "play" toggles the shared player view only when it is not null; "prev" and "next" go
        // through the bus helpers; any other action falls through the switch with no effect.
        switch (msg) {
            case "play":
                //播放或暂停音频
                if (AppManager.getInstance().currentActivity() instanceof VideoPlayActivity) {

                } else {
                    if (BaseActivity.mAliyunVodPlayerView != null)
                        BaseActivity.mAliyunVodPlayerView.switchPlayerState();
                }
                Log.d(TAG, "play or pause");
                break;
            case "prev":
                //上一首
                previousMusic();
                Log.d(TAG, "prev");
                break;
            case "next":
                //下一首
                nextMusic();
                Log.d(TAG, "next");
                break;
        }
    }

    /**
     * 上一首
     */
    private void previousMusic() {
        if (AppManager.getInstance().currentActivity() instanceof VideoPlayActivity) {

        } else {
            // Other components subscribed to the "PRE" tag handle the actual skip; the service
            // only forwards the request.
            RxBus.get().post("PRE", "pre");
        }
    }

    /**
     * 下一首
     */
    private void nextMusic() {
        if (AppManager.getInstance().currentActivity() instanceof VideoPlayActivity) {

        } else {
            RxBus.get().post("NEXT", "next");
        }
    }

    /**
     * 更改　start,pause 按钮的显示和隐藏
     */
    @Subscribe(tags = {@Tag("CONTROL")}, thread = EventThread.MAIN_THREAD)
    public void pauseOrContinueMusic(String status) {
        // While VideoPlayActivity is current the status is not parsed and the button always shows
        // the stop icon.
        if (AppManager.getInstance().currentActivity() instanceof VideoPlayActivity) {
            playIcon = R.mipmap.stop;
            notifyLayout.setImageViewResource(R.id.iv_music_play, R.mipmap.stop);
        } else {
            // The status arrives as a numeric string: 3 sets the stop icon, 4, 2 or 5 set the play
            // icon, and any other number leaves the icon unchanged yet still re-posts; a
            // non-numeric string throws NumberFormatException from parseInt.
            if (Integer.parseInt(status) == 3) {
                playIcon = R.mipmap.stop;
                notifyLayout.setImageViewResource(R.id.iv_music_play, R.mipmap.stop);
            } else if (Integer.parseInt(status) == 4 || Integer.parseInt(status) == 2 || Integer.parseInt(status) == 5) {
                playIcon = R.mipmap.play;
                notifyLayout.setImageViewResource(R.id.iv_music_play, R.mipmap.play);
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyid, notification);
    }

    @Subscribe(tags = {@Tag("CHECK_NOTIFICATION")}, thread = EventThread.MAIN_THREAD)
    public void checkNotification(String str) {
        // The string argument is ignored; this event always sets the stop icon and re-posts.
        playIcon = R.mipmap.stop;
        notifyLayout.setImageViewResource(R.id.iv_music_play, R.mipmap.stop);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyid, notification);
    }

    @Subscribe(tags = {@Tag("SHOW_CONTENT")}, thread = EventThread.MAIN_THREAD)
    public void checkNotification(NotificationBean notificationBean) {
        // Each new item starts from a fresh layout that keeps the play button's icon: every change
        // made to a RemoteViews stays queued in it, with each cover bitmap, and is sent on each notify.
        initRemoteViews();
        notifyLayout.setImageViewResource(R.id.iv_music_play, playIcon);
        // Title, text and cover are set after this point, so they appear through the later notify
        // calls in the Glide callback or the timer below, not here.
        notification = mNotifyHelper.createForeNotification("com.weltevia.notify", notifyLayout);
        if (TextUtils.isEmpty(notificationBean.getImg_path())) {
            // With no image path the default icon is used and nothing posts until the one-second
            // timer fires.
            notifyLayout.setImageViewResource(R.id.iv_music_icon, R.mipmap.notifacation_icon);
        } else {
            // Glide loads the image asynchronously, writes it into notifyLayout and re-posts the
            // notification from this callback.
            Glide.with(this).asBitmap().load(notificationBean.getImg_path()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    notifyLayout.setImageViewBitmap(R.id.iv_music_icon, resource);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notifyid, notification);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        notifyLayout.setTextViewText(R.id.tv_title, notificationBean.getTitle());
        notifyLayout.setTextViewText(R.id.tv_content, notificationBean.getContent());

        // 延迟一秒刷新通知，等待图片加载
        CountDownTimer countDownTimer = new CountDownTimer(1 * 1000L, 1 * 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notifyid, notification);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and bus registration made in onCreate are released here, and
        // stopForeground(true) also removes the notification.
        unregisterReceiver(musicReceiver);
        RxBus.get().unregister(this);
        stopForeground(true);
    }
}
