/*
 * Holds an order made of an order type, a payment type and a points rule, with a nested ParamBean
 * carrying the sign-up person's phone, id card number, pay flag, name, sex and tour id. The outer
 * object keeps the ParamBean reference it was given, so changes made through the bean's setters
 * show through getParam as well. All values are set in constructors and can be changed through
 * setters; nothing is validated.
 */
package com.weltevia.net.req;

public class TravelReq {
    /**
     * "orderTypeCode": "类型，0：课程订单，1：打赏订单，2：商城订单，3：旅游订单，61：打赏订单，71：付費語音訂單，72：付费专栏，73：付费文章，74：付费绘本",
     * "paymentType": "支付方式(1. 微信 2. 支付宝)",
     * "integralRuleId": "积分抵扣规则ID(可查看积分抵扣列表接口获得)",
     * "param": {具体业务相关的参数},
     */

    private String orderTypeCode ;
    private String paymentType;
    /**
     * Typed Object rather than String, so any value, such as a number or null, can be stored; its
     * getter returns Object, and callers must cast it.
     */
    private Object integralRuleId;
    private ParamBean param;

    /**
     * Stores the param reference as given; a null param is accepted, and getParam then returns
     * null.
     */
    public TravelReq(String orderTypeCode, String paymentType, Object integralRuleId, ParamBean param) {
        this.orderTypeCode = orderTypeCode;
        this.paymentType = paymentType;
        this.integralRuleId = integralRuleId;
        this.param = param;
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

    public Object getIntegralRuleId() {
        return integralRuleId;
    }

    public void setIntegralRuleId(Object integralRuleId) {
        this.integralRuleId = integralRuleId;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Being a static nested class, it can be built with new TravelReq.ParamBean(...) without an
     * outer instance; its six fields are all strings.
     */
    public static class ParamBean {
        /**
         * signupPhone : 报名人手机号码
         * signupIdcard : 报名人身份证号码
         * isPay : 是否付费;(forTake:只留资)
         * signupName : 报名人姓名
         * signupSex : 性别(male-男 female-女)
         * tourId : 旅游产品主键
         */
        private String signupPhone;
        private String signupIdcard;
        private String isPay;
        private String signupName;
        private String signupSex;
        private String tourId;

        /**
         * Argument order is phone, id card, pay flag, name, sex, tour id; all are Strings, so a
         * swapped pair compiles without error.
         */
        public ParamBean(String signupPhone, String signupIdcard, String isPay, String signupName, String signupSex, String tourId) {
            this.signupPhone = signupPhone;
            this.signupIdcard = signupIdcard;
            this.isPay = isPay;
            this.signupName = signupName;
            this.signupSex = signupSex;
            this.tourId = tourId;
        }

        public String getSignupPhone() {
            return signupPhone;
        }

        public void setSignupPhone(String signupPhone) {
            this.signupPhone = signupPhone;
        }

        public String getSignupIdcard() {
            return signupIdcard;
        }

        public void setSignupIdcard(String signupIdcard) {
            this.signupIdcard = signupIdcard;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getSignupName() {
            return signupName;
        }

        public void setSignupName(String signupName) {
            this.signupName = signupName;
        }

        public String getSignupSex() {
            return signupSex;
        }

        public void setSignupSex(String signupSex) {
            this.signupSex = signupSex;
        }

        public String getTourId() {
            return tourId;
        }

        public void setTourId(String tourId) {
            this.tourId = tourId;
        }
    }
}
