/*
 * Reads the points exchange screen in one call, which returns the user's balance, lines of
 * explanation text and the exchange rules. The call sends only the token, subscribes on the IO
 * scheduler and emits on the main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

//积分兑换
public class PointConversionModel {

  public Observable<PointConversionBean> getPointConversionInfo() {
    return RetrofitManager.getApiService().getPointConversionInfo(AppConfig.TOKEN)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static class PointConversionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
      return data;
    }

    public static class DataBean {
      /**
       * The user's current points.
       */
      private int integralNum;
      /**
       * Plain Strings, one per line of explanation.
       */
      private List<String> explainList;
      private List<RuleListBean> ruleList;

      public int getIntegralNum() {
        return integralNum;
      }

      public List<String> getExplainList() {
        return explainList;
      }

      public List<RuleListBean> getRuleList() {
        return ruleList;
      }

      /**
       * One exchange rule: value points pay label yuan. Serializable because the chosen rule goes
       * back to the pay dialog in an Intent.
       */
      public static class RuleListBean implements Serializable {
        /**
         * All four fields are Strings, which keeps the object serializable; adding a field of a
         * non-serializable type would make writing the object into an Intent fail.
         */
        private String id;
        /**
         * value and label are Strings and must be parsed before any arithmetic, for example with
         * Integer.parseInt(value).
         */
        private String value;
        private String label;
        private String description;

        public String getId() {
          return id;
        }

        public String getValue() {
          return value;
        }

        public String getLabel() {
          return label;
        }

        public String getDescription() {
          return description;
        }
      }
    }
  }
}
