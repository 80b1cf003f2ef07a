/*
 * Wraps one course type string, set only by the constructor, with no getter.
 */
package com.weltevia.net.req;

public class ComboListReq {


    /**
     * courseType : 套餐类型（3：幸福能量）
     */

    private String courseType;

    public ComboListReq(String courseType) {
        this.courseType = courseType;
    }
}
