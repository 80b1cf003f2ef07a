/*
 * Declares a DrainageReq submission and its BaseBean callback, the same pair of signatures that
 * HomeContract also declares.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.net.req.DrainageReq;

public interface QRCodeContract {

    interface IPresenter extends IBasePresenter<IView> {
        void drainage(DrainageReq drainageReq);
    }

    interface IView extends IBaseView {
        void drainageRsp(BaseBean baseBean);
    }
}
