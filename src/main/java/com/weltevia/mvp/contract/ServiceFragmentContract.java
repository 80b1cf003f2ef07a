/*
 * Declares the view and presenter roles for the service screen. The presenter takes request
 * objects for service data, course purchase and order pay status, and results come back through
 * view callbacks typed by model and pay beans.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.GetServiceDataReq;

public interface ServiceFragmentContract {
  interface IView extends IBaseView {
    void ServiceData(ServiceFragmentModel.Bean data);

    /**
     * A purchase result reaches one of two callbacks, split by pay bean type, while the presenter
     * has a single buyCourse entry.
     */
    void buyCourse(PayBean.Bean data);

    void buyCourse_wx(PayBean.WXBean data);

    void OrderPayStatus(ServiceFragmentModel.PayStatusBean data);

  }

  interface IPresenter extends IBasePresenter<ServiceFragmentContract.IView> {
    void getServiceData(GetServiceDataReq buyCourseReq);

    void buyCourse(BuyCourseReq buyCourseReq);

    void getOrderPayStatus(GetOrderPayStatusReq getOrderPayStatusReq);
  }
}
