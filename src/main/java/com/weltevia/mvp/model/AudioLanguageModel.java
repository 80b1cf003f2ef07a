/*
 * Loads the audio course list for the audio language home in one call and defines its reply shape.
 * The token is read when the method is called, the request runs on the io scheduler, and the
 * result arrives on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//有声课程首页: 未过期(昨日)课程
public class AudioLanguageModel {

  public Observable<Bean> getAudioNotExpiredData() {
    return RetrofitManager.getApiService().getAudioNotExpiredData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    /**
     * The list sits directly under the reply with no wrapping object, so callers check it for null
     * as well as for being empty before indexing it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
      return data;
    }

    public static class DataBean {
      private String id;
      private String courseName;
      /**
       * courseType, courseDate and courseLanguage are all plain text; nothing here parses the date
       * or checks the codes.
       */
      private String courseType;
      private String courseDate;
      private String courseLanguage;
      private String content;
      private String buyNum;

      public String getId() {
        return id;
      }

      public String getCourseName() {
        return courseName;
      }

      public String getCourseType() {
        return courseType;
      }

      public String getCourseDate() {
        return courseDate;
      }

      public String getCourseLanguage() {
        return courseLanguage;
      }

      public String getContent() {
        return content;
      }

      // 作为文字显示, 故为 String
      public String getBuyNum() {
        return buyNum;
      }
    }
  }
}
