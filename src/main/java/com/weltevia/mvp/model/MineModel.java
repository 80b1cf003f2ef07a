/*
 * Loads and edits the data of the mine page: the profile, the page's banners and icons, the points
 * and follow counts, profile edits and the avatar upload. Bean, MineInfoBean and ExtendInfo are
 * decoded from replies. ListBean is built in app code through its constructor and never comes from
 * the server. Each call reads AppConfig.TOKEN when its method runs, subscribes on the io scheduler
 * and delivers on the Android main thread. The class keeps no state.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.BannerBean;
import com.weltevia.net.RetrofitManager;
import com.weltevia.net.req.UpdateInfoReq;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineModel {

  /**
   * The profile. Profile edits and the avatar upload answer in the same shape.
   */
  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    /**
     * Handed to MineInfoModifyActivity in a Bundle, so it is Serializable.
     */
    public static class DataBean implements Serializable {
      /**
       * Every field is a String or an int, and the class is static nested, so serializing it
       * writes these values without pulling in the enclosing Bean.
       */
      private String userId;
      private String avatar;
      private String nickname;
      /**
       * phone and idNum are strings, so leading zeros or letters survive decoding.
       */
      private String phone;
      private String name;
      private String gender;
      private String idNum;
      private String email;
      /**
       * passportGrade is a primitive int, so a profile without it reads as 0.
       */
      private int passportGrade;

      public String getUserId() {
        return userId;
      }

      public String getAvatar() {
        return avatar;
      }

      public String getNickname() {
        return nickname;
      }

      public String getPhone() {
        return phone;
      }

      public String getName() {
        return name;
      }

      public String getGender() {
        return gender;
      }

      public String getIdNum() {
        return idNum;
      }

      public String getEmail() {
        return email;
      }

      public int getPassportGrade() {
        return passportGrade;
      }
    }
  }

  /**
   * Banners, service icons and the customer service QR code of the mine page.
   */
  public static class MineInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<BannerBean> bannerVos;
      private List<IconListBean> iconList;
      /**
       * contactQrcode is a single string; nothing here loads or checks it.
       */
      private String contactQrcode;

      public List<BannerBean> getBannerVos() {
        return bannerVos;
      }

      public List<IconListBean> getIconList() {
        return iconList;
      }

      public String getContactQrcode() {
        return contactQrcode;
      }

      /**
       * value is the action code the mine page switches on ("101" orders ... "108" packages).
       */
      public static class IconListBean {
        private String label;
        private String imgUrl;
        /**
         * value is text, so the page's switch on it compares strings, not numbers.
         */
        private String value;

        public String getLabel() {
          return label;
        }

        public String getImgUrl() {
          return imgUrl;
        }

        public String getValue() {
          return value;
        }
      }
    }
  }

  public static class ExtendInfo extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * All three counts are primitive ints, so a reply that leaves one out shows 0 rather than
       * null.
       */
      private int integralNum;
      private int focusCount;
      private int fansCount;

      public int getIntegralNum() {
        return integralNum;
      }

      public int getFocusCount() {
        return focusCount;
      }

      public int getFansCount() {
        return fansCount;
      }
    }
  }

  /**
   * A fixed row of the mine page menu; id picks the action, the rest is what the row shows.
   */
  public static class ListBean {
    private int id;
    private int icon_path;
    private String item_title;

    /**
     * The only constructor in these models. The fields have no setters, so a row never changes
     * after it is built.
     */
    public ListBean(int id, int icon_path, String item_title) {
      this.id = id;
      this.icon_path = icon_path;
      this.item_title = item_title;
    }

    public int getId() {
      return id;
    }

    public int getIcon_path() {
      return icon_path;
    }

    public String getItem_title() {
      return item_title;
    }
  }

  public Observable<Bean> getMineData() {
    return RetrofitManager.getApiService().getMineData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<MineInfoBean> getMineInfoData() {
    return RetrofitManager.getApiService().getMineInfoData(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ExtendInfo> getCustomerExtendInfo() {
    return RetrofitManager.getApiService().getCustomerExtendInfo(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Takes an UpdateInfoReq and decodes the answer into the same Bean that getMineData returns.
   */
  public Observable<Bean> updateInfo(UpdateInfoReq req) {
    return RetrofitManager.getApiService().updateInfo(AppConfig.TOKEN, req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Uploads the avatar as the multipart part "file".
   */
  public Observable<Bean> updatePhoto(File file) {
    // Creating a RequestBody from a File does not read it here; OkHttp reads the file only when
    // the request body is written, so the file must still exist when the request runs on the io
    // scheduler.
    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // file.getName() gives only the last path segment, and that is the filename sent with the
    // part.
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
    // The token is read when this method runs, after the body and part are built.
    return RetrofitManager.getApiService().updatePhoto(AppConfig.TOKEN, part)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
