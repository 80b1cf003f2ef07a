/*
 * Wraps the isFree filter string, set only through the constructor.
 */
package com.weltevia.net.req;

public class GetHealthTalkReq {


    /**
     * isFree : 是否免费，空为全部，0：否，1：是
     */

    private String isFree;

    public GetHealthTalkReq(String isFree) {
        this.isFree = isFree;
    }
}
