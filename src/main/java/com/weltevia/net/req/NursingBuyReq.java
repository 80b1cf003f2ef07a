package com.weltevia.net.req;

import java.util.List;

/**
 * Seat order of a care home course, paid by Alipay (AJTALIPAY_APP) or WeChat (AJTWXPAY_APP).
 */
public class NursingBuyReq {
    private String courseId;
    private String paymentType;
    private List<String> seatIds;

    public NursingBuyReq(String courseId, String paymentType, List<String> seatIds) {
        this.courseId = courseId;
        this.paymentType = paymentType;
        this.seatIds = seatIds;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
