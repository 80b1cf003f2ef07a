package com.weltevia.bean;

/**
 * One lesson of a course's play list. courseLanguage 1 is a video, 2 an audio lesson.
 */
public class PlayListBean {
    private String id;
    private String courseId;
    private int courseLanguage;
    private String videoUrl;
    private String audioUrl;
    private String faceUrl;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseLanguage() {
        return courseLanguage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
