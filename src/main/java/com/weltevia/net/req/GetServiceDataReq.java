/*
 * Wraps one elderly care id string, set only through the constructor.
 */
package com.weltevia.net.req;

public class GetServiceDataReq {


    /**
     * elderlyCareId : 1
     */

    private String elderlyCareId;

    public GetServiceDataReq(String elderlyCareId) {
        this.elderlyCareId = elderlyCareId;
    }
}
