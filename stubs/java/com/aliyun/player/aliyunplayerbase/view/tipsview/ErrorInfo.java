/*
 * Stand-in for the Aliyun player UI layer's tips-view ErrorInfo: the network state the screens record from
 * the player's net-watch callbacks.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public enum ErrorInfo {
    Normal, UnConnectInternet
}
