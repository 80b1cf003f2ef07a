/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo: one track of a media.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int videoBitrate;
}
