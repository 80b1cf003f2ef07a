/*
 * Wraps a course id string, set only through the constructor.
 */
package com.weltevia.net.req;

public class GetOrderPayStatusReq {


    /**
     * courseId : 2_2
     */

    private String courseId;

    public GetOrderPayStatusReq(String courseId) {
        this.courseId = courseId;
    }
}
