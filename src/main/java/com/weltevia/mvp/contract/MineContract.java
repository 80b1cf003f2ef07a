/*
 * Declares the profile screen's calls: profile data, info, extended info, a photo upload from a
 * File, and an info update from an UpdateInfoReq.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.net.req.UpdateInfoReq;

import java.io.File;

public interface MineContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getMineData();
        void getMineInfoData();
        void getCustomerExtendInfo();//获取患者拓展信息
        /**
         * Only the three load requests have view callbacks here; the photo upload and the info
         * update declare none.
         */
        void updatePhoto(File file);
        void updateInfo(UpdateInfoReq infoReq);//修改个人信息
    }

    interface IView extends IBaseView {
        void mineData(MineModel.Bean bean);
        void MineInfoData(MineModel.MineInfoBean infoBean);
        void CustomerExtendInfo(MineModel.ExtendInfo extendInfo);
    }
}
