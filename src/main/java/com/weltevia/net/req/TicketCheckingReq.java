/*
 * Wraps one code string, set only through the constructor.
 */
package com.weltevia.net.req;

public class TicketCheckingReq {


    /**
     * code : 用户ID
     */

    private String code;

    public TicketCheckingReq(String code) {
        this.code = code;
    }
}
