/*
 * Stand-in for the Aliyun player UI layer's AliyunScreenMode: the player in its small (portrait) place or
 * full screen.
 */
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small, Full
}
