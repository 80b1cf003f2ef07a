/*
 * Holds six string values for buying paid content: payment method, points deduction rule, content
 * type code, book, chapter and order detail type. The constructor sets all six in one call, and
 * each field has a matching getter and setter, so a caller can build the object at once and change
 * single values later. Nothing is checked or converted along the way.
 */
package com.weltevia.net.req;

public class AudioBookPayReq {


    /**
     * paymentType : 支付方式(1. 微信 2. 支付宝)
     * integralRuleId : 积分抵扣规则ID(可查看积分抵扣列表接口获得)
     * orderTypeCode : 付费内容类型（音频课传7，免费专栏传71， 付费专栏传 72，文章传 73，绘本传 74）
     * bookId :
     * bookChaptersId :
     * orderDetailType :
     */

    private String paymentType;
    private String integralRuleId;
    private String orderTypeCode;
    private String bookId;
    private String bookChaptersId;
    private String orderDetailType;

    /**
     * Arguments are stored in the order given with no checks, so null or empty strings stay as
     * they are. All six parameters are Strings, so swapping two of them still compiles without any
     * warning.
     */
    public AudioBookPayReq(String paymentType, String integralRuleId, String orderTypeCode, String bookId, String bookChaptersId, String orderDetailType) {
        this.paymentType = paymentType;
        this.integralRuleId = integralRuleId;
        this.orderTypeCode = orderTypeCode;
        this.bookId = bookId;
        this.bookChaptersId = bookChaptersId;
        this.orderDetailType = orderDetailType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getIntegralRuleId() {
        return integralRuleId;
    }

    public void setIntegralRuleId(String integralRuleId) {
        this.integralRuleId = integralRuleId;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookChaptersId() {
        return bookChaptersId;
    }

    public void setBookChaptersId(String bookChaptersId) {
        this.bookChaptersId = bookChaptersId;
    }

    public String getOrderDetailType() {
        return orderDetailType;
    }

    public void setOrderDetailType(String orderDetailType) {
        this.orderDetailType = orderDetailType;
    }
}
