/*
 * Wraps one order id string, set only by the constructor.
 */
package com.weltevia.net.req;

public class OrderInfoReq {


    /**
     * orderId :
     */

    private String orderId;

    public OrderInfoReq(String orderId) {
        this.orderId = orderId;
    }
}
