package com.weltevia.bean;

/**
 * Playback progress of the audio book service, posted every second: times in milliseconds and the
 * chapter title.
 */
public class AudioPlayTime {
    private int duration;
    private int current_position;
    private String title;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
