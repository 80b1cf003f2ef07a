/*
 * Fetches the detail of one order for an OrderInfoReq: its name and time, room and seat names,
 * order number, amount paid and a list of ticket codes. The reply's data is a single DataBean, not
 * a page. The call sends the token, subscribes on the IO scheduler and emits on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.OrderInfoReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//订单详情
public class OrderInfoModel {

  public Observable<Bean> getOrderInfo(OrderInfoReq req) {
    return RetrofitManager.getApiService().getOrderInfo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String name;
      private String timeFormat;
      private String roomName;
      /**
       * A single String for all seats; the per-seat entries are in list.
       */
      private String seatNames;
      private String orderNo;
      private String createTime;
      /**
       * A double, so format it with fixed decimals for display; in Java, 0.1 + 0.2 gives
       * 0.30000000000000004.
       */
      private double payAmount;
      /**
       * One ticket code per seat.
       */
      private List<ListBean> list;

      public String getName() {
        return name;
      }

      public String getTimeFormat() {
        return timeFormat;
      }

      public String getRoomName() {
        return roomName;
      }

      public String getSeatNames() {
        return seatNames;
      }

      public String getOrderNo() {
        return orderNo;
      }

      public String getCreateTime() {
        return createTime;
      }

      public double getPayAmount() {
        return payAmount;
      }

      public List<ListBean> getList() {
        return list;
      }

      public static class ListBean {
        private String codeX;
        /**
         * The QR image of the ticket code, as Base64.
         */
        private String imageBase64;

        public String getCodeX() {
          return codeX;
        }

        /**
         * The value must be Base64-decoded into bytes before it can become an image.
         */
        public String getImageBase64() {
          return imageBase64;
        }
      }
    }
  }
}
