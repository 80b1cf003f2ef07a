package com.weltevia.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.tauth.Tencent;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.app.UmInitConfig;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.service.MyAudioBookService;
import com.weltevia.service.MyBookNotifyService;
import com.weltevia.service.MyPlayerService;
import com.weltevia.ui.activity.AudioBookPlayActivity;
import com.weltevia.utils.SPUtils;

/**
 * The application: keeps AppManager's activity stack, starts and stops the player services,
 * holds one screen's RxBus registration, follows the audio book player's state and wires the
 * audio book mini player bar. A user who accepted the privacy policy before gets the share SDK at
 * start; a new user only after accepting (BaseActivity.showPolicyDialog).
 */
public class BaseApplication extends Application {
    public static Context applicationContext;

    private Object mRxBusSubscriber;
    private BroadcastReceiver mPlayStateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
        // "isFirstLogin" is stored when the policy is accepted.
        if (!TextUtils.isEmpty(SPUtils.getInstance(this).get("isFirstLogin"))) {
            new UmInitConfig().UMinit(this);
            Tencent.setIsPermissionGranted(true);
        }
    }

    /**
     * The notification player of music and courses.
     */
    public void startService() {
        startService(new Intent(this, MyPlayerService.class));
    }

    public void stopService() {
        stopService(new Intent(this, MyPlayerService.class));
    }

    /**
     * The audio book player.
     */
    public void startBookService() {
        startService(new Intent(this, MyAudioBookService.class));
    }

    public void stopBookService() {
        stopService(new Intent(this, MyAudioBookService.class));
    }

    /**
     * The notification player of the audio book.
     */
    public void startBookNotifyService() {
        startService(new Intent(this, MyBookNotifyService.class));
    }

    public void stopBookNotifyService() {
        stopService(new Intent(this, MyBookNotifyService.class));
    }

    /**
     * Registers the screen's @Subscribe methods on RxBus, in place of the one registered before.
     */
    public void registerRxBus(Object subscriber) {
        unregisterRxBus();
        RxBus.get().register(subscriber);
        mRxBusSubscriber = subscriber;
    }

    public void unregisterRxBus() {
        if (mRxBusSubscriber != null) {
            try {
                RxBus.get().unregister(mRxBusSubscriber);
            } catch (IllegalArgumentException e) {
                // Already unregistered elsewhere.
            }
            mRxBusSubscriber = null;
        }
    }

    /**
     * Follows the audio book player's "MY_BROADCAST" ("prepared", "start", "pause") in
     * MusicCacheList's play state, which the play screen shows when it opens.
     */
    public void initBroadcast() {
        if (mPlayStateReceiver != null) {
            return;
        }
        mPlayStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MusicCacheList.getInstance(context).isPlay("pause".equals(intent.getStringExtra("data")) ? "0" : "1");
            }
        };
        IntentFilter filter = new IntentFilter("MY_BROADCAST");
        registerReceiver(mPlayStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterBroadcast() {
        if (mPlayStateReceiver != null) {
            unregisterReceiver(mPlayStateReceiver);
            mPlayStateReceiver = null;
        }
    }

    /**
     * The mini player bar of a screen (its visibility is the screen's): a tap opens the play
     * screen on the book and chapter now playing, which carries on where the player is.
     */
    public void initFloatWindow(View floatView) {
        floatView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("faceUrl", AppConfig.faceUrl);
            bundle.putString("isVIP", AppConfig.isVIP);
            bundle.putString("bookName", AppConfig.bookName);
            bundle.putString("bookId", AppConfig.bookId);
            bundle.putString("bookChapterTitle", AppConfig.bookChapterTitle);
            // Any pos but "1" replays what the player holds instead of starting the chapter anew.
            bundle.putString("pos", "0");
            v.getContext().startActivity(new Intent(v.getContext(), AudioBookPlayActivity.class).putExtras(bundle));
        });
    }
}
