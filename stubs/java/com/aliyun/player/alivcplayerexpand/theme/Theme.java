/*
 * Stand-in for the Aliyun player UI layer's Theme: the colour theme of the player controls.
 */
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue
}
