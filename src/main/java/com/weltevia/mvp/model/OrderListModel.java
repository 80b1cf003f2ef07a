/*
 * Serves the user's order lists from two endpoints that take the same OrderListReq but answer in
 * different shapes. Bean covers course, gift, travel and audio book orders, with an int total and
 * records whose relevant fields depend on orderType. NursingBean covers care home seat orders,
 * with a String total and a boxed price. Both calls send the current token, subscribe on the IO
 * scheduler and emit on the main thread, so a screen chooses the method, and with it the bean
 * type, by the kind of order it lists.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.OrderListReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//我的订单
public class OrderListModel {

  public Observable<Bean> getOrderListData(OrderListReq req) {
    return RetrofitManager.getApiService().getOrderListData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<NursingBean> getNursingOrderListData(OrderListReq req) {
    return RetrofitManager.getApiService().getNursingOrderListData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * A page of course, gift, travel and audio book orders.
   */
  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * An int, unlike the String total in NursingBean; a value that is never filled reads as 0.
       */
      private int total;
      private List<RecordsBean> records;

      public int getTotal() {
        return total;
      }

      public List<RecordsBean> getRecords() {
        return records;
      }

      public static class RecordsBean {
        /**
         * AUDIO, VIDEO, COURSEGIVE, HEALTH_TOURISM or AUDIOBOOK.
         */
        private String orderType;
        private String orderTypeName;
        /**
         * "0" unpaid, "1" paid.
         */
        private String orderStatus;
        private String goodsName;
        /**
         * amount, integralMoney and integral are primitives, so any of them that is never filled
         * reads as 0; integral is an int and the other two are doubles.
         */
        private double amount;
        private double integralMoney;
        private int integral;
        private String startTime;
        private String endTime;
        /**
         * "1" Chinese, "2" Mongolian.
         */
        private String courseLanguage;
        private String sendUserPhone;
        private String paySuccTime;
        private String tourName;
        private String tourPhone;
        private String tourEndTime;
        private String createTime;

        /**
         * Returns the raw String code. Check it for null before using it in a String switch,
         * because switching on a null String throws NullPointerException.
         */
        public String getOrderType() {
          return orderType;
        }

        public String getOrderTypeName() {
          return orderTypeName;
        }

        public String getOrderStatus() {
          return orderStatus;
        }

        public String getGoodsName() {
          return goodsName;
        }

        public double getAmount() {
          return amount;
        }

        public double getIntegralMoney() {
          return integralMoney;
        }

        public int getIntegral() {
          return integral;
        }

        public String getStartTime() {
          return startTime;
        }

        public String getEndTime() {
          return endTime;
        }

        public String getCourseLanguage() {
          return courseLanguage;
        }

        public String getSendUserPhone() {
          return sendUserPhone;
        }

        public String getPaySuccTime() {
          return paySuccTime;
        }

        public String getTourName() {
          return tourName;
        }

        public String getTourPhone() {
          return tourPhone;
        }

        public String getTourEndTime() {
          return tourEndTime;
        }

        public String getCreateTime() {
          return createTime;
        }
      }
    }
  }

  /**
   * A page of care home seat orders.
   */
  public static class NursingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * A string here, and may be empty.
       */
      private String total;
      private List<RecordsBean> records;

      /**
       * Integer.parseInt on an empty or null total throws NumberFormatException, so check the
       * value before parsing it; for example, treat "" as 0.
       */
      public String getTotal() {
        return total;
      }

      public List<RecordsBean> getRecords() {
        return records;
      }

      public static class RecordsBean {
        private String id;
        private String orderNo;
        private String name;
        /**
         * num is an int while freeNum and payNum are Strings, so they cannot be combined without
         * parsing; for example, num 3 and freeNum "1" need Integer.parseInt("1") first.
         */
        private int num;
        private String freeNum;
        private String payNum;
        /**
         * May be null when nothing was paid in cash.
         */
        private Double price;
        private String payTime;
        /**
         * "0" unpaid, "1" paid.
         */
        private String isPay;
        /**
         * A String flag like isPay; read it with equals.
         */
        private String isRefund;
        private String paymentType;

        public String getId() {
          return id;
        }

        public String getOrderNo() {
          return orderNo;
        }

        public String getName() {
          return name;
        }

        public int getNum() {
          return num;
        }

        public String getFreeNum() {
          return freeNum;
        }

        public String getPayNum() {
          return payNum;
        }

        /**
         * Returns the boxed Double; assigning a null result to a double throws
         * NullPointerException.
         */
        public Double getPrice() {
          return price;
        }

        public String getPayTime() {
          return payTime;
        }

        public String getIsPay() {
          return isPay;
        }

        public String getIsRefund() {
          return isRefund;
        }

        public String getPaymentType() {
          return paymentType;
        }
      }
    }
  }
}
