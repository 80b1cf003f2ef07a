/*
 * Wraps one int named current, set only by the constructor; being primitive, it can never be null.
 */
package com.weltevia.net.req;

public class GetHomeComprehensionDataReq {


    /**
     * current : 1
     */

    private int current;

    public GetHomeComprehensionDataReq(int current) {
        this.current = current;
    }
}
