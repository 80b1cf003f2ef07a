/*
 * Holds app-wide values in two kinds of static fields. The final strings are playback event names,
 * numeric share-type codes and preference keys; other code compares against or stores these exact
 * literals, so editing one breaks every place that matches it. The non-final fields act as
 * process-wide session and reading state that any class can read or overwrite. Because they are
 * plain statics with no synchronization, they start empty (or at 0 or 1) each time the process
 * starts and keep only the last value written.
 */
package com.weltevia.app;

/**
 * App 常量
 **/

public class AppConfig {
    /**
     * Shared mutable index that starts at 0; readers see whatever value was written last.
     */
    public static int pos = 0;

    /**
     * 服务协议
     */
    public static final String NOTICE = "notice";

    /**
     * H5 协议地址
     */
    public static final String H5_URL = "url";
    /**
     * 播放
     */
    public static final String PLAY = "play";
    /**
     * 播放完成
     */
    public static final String COMPLETION = "completion";
    /**
     * 暂停
     */
    public static final String PAUSE = "pause";
    /**
     * 播放错误
     */
    public static final String ERROR = "error";
    /**
     * 下一首
     */
    public static final String NEXT = "next";
    /**
     * 上一首
     */
    public static final String PREV = "prev";
    /**
     * 感悟分享
     */
    public static final String COMPREHENSION_SHARE = "87";
    /**
     * 日历分享
     */
    public static final String CALENDAR_SHARE = "81";
    /**
     * 健康讲堂
     */
    public static final String HEALTH_TALK_SHARE = "82";
    /**
     * 音频讲堂
     */
    public static final String AUDIO_LECTURE_SHARE = "83";
    /**
     * 音乐
     */
    public static final String MUSIC_SHARE = "84";
    /**
     * 有声书
     */
    public static final String AUDIOBOOK_SHARE = "85";
    /**
     * 心灵
     */
    public static final String SOUL_SHARE = "86";
    /**
     * 邀请好友
     */
    public static final String INVITE_FRIENDS_SHARE = "89";
    /**
     * 邀请下载
     */
    public static final String INVITE_TO_DOWNLOAD_SHARE = "90";
    /**
     * 分享旅行
     */
    public static final String TRAVEL_SHARE = "88";
    /**
     * 许愿
     */
    public static final String WISHING_SHARE = "91";

    /**
     * 分享感悟
     */
    public static final String SHARE = "share_comprehension";

    /**
     * 续播功能操作
     */
    public static final String ACTIVE = "active";
    /**
     * 创建音频播放器
     */
    public static final String AUDIO_CREATE = "audio_create";
    /**
     * audio_play 音频播放
     */
    public static final String AUDIO_PLAY = "audio_play";
    /**
     * audio_pause 音频暂停
     */
    public static final String AUDIO_PAUSE = "audio_pause";
    /**
     * audio_replay 重新播放
     */
    public static final String AUDIO_REPLAY = "audio_replay";
    /**
     * audio_prev 上一首
     */
    public static final String AUDIO_PREV = "audio_prev";
    /**
     * audio_next 下一首
     */
    public static final String AUDIO_NEXT = "audio_next";
    /**
     * audio_stop 停止播放
     */
    public static final String AUDIO_STOP = "audio_stop";
    /**
     * time_duration 播放位置
     */
    public static final String TIME_DURATION = "time_duration";
    /**
     * 只是一个标记（拖动时给分析的标记）
     */
    public static final String SEEK_BAR = "seek_bar";
    /**
     * next_page 下一页
     */
    public static final String NEXT_PAGE = "next_page";

    /**
     * Ends in '&' so that further query parameters can be appended straight after it.
     */
    public static String H5_Address = "https://h5.example/#/loading?version=1.0&";

    /**
     * token 关键字
     */
    public static String TOKEN = "";
    /**
     * These session values live only in memory and hold empty strings until some code assigns
     * them.
     */
    public static String isVIP = "";
    public static String user_id = "";
    public static String phone = "";
    public static String update = "";
    public static String chaptersId = "";
    public static String bookName = "";
    public static String bookId = "";
    /**
     * The page counter starts at 1, not 0.
     */
    public static int bookPage = 1;
    public static String bookChapterTitle = "";
    public static String audio_url = "";
    public static String faceUrl = "";
    /**
     * Unlike the key constants around it, this field is not final and can be reassigned at
     * runtime; it starts as audioList.
     */
    public static String PAY = "audioList";

    public static final String GETCHAPTER = "getChapter";

    public static final String CHAPTERCALLBACK = "ChapterCallBack";
    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";
    /**
     * 用户账号
     */
    public static final String USER_ACCOUNT = "user_account";
    /**
     * 用户token
     */
    public static final String USER_TOKEN = "user_token";
    /**
     * 验证码key
     */
    public static final String USER_CODE = "user_code";
}
