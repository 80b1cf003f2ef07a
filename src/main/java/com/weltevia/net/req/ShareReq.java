/*
 * Wraps one use code string, set only by the constructor.
 */
package com.weltevia.net.req;

public class ShareReq {


    /**
     * useCode :
     */

    private String useCode;

    public ShareReq(String useCode) {
        this.useCode = useCode;
    }
}
