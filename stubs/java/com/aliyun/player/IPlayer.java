/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.IPlayer: the listener types that the screens hand
 * to AliyunVodPlayerView.
 */
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;

public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnTrackReadyListener {
        void onTrackReady(MediaInfo mediaInfo);
    }
}
