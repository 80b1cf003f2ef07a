package com.weltevia.bean;

import com.weltevia.base.BaseBean;

import java.util.Map;

/**
 * Answers of the buy calls. orderStatus "SUCCESS" means the order is already paid (points or
 * package balance); otherwise params is what the payment service needs.
 */
public class PayBean {

    /**
     * Alipay answer: params is the signed order string for the Alipay SDK.
     */
    public static class Bean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String orderId;
            private String orderStatus;
            private String params;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getParams() {
                return params;
            }
        }
    }

    /**
     * WeChat answer: params holds WeChat's pay fields (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign), handed to WxPay as JSON.
     */
    public static class WXBean extends BaseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String orderId;
            private String orderStatus;
            private Map<String, String> params;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public Map<String, String> getParams() {
                return params;
            }
        }
    }
}
