/*
 * Holds a language string; the one-argument constructor fills courseLanguage and the two-argument
 * one fills language, leaving the other field null.
 */
package com.weltevia.net.req;

public class AudioLectureReq {


    /**
     * courseLanguage : 课程语言
     */

    private String courseLanguage;
    private String language;

    public AudioLectureReq(String courseLanguage) {
        this.courseLanguage = courseLanguage;
    }

    public AudioLectureReq(String language, String good) {
        this.language = language;
    }

}
