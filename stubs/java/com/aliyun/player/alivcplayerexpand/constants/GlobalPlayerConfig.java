/*
 * Stand-in for the Aliyun player UI layer's GlobalPlayerConfig: the play type in force (plain URL playback,
 * DEFAULT, unless something switches it to STS).
 */
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {

    public enum PLAYTYPE {
        DEFAULT, STS
    }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;
}
