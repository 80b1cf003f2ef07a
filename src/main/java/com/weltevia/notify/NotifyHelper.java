package com.weltevia.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.weltevia.R;

/**
 * Notification channels and the ongoing notifications of the player services.
 */
public class NotifyHelper {
    private final Context mContext;
    private final NotificationManager mNotificationManager;

    private NotifyHelper(Context context) {
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotifyHelper getInstance(Context context) {
        return new NotifyHelper(context);
    }

    /**
     * Creates the channel (Android 8 and later; earlier systems have none). Low importance, so the
     * player shows without a sound each time it is updated.
     */
    public void CreateChannel(String channelId, String name, String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * An ongoing notification showing the given layout, for startForeground.
     */
    public Notification createForeNotification(String channelId, RemoteViews remoteViews) {
        return new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.notifacation_icon)
                .setCustomContentView(remoteViews)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
