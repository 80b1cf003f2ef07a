/*
 * Holds the values for buying a course. Three constructors each fill a different subset of the
 * seven fields and leave the rest null. Getters and setters exist only for courseId, paymentType
 * and orderTypeCode.
 */
package com.weltevia.net.req;

public class BuyCourseReq {
    /**
     * courseId : 1_1
     * paymentType : 2
     * orderTypeCode : 0
     * courseMealId : 335
     * sendUserPhone :
     */

    private String courseId;
    private String paymentType;
    private String orderTypeCode;
    private String courseMealId;
    private String sendUserPhone;
    private String contentId;
    private String integralRuleId;

    /**
     * 支付
     * @param paymentType
     * @param contentId
     * @param integralRuleId
     */
    public BuyCourseReq(String paymentType, String contentId, String integralRuleId) {
        this.paymentType = paymentType;
        this.contentId = contentId;
        this.integralRuleId = integralRuleId;
    }

    /**
     * courseId comes first, then payment type and order type, with the points rule last;
     * courseMealId, sendUserPhone and contentId stay null.
     */
    public BuyCourseReq(String courseId, String paymentType, String orderTypeCode,String integralRuleId) {
        this.courseId = courseId;
        this.paymentType = paymentType;
        this.orderTypeCode = orderTypeCode;
        this.integralRuleId = integralRuleId;
    }

    /**
     * Takes courseMealId in the first position, where the four-argument form takes courseId. The
     * overload is chosen by argument count, so five strings always land here and leave courseId
     * and contentId null.
     */
    public BuyCourseReq(String courseMealId, String paymentType, String orderTypeCode, String sendUserPhone, String integralRuleId) {
        this.paymentType = paymentType;
        this.orderTypeCode = orderTypeCode;
        this.courseMealId = courseMealId;
        this.sendUserPhone = sendUserPhone;
        this.integralRuleId = integralRuleId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }
}
