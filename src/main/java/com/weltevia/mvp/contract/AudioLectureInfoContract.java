/*
 * Declares a single lecture detail request that takes a GetOrderPayStatusReq, and a view callback
 * that receives AudioLectureInfoModel.Bean. The presenter is bound to this IView.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.AudioLectureInfoModel;
import com.weltevia.net.req.GetOrderPayStatusReq;

public interface AudioLectureInfoContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getInfoData(GetOrderPayStatusReq videoInfoReq);

    }

    interface IView extends IBaseView {
        void InfoData(AudioLectureInfoModel.Bean bean);
    }
}
