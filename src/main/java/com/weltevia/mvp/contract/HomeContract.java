/*
 * Declares the home screen's calls: parameterless main data, comprehension data from a
 * GetHomeComprehensionDataReq, and a DrainageReq submission, each with its own view callback.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.net.req.GetHomeComprehensionDataReq;

public interface HomeContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getData();
        void getComprehensionData(GetHomeComprehensionDataReq homeComprehensionDataReq);
        void drainage(DrainageReq drainageReq);
    }

    interface IView extends IBaseView {
        /**
         * This getData takes a HomeModel.Bean. It is a separate method from the presenter's
         * parameterless getData because the two are declared on different interfaces.
         */
        void getData(HomeModel.Bean bean);
        void comprehensionData(HomeModel.ComprehensionBean comprehensionBean);
        void drainageRsp(BaseBean baseBean);
    }
}
