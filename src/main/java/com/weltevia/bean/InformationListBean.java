package com.weltevia.bean;

/**
 * One entry of a course's notes tab: type "1" is text (content), "2" an image (picUrl).
 */
public class InformationListBean {
    private String type;
    private String content;
    private String picUrl;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
