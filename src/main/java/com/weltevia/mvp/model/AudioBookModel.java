/*
 * Fetches the four sections of the audio book home (recommendations, categories, shelf and
 * membership) and defines the reply shapes they decode into. Each method takes the API service
 * from RetrofitManager and passes AppConfig.TOKEN as it stands when the method is called, not when
 * the result is subscribed to. Each request runs on the RxJava io scheduler and delivers its
 * result on the Android main thread. The nested beans have only getters, so each field keeps its
 * Java default until the reply is decoded into it. The four calls share no state and need no
 * order.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.bean.BannerBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.MoreBookReq;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//有声书首页: 推荐、分类、书架、会员
public class AudioBookModel {

  /**
   * Takes no arguments, so the token is the only input the request carries.
   */
  public Observable<RecommendBean> getRecommendData() {
    return RetrofitManager.getApiService().getRecommendData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ClassificationBean> getClassificationData() {
    return RetrofitManager.getApiService().getClassificationData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The only call of the four that takes a request object; it is passed on unchanged after the
   * token.
   */
  public Observable<bookshlefBean> getBookShelfData(MoreBookReq req) {
    return RetrofitManager.getApiService().getBookShelfData(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<MyVipData> getVipData() {
    return RetrofitManager.getApiService().getVipData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Holds a banner list and two sections, audio book and hottest, that use the same AudioBookBean
   * shape, so code that reads one section reads the other the same way.
   */
  public static class RecommendBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<BannerBean> banner;
      private AudioBookBean audioBook;
      private AudioBookBean hottest;

      public List<BannerBean> getBanner() {
        return banner;
      }

      public AudioBookBean getAudioBook() {
        return audioBook;
      }

      public AudioBookBean getHottest() {
        return hottest;
      }
    }

    // 推荐与最热两栏共用: 一个分类及其书目
    public static class AudioBookBean {
      /**
       * classifyId stays a String, so compare it as text; it is never parsed to a number here.
       */
      private String classifyId;
      private List<AudioBookListBean> audioBookList;

      public String getClassifyId() {
        return classifyId;
      }

      public List<AudioBookListBean> getAudioBookList() {
        return audioBookList;
      }
    }
  }

  /**
   * data.list carries one ListBean per category, and each ListBean carries its own book list, so
   * the categories and their books arrive in one reply.
   */
  public static class ClassificationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<ListBean> list;

      public List<ListBean> getList() {
        return list;
      }
    }

    public static class ListBean {
      private String classifyId;
      private String classifyName;
      private List<AudioBookListBean> audioBookList;

      public String getClassifyId() {
        return classifyId;
      }

      public String getClassifyName() {
        return classifyName;
      }

      public List<AudioBookListBean> getAudioBookList() {
        return audioBookList;
      }
    }
  }

  /**
   * Each shelf record carries only three strings (bookId, title and faceUrl), and no other book
   * details.
   */
  public static class bookshlefBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<RecordsBean> records;

      public List<RecordsBean> getRecords() {
        return records;
      }

      public static class RecordsBean {
        private String bookId;
        private String title;
        private String faceUrl;

        public String getBookId() {
          return bookId;
        }

        public String getTitle() {
          return title;
        }

        public String getFaceUrl() {
          return faceUrl;
        }
      }
    }
  }

  /**
   * isVip is a String, not a boolean, so callers compare it as text. audioBookVipDate is also
   * plain text and is not parsed here.
   */
  public static class MyVipData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private String isVip;
      private String audioBookVipDate;

      public String getIsVip() {
        return isVip;
      }

      public String getAudioBookVipDate() {
        return audioBookVipDate;
      }
    }
  }
}
