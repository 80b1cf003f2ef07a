/*
 * Pairs a course id with an elderly care id, both strings set only by the constructor.
 */
package com.weltevia.net.req;

public class GetSeatDataReq {


    /**
     * courseId : 1
     * elderlyCareId : 1
     */

    private String courseId;
    private String elderlyCareId;

    public GetSeatDataReq(String courseId, String elderlyCareId) {
        this.courseId = courseId;
        this.elderlyCareId = elderlyCareId;

    }
}
