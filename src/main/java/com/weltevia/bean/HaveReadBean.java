package com.weltevia.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The played history of one course, kept in the greenDAO database (greendao/HaveReadBeanDao).
 * Built from a PlayListBean by a JSON copy, so the shared fields keep the play item's names. id
 * holds the played lesson ids as a comma list (",3,5,"), lastPlay the lesson last played and
 * laseTime its position; creatTime is in seconds.
 */
@Entity
public class HaveReadBean {
    /**
     * One row per course: insertOrReplace replaces the course's row.
     */
    @Id
    private String courseId;
    private String id;
    private int courseLanguage;
    private String lastPlay;
    private Long laseTime;
    private Long creatTime;

    public HaveReadBean() {
    }

    public HaveReadBean(String courseId, String id, int courseLanguage, String lastPlay, Long laseTime, Long creatTime) {
        this.courseId = courseId;
        this.id = id;
        this.courseLanguage = courseLanguage;
        this.lastPlay = lastPlay;
        this.laseTime = laseTime;
        this.creatTime = creatTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCourseLanguage() {
        return courseLanguage;
    }

    public void setCourseLanguage(int courseLanguage) {
        this.courseLanguage = courseLanguage;
    }

    public String getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(String lastPlay) {
        this.lastPlay = lastPlay;
    }

    public Long getLaseTime() {
        return laseTime;
    }

    public void setLaseTime(Long laseTime) {
        this.laseTime = laseTime;
    }

    public Long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(Long creatTime) {
        this.creatTime = creatTime;
    }
}
