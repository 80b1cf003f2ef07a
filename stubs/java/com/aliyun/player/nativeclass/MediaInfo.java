/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.MediaInfo: what the player knows of the
 * prepared media. A URL source has no video id of its own, so the id is the URL that was played; the
 * platform player reports no bit rates, so the total is 0 and no tracks are listed.
 */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final String videoId;
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public MediaInfo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getTotalBitrate() {
        return 0;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
