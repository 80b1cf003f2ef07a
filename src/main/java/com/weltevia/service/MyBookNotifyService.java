/*
 * Keeps a foreground notification showing the audio book player, and turns its button taps into
 * RxBus commands. It has two inputs. Button taps come back as package-targeted broadcasts to a
 * private receiver, which updates the cached play flag and posts AUDIO_PREV, AUDIO_NEXT,
 * AUDIO_PLAY or AUDIO_PAUSE. State broadcasts and SHOW_BOOK_CONTENT events edit the single
 * RemoteViews and repost the same Notification. Every change therefore goes through notifyLayout
 * followed by refresh.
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
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;


import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.bean.NotificationBean;
import com.weltevia.notify.NotifyHelper;

/**
 * Foreground service that shows the audio book player (book_player_layout) in the notification
 * bar while a book plays. Its buttons send "book_prev", "book_play" and "book_next", which become
 * the RxBus events MyAudioBookService acts on. The chapter shown comes from "SHOW_BOOK_CONTENT";
 * the play button follows the book service's "MY_BROADCAST".
 */
public class MyBookNotifyService extends Service {
    private static final String CHANNEL_ID = "com.weltevia.notify";
    /**
     * startForeground and refresh both use this id, so each refresh replaces the foreground
     * notification instead of adding a second one.
     */
    private final int notifyid = 2;

    private RemoteViews notifyLayout;
    /**
     * This Notification wraps notifyLayout. Reposting it after editing the layout is enough to
     * show the edit.
     */
    private Notification notification;
    private BookReceiver bookReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service registers with RxBus before any event can matter, and unregisters in
        // onDestroy.
        RxBus.get().register(this);
        notifyLayout = new RemoteViews(getPackageName(), R.layout.book_player_layout);
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_last_song, broadcast("book_prev"));
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_play, broadcast("book_play"));
        notifyLayout.setOnClickPendingIntent(R.id.iv_music_next_song, broadcast("book_next"));
        notifyLayout.setImageViewResource(R.id.iv_music_icon, R.mipmap.notifacation_icon);
        notifyLayout.setTextViewText(R.id.tv_title, getString(R.string.notify_title_4));
        notifyLayout.setTextViewText(R.id.tv_content, AppConfig.bookChapterTitle);
        // The button starts from the cached flag. "1" shows the stop icon, and any other value
        // shows the play icon.
        showPlaying(MusicCacheList.getInstance(this).getIsPlay().equals("1"));

        NotifyHelper notifyHelper = NotifyHelper.getInstance(this);
        notifyHelper.CreateChannel(CHANNEL_ID, getString(R.string.app_name), "");
        notification = notifyHelper.createForeNotification(CHANNEL_ID, notifyLayout);
        // The layout is fully set before the notification is built and posted. The first
        // notification therefore already shows the title, the chapter and the button state.
        startForeground(notifyid, notification);

        bookReceiver = new BookReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("book_prev");
        filter.addAction("book_play");
        filter.addAction("book_next");
        filter.addAction("MY_BROADCAST");
        // RECEIVER_NOT_EXPORTED exists from API 33. With it, only this app's own broadcasts reach
        // the receiver, and the button PendingIntents are such broadcasts because they target this
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bookReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bookReceiver, filter);
        }
    }

    private PendingIntent broadcast(String action) {
        Intent intent = new Intent(action).setPackage(getPackageName());
        // FLAG_IMMUTABLE exists from API 23, and the system has nothing to fill into these
        // intents. All three intents share request code 0 but have different actions, so they stay
        // three separate PendingIntents rather than one overwriting another.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getBroadcast(this, 0, intent, flags);
    }

    /**
     * While playing the button shows the stop icon, while paused the play icon, as the music
     * notification does.
     */
    private void showPlaying(boolean playing) {
        notifyLayout.setImageViewResource(R.id.iv_music_play, playing ? R.mipmap.stop : R.mipmap.play);
    }

    /**
     * The Notification object already carries the edited RemoteViews, so reposting it under
     * notifyid redraws the player.
     */
    private void refresh() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyid, notification);
    }

    private class BookReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MusicCacheList cacheList = MusicCacheList.getInstance(context);
            // Tap actions only change the flag and post a command; they never touch the icon. The
            // icon changes only when MY_BROADCAST arrives.
            switch (intent.getAction()) {
                case "book_prev":
                    // Moving to another chapter counts as playing, so the flag becomes "1"
                    // whatever it was before.
                    cacheList.isPlay("1");
                    RxBus.get().post(AppConfig.AUDIO_PREV, "");
                    break;
                case "book_next":
                    cacheList.isPlay("1");
                    RxBus.get().post(AppConfig.AUDIO_NEXT, "");
                    break;
                case "book_play":
                    // This toggles the cached flag. For example, "1" becomes "0" and posts
                    // AUDIO_PAUSE, while "0" or any other value becomes "1" and posts AUDIO_PLAY.
                    if (cacheList.getIsPlay().equals("1")) {
                        cacheList.isPlay("0");
                        RxBus.get().post(AppConfig.AUDIO_PAUSE, "");
                    } else {
                        cacheList.isPlay("1");
                        RxBus.get().post(AppConfig.AUDIO_PLAY, "");
                    }
                    break;
                case "MY_BROADCAST":
                    // A "pause" value shows the play icon. Any other value, including a missing
                    // extra (null), shows the stop icon.
                    showPlaying(!"pause".equals(intent.getStringExtra("data")));
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both this handler and the receiver run on the main thread, so notifyLayout is never edited
     * from two threads at once.
     */
    @Subscribe(tags = {@Tag("SHOW_BOOK_CONTENT")}, thread = EventThread.MAIN_THREAD)
    public void showContent(NotificationBean notificationBean) {
        notifyLayout.setTextViewText(R.id.tv_title, notificationBean.getTitle());
        notifyLayout.setTextViewText(R.id.tv_content, notificationBean.getContent());
        refresh();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and does not support binding.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and bus are unregistered before the notification is removed, so no late
        // event can edit the layout or repost the notification.
        unregisterReceiver(bookReceiver);
        RxBus.get().unregister(this);
        stopForeground(true);
    }
}
