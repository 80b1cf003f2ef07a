/*
 * Gives the audio book player one presenter request, which sends a ShareReq, and one view callback
 * that gets a plain BaseBean back.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.net.req.ShareReq;

public interface AudioBookPlayContract {

    interface IPresenter extends IBasePresenter<IView> {
        void shareGetIntegral(ShareReq shareReq);//分享获取积分
    }

    interface IView extends IBaseView {
        void shareIntegral(BaseBean baseBean);
    }
}
