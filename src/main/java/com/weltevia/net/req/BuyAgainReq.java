/*
 * Wraps a single order number string, set only through the constructor and with no getter.
 */
package com.weltevia.net.req;

public class BuyAgainReq {


    /**
     * orderNo : 2018688888888888888
     */

    private String orderNo;

    public BuyAgainReq(String orderNo) {
        this.orderNo = orderNo;
    }
}
