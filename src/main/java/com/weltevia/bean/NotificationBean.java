package com.weltevia.bean;

/**
 * What the notification player shows: a cover image url (empty for the app icon), a title and a
 * line of text.
 */
public class NotificationBean {
    private String img_path;
    private String title;
    private String content;

    public NotificationBean(String img_path, String title, String content) {
        this.img_path = img_path;
        this.title = title;
        this.content = content;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
