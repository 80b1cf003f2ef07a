/*
 * Gives the comprehension screen one presenter request taking a ShareReq and one view callback
 * receiving a BaseBean, the same shape as the audio book player contract.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.net.req.ShareReq;

public interface ComprehensionContract {

    interface IPresenter extends IBasePresenter<IView> {
        void shareGetIntegral(ShareReq shareReq);//分享获取积分
    }

    interface IView extends IBaseView {
        void shareIntegral(BaseBean baseBean);
    }
}
