/*
 * Declares one request that sends a sign string, and a view callback that receives the result as a
 * BaseBean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;

public interface MainContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getLoginInfoData(String sign);
    }

    interface IView extends IBaseView {
        void LoginInfoData(BaseBean baseBean);
    }
}
