/*
 * Loads the home page, one page of recommended posts, and a drainage call, and defines the home
 * replies. getData fills Bean, getComprehensionData fills ComprehensionBean for the request it is
 * given, and drainage decodes into a bare BaseBean. Each call reads AppConfig.TOKEN when its
 * method runs, subscribes on the io scheduler and delivers on the Android main thread. The class
 * keeps no state, so the calls need no order.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.BannerBean;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.net.req.GetHomeComprehensionDataReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeModel {

  /**
   * The home page: banner, icon grid, latest notice, health calendar and recent activities.
   */
  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * h5Url, healthCalendar and indexActivityUrl are single plain strings; nothing here checks
       * or parses them.
       */
      private String h5Url;
      private List<BannerBean> banner;
      /**
       * notice is one object rather than a list, so the reply carries at most one notice, and it
       * stays null when absent.
       */
      private NoticeBean notice;
      private List<HomeItemBean> homeIconList;
      private String healthCalendar;
      private List<ActiveList> indexActivityList;
      private String indexActivityUrl;

      public String getH5Url() {
        return h5Url;
      }

      public List<BannerBean> getBanner() {
        return banner;
      }

      public NoticeBean getNotice() {
        return notice;
      }

      public List<HomeItemBean> getHomeIconList() {
        return homeIconList;
      }

      public String getHealthCalendar() {
        return healthCalendar;
      }

      public List<ActiveList> getIndexActivityList() {
        return indexActivityList;
      }

      public String getIndexActivityUrl() {
        return indexActivityUrl;
      }

      /**
       * Carries just the notice's id and title; any other notice content is not part of this
       * reply.
       */
      public static class NoticeBean {
        private String id;
        private String title;

        public String getId() {
          return id;
        }

        public String getTitle() {
          return title;
        }
      }

      /**
       * skipType "1" opens skipUrl in a web page, "2" routes in the app by skipPage.
       */
      public static class ActiveList {
        private String id;
        private String title;
        private String description;
        private String remarks;
        private String imageUrl;
        private String activityUrl;
        /**
         * skipType and skipPage are text codes. This class does not act on them, and any value
         * outside the two listed falls to the caller.
         */
        private String skipType;
        private String skipPage;
        private String skipUrl;

        public String getId() {
          return id;
        }

        public String getTitle() {
          return title;
        }

        public String getDescription() {
          return description;
        }

        public String getRemarks() {
          return remarks;
        }

        public String getImageUrl() {
          return imageUrl;
        }

        public String getActivityUrl() {
          return activityUrl;
        }

        public String getSkipType() {
          return skipType;
        }

        public String getSkipPage() {
          return skipPage;
        }

        public String getSkipUrl() {
          return skipUrl;
        }
      }
    }
  }

  /**
   * One page of recommended posts.
   */
  public static class ComprehensionBean extends BaseBean {
    /**
     * data is the list itself with no total or page count, so nothing in this reply tells whether
     * more pages follow.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String id;
      private String nickname;
      private String avatar;
      private String content;
      private String createTime;
      /**
       * isTop and isAudioBookVip are String flags, so compare them as text.
       */
      private String isTop;
      private String isAudioBookVip;
      /**
       * passportGrade is a primitive int, so a post without it reads as grade 0.
       */
      private int passportGrade;

      public String getId() {
        return id;
      }

      public String getNickname() {
        return nickname;
      }

      public String getAvatar() {
        return avatar;
      }

      public String getContent() {
        return content;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getIsTop() {
        return isTop;
      }

      public String getIsAudioBookVip() {
        return isAudioBookVip;
      }

      public int getPassportGrade() {
        return passportGrade;
      }
    }
  }

  /**
   * Takes no request object; the token is the only input.
   */
  public Observable<Bean> getData() {
    return RetrofitManager.getApiService().getHomeData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ComprehensionBean> getComprehensionData(GetHomeComprehensionDataReq req) {
    return RetrofitManager.getApiService().getComprehensionData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Sends a DrainageReq and decodes only a bare BaseBean, so there is no data to read back.
   */
  public Observable<BaseBean> drainage(DrainageReq req) {
    return RetrofitManager.getApiService().drainage(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
