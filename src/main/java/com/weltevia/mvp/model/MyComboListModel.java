/*
 * Fetches the user's package history from two endpoints, one for course packages and one for care
 * packages. Both use the same OrderListReq type and the same Bean shape. Each RecordsBean is a
 * single purchase or deduction and carries the count before it, the amount num and the count after
 * it. Both calls send the current token, subscribe on the IO scheduler and emit on the main
 * thread.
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

//套餐记录
public class MyComboListModel {

  /**
   * Course package records (course type "0" or "4").
   */
  public Observable<Bean> getComboListData(OrderListReq req) {
    return RetrofitManager.getApiService().getMyComboListData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Care package records, in the same shape.
   */
  public Observable<Bean> getNursingComboListData(OrderListReq req) {
    return RetrofitManager.getApiService().getNursingComboListData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<RecordsBean> records;

      public List<RecordsBean> getRecords() {
        return records;
      }

      /**
       * This nested class is separate from com.weltevia.bean.RecordsBean, which the music models
       * use; in this file the name RecordsBean means this nested class.
       */
      public static class RecordsBean {
        /**
         * "1" a purchase, "2" a deduction.
         */
        private String type;
        private String orderName;
        private String description;
        private String courseName;
        /**
         * beforeNum, num and afterNum are primitive ints, so any count that is never filled reads
         * as 0 rather than null.
         */
        private int beforeNum;
        private int num;
        private int afterNum;
        private String createTime;

        public String getType() {
          return type;
        }

        public String getOrderName() {
          return orderName;
        }

        public String getDescription() {
          return description;
        }

        public String getCourseName() {
          return courseName;
        }

        public int getBeforeNum() {
          return beforeNum;
        }

        public int getNum() {
          return num;
        }

        public int getAfterNum() {
          return afterNum;
        }

        public String getCreateTime() {
          return createTime;
        }
      }
    }
  }
}
