/*
 * Holds five string values for a gift order: course, order type, payment type, recipient user id
 * and points rule. The constructor sets all five, and each has a getter and setter, so values can
 * change after construction; none are checked.
 */
package com.weltevia.net.req;

public class GiftReq {


    /**
     * courseId : 1_39
     * orderTypeCode : 0
     * paymentType : 2
     * sendUserId :
     * integralRuleId : 4
     */

    private String courseId;
    private String orderTypeCode;
    private String paymentType;
    private String sendUserId;
    private String integralRuleId;

    /**
     * Here orderTypeCode comes before paymentType, while BuyCourseReq puts paymentType first.
     * Moving positional arguments between the two classes therefore swaps these two values without
     * a compile error.
     */
    public GiftReq(String courseId, String orderTypeCode, String paymentType, String sendUserId, String integralRuleId) {
        this.courseId = courseId;
        this.orderTypeCode = orderTypeCode;
        this.paymentType = paymentType;
        this.sendUserId = sendUserId;
        this.integralRuleId = integralRuleId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getIntegralRuleId() {
        return integralRuleId;
    }

    public void setIntegralRuleId(String integralRuleId) {
        this.integralRuleId = integralRuleId;
    }
}
