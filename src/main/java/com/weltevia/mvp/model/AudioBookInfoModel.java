/*
 * Wraps four book endpoints as Observables that run on io and deliver on the main thread, and
 * declares the answer shapes of the first two; the buy calls answer with PayBean types.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.bean.PayBean;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.net.req.AudioBookPayReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//有声书详情、章节列表与购买
public class AudioBookInfoModel {

  /**
   * Detail and chapter list take the same AudioBookInfoReq; the token is read when the method is
   * called, not when subscribed.
   */
  public Observable<AudioBookInfoBean> getAudioBookInfo(AudioBookInfoReq req) {
    return RetrofitManager.getApiService().getAudioBookInfo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<AudioBookChapterBean> getAudioBookChapter(AudioBookInfoReq req) {
    return RetrofitManager.getApiService().getAudioBookChapter(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Alipay flavour of the purchase; buyCourse_wx sends the same request body to the WeChat
   * endpoint and gets a WXBean back.
   */
  public Observable<PayBean.Bean> buyCourse(AudioBookPayReq req) {
    return RetrofitManager.getApiService().buyBookCourse(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<PayBean.WXBean> buyCourse_wx(AudioBookPayReq req) {
    return RetrofitManager.getApiService().buyBookCourse_wx(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Detail answer: data pairs the book with a separate vip object.
   */
  public static class AudioBookInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private AudioBookBean audioBook;
      private AudioBookVipBean audioBookVip;

      public AudioBookBean getAudioBook() {
        return audioBook;
      }

      public AudioBookVipBean getAudioBookVip() {
        return audioBookVip;
      }
    }

    public static class AudioBookBean {
      private String bookId;
      private String title;
      private String description;
      private String faceUrl;
      /**
       * Boxed Double, so a missing price parses as null; unboxing it without a check throws.
       */
      private Double price;
      /**
       * Kept as a String flag, as the server sends it, not as a boolean.
       */
      private String isBuy;

      public String getBookId() {
        return bookId;
      }

      public String getTitle() {
        return title;
      }

      public String getDescription() {
        return description;
      }

      public String getFaceUrl() {
        return faceUrl;
      }

      public Double getPrice() {
        return price;
      }

      public String getIsBuy() {
        return isBuy;
      }
    }

    public static class AudioBookVipBean {
      /**
       * A String, like the book's isBuy.
       */
      private String isVip;

      public String getIsVip() {
        return isVip;
      }
    }
  }

  /**
   * Chapter list answer: data wraps the records list rather than being the list itself.
   */
  public static class AudioBookChapterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * Elements are the nested chapter RecordsBean below, not com.weltevia.bean.RecordsBean,
       * which is a music track.
       */
      private List<RecordsBean> records;

      public List<RecordsBean> getRecords() {
        return records;
      }

      // 一个章节
      public static class RecordsBean {
        private String id;
        private String bookId;
        /**
         * chapters is a String, so sorting on it is textual unless it is parsed.
         */
        private String chapters;
        private String title;
        private String description;
        private String audioUrl;
        /**
         * Per-chapter price, also boxed and possibly null; isFree and isBuy are String flags.
         */
        private Double price;
        private String isFree;
        private String isBuy;

        public String getId() {
          return id;
        }

        public String getBookId() {
          return bookId;
        }

        public String getChapters() {
          return chapters;
        }

        public String getTitle() {
          return title;
        }

        public String getDescription() {
          return description;
        }

        public String getAudioUrl() {
          return audioUrl;
        }

        public Double getPrice() {
          return price;
        }

        public String getIsFree() {
          return isFree;
        }

        public String getIsBuy() {
          return isBuy;
        }
      }
    }
  }
}
