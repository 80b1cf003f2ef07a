/*
 * Backs the care home service screen with two calls. getServiceData returns one home's details,
 * its care packages, a week of course times and its news items. getOrderPayStatus answers only
 * with a code that decides whether seat choice may continue. Both send the current token with
 * their request, subscribe on the IO scheduler and emit on the main thread. The data nests in
 * levels: DataBean holds the home info, the course days and the news; each course day holds time
 * slots, and the home info holds the packages.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.GetServiceDataReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//养老院服务页
public class ServiceFragmentModel {

  public Observable<Bean> getServiceData(GetServiceDataReq req) {
    return RetrofitManager.getApiService().getService(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns a bean with no members of its own, so callers read only what BaseBean provides.
   */
  public Observable<PayStatusBean> getOrderPayStatus(GetOrderPayStatusReq req) {
    return RetrofitManager.getApiService().getOrderPayStatus(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Only the code matters: 0 lets the user go on to choose seats.
   */
  public static class PayStatusBean extends BaseBean {
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private ElderlyCareInfoBean elderlyCareInfo;
      /**
       * One entry per day of the week, each with that day's course times.
       */
      private List<CourseListBean> courseList;
      /**
       * News items of the care home.
       */
      private List<ContentBean> contentList;

      public ElderlyCareInfoBean getElderlyCareInfo() {
        return elderlyCareInfo;
      }

      public List<CourseListBean> getCourseList() {
        return courseList;
      }

      public List<ContentBean> getContentList() {
        return contentList;
      }

      public static class ElderlyCareInfoBean {
        private String name;
        private String picUrl;
        private String address;
        /**
         * lat and lng are Strings; parse them with Double.parseDouble, which throws
         * NumberFormatException on an empty value.
         */
        private String lat;
        private String lng;
        /**
         * The care packages on sale.
         */
        private List<ContentsBean> contents;

        public String getName() {
          return name;
        }

        public String getPicUrl() {
          return picUrl;
        }

        public String getAddress() {
          return address;
        }

        public String getLat() {
          return lat;
        }

        public String getLng() {
          return lng;
        }

        public List<ContentsBean> getContents() {
          return contents;
        }

        public static class ContentsBean {
          private String contentId;
          /**
           * normalNum, sendNum and num are primitive ints, so a count that is never filled reads
           * as 0.
           */
          private int normalNum;
          private int sendNum;
          private int num;
          /**
           * A double amount; format it for display instead of printing it raw, because a double
           * sum such as 0.1 + 0.2 gives 0.30000000000000004.
           */
          private double price;

          public String getContentId() {
            return contentId;
          }

          public int getNormalNum() {
            return normalNum;
          }

          public int getSendNum() {
            return sendNum;
          }

          public int getNum() {
            return num;
          }

          public double getPrice() {
            return price;
          }
        }
      }

      public static class CourseListBean {
        private String weekName;
        private String text;
        /**
         * The time slots of this day; the list stays null if nothing fills it, so check it before
         * iterating.
         */
        private List<ListBean> list;

        public String getWeekName() {
          return weekName;
        }

        public String getText() {
          return text;
        }

        public List<ListBean> getList() {
          return list;
        }

        public static class ListBean {
          private String courseId;
          /**
           * Each slot carries its own elderlyCareId next to courseId, so a slot can be passed on
           * without the enclosing home object.
           */
          private String elderlyCareId;
          private String timeFormat;
          private double price;
          /**
           * Handed on to the seat screens; 2 is an ordinary order, anything else a package order.
           */
          private int type;

          public String getCourseId() {
            return courseId;
          }

          public String getElderlyCareId() {
            return elderlyCareId;
          }

          public String getTimeFormat() {
            return timeFormat;
          }

          public double getPrice() {
            return price;
          }

          /**
           * Compare with == 2, since type is a primitive int; a value that is never filled reads
           * as 0 and so counts as a package order.
           */
          public int getType() {
            return type;
          }
        }
      }

      /**
       * Not the same as ContentsBean: this class is one news item, with an id, title, image and
       * time.
       */
      public static class ContentBean {
        private String id;
        private String title;
        private String imageUrl;
        private String createTime;

        public String getId() {
          return id;
        }

        public String getTitle() {
          return title;
        }

        public String getImageUrl() {
          return imageUrl;
        }

        public String getCreateTime() {
          return createTime;
        }
      }
    }
  }
}
