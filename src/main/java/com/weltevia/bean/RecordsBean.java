/*
 * Holds one track as the server sends it; every field, counts and times included, is a String.
 */
package com.weltevia.bean;

/**
 * One music track of the music lists and collections.
 */
public class RecordsBean {
    /**
     * No setters or constructor: only reflection-based parsing fills these fields.
     */
    private String id;
    private String title;
    private String faceUrl;
    private String audioUrl;
    private String createTime;
    private String collectNum;
    private String musicCollectId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getMusicCollectId() {
        return musicCollectId;
    }
}
