/*
 * Loads a session's seat map and checks whether picked seats can still be booked, and defines both
 * replies. The seat map is a list of rows, each holding a list of seats, plus the grid bounds and
 * the price of one seat. Each call reads AppConfig.TOKEN when its method runs, subscribes on the
 * io scheduler and delivers on the Android main thread. The class keeps no state, so it enforces
 * no order between the two calls.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetSeatDataReq;
import com.weltevia.net.req.GetSeatStatusReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

//选择座位
public class ChooseSeatModel {

  public Observable<Bean> getSeatData(GetSeatDataReq req) {
    return RetrofitManager.getApiService().getSeatData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<SeatStatusBean> getSeatStatus(GetSeatStatusReq req) {
    return RetrofitManager.getApiService().getSeatStatus(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Only the code matters: 0 means the chosen seats are still free.
   */
  public static class SeatStatusBean extends BaseBean {
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String name;
      private String title;
      private String timeFormat;
      private String roomName;
      /**
       * seatNum, maxRow and maxColumns are primitive ints, so a reply that leaves one out reads as
       * 0, and a grid sized from a 0 would be empty.
       */
      private int seatNum;
      private int maxRow;
      private int maxColumns;
      /**
       * The price of one seat.
       */
      private double price;
      /**
       * One entry per row of seats.
       */
      private List<ListBean> list;

      public String getName() {
        return name;
      }

      public String getTitle() {
        return title;
      }

      public String getTimeFormat() {
        return timeFormat;
      }

      public String getRoomName() {
        return roomName;
      }

      public int getSeatNum() {
        return seatNum;
      }

      public int getMaxRow() {
        return maxRow;
      }

      public int getMaxColumns() {
        return maxColumns;
      }

      /**
       * price is a primitive double, so a reply without it yields 0.0 rather than null.
       */
      public double getPrice() {
        return price;
      }

      public List<ListBean> getList() {
        return list;
      }

      /**
       * A row only wraps its seat list; a seat is reached as
       * data.getList().get(r).getList().get(s).
       */
      public static class ListBean {
        private List<ListBeans> list;

        public List<ListBeans> getList() {
          return list;
        }

        /**
         * One seat. Serializable because the chosen seats go to the order screen in a Bundle.
         */
        public static class ListBeans implements Serializable {
          /**
           * ListBeans is a static nested class, so it holds no reference to its row or to
           * DataBean, and serializing a seat writes only its three strings.
           */
          private String id;
          private String name;
          /**
           * "1" free, "2" sold, "3" chosen here (set by the screen).
           */
          private String status;

          public String getId() {
            return id;
          }

          public String getName() {
            return name;
          }

          public String getStatus() {
            return status;
          }

          /**
           * The only setter in these beans. The screen changes a seat's status in place, so every
           * holder of the same list object sees the change.
           */
          public void setStatus(String status) {
            this.status = status;
          }
        }
      }
    }
  }
}
