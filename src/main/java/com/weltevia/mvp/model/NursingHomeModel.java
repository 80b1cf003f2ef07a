/*
 * Loads the care home landing screen in one call, which returns banners and a list of care homes.
 * A banner whose skipType selects a care home carries that home's id in elderlyCareId, and each
 * CareListBean describes one home. The request sends only the token, subscribes on the IO
 * scheduler and emits on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//护理首页
public class NursingHomeModel {

  public Observable<Bean> getNursingHomeData() {
    return RetrofitManager.getApiService().getNursingHome(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      private List<BannerListBean> bannerList;
      private List<CareListBean> careList;

      public List<BannerListBean> getBannerList() {
        return bannerList;
      }

      public List<CareListBean> getCareList() {
        return careList;
      }

      public static class BannerListBean {
        private String imageUrl;
        /**
         * "4" opens the care home named by elderlyCareId.
         */
        private String skipType;
        private String elderlyCareId;

        public String getImageUrl() {
          return imageUrl;
        }

        /**
         * Test it with "4".equals(getSkipType()), so that a null value gives false instead of
         * throwing.
         */
        public String getSkipType() {
          return skipType;
        }

        public String getElderlyCareId() {
          return elderlyCareId;
        }
      }

      public static class CareListBean {
        private String id;
        private String name;
        private String address;
        /**
         * Kept as a String, so leading zeros or a plus sign are kept as they are.
         */
        private String phone;
        private String picUrl;

        public String getId() {
          return id;
        }

        public String getName() {
          return name;
        }

        public String getAddress() {
          return address;
        }

        public String getPhone() {
          return phone;
        }

        public String getPicUrl() {
          return picUrl;
        }
      }
    }
  }
}
