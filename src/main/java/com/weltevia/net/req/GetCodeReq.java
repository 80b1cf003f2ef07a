/*
 * Wraps a phone number string, set once by the constructor.
 */
package com.weltevia.net.req;

public class GetCodeReq {


    /**
     * phone :
     */

    private String phone;

    public GetCodeReq(String phone) {
        this.phone = phone;
    }
}
