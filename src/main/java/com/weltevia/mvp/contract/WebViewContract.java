/*
 * Declares the web view screen's purchase and share roles, with the presenter sending requests and
 * the view receiving pay or base beans.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.net.req.TravelReq;

public interface WebViewContract {
  interface IView extends IBaseView {
    void buyCourse(PayBean.Bean data);
    void buyCourse_wx(PayBean.WXBean data);
    void shareIntegral(BaseBean bean);
  }

  interface IPresenter extends IBasePresenter<WebViewContract.IView> {
    /**
     * Travel and audio book purchases are separate presenter calls with distinct request types,
     * but both report through the same two view callbacks.
     */
    void buyCourse(TravelReq buyCourseReq);
    void buyBookCourse(AudioBookPayReq buyCourseReq);
    void shareGetIntegral(ShareReq ShareReq);
  }
}
