package com.weltevia.base;

/**
 * The envelope of every API response: code 0 is success, msg says why otherwise.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
