package com.weltevia.net.req;

import java.util.List;

/**
 * Holds an elderly care id, a list of seat id strings and a course id, all set by the constructor.
 */
public class GetSeatStatusReq {


    /**
     * elderlyCareId : 1
     * seatIds : ["286249574971269120","286249580098576384","286249581869572096","286249583641571328","286249585476677632"]
     * courseId : 1
     */

    private String elderlyCareId;
    private List<String> seatIds;
    private String courseId;

    public GetSeatStatusReq(String elderlyCareId, List<String> seatIds, String courseId) {
        this.elderlyCareId = elderlyCareId;
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through here.
        this.seatIds = seatIds;
        this.courseId = courseId;
    }

}
