/*
 * Stand-in for Umeng's com.umeng.socialize.bean.SHARE_MEDIA: the share platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The platform's name as shown in the share panel. */
    public String getShowWord() {
        return showWord;
    }
}
