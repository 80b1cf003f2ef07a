/*
 * Declares the presenter and view for an audio book screen. One request takes a MoreBookReq and
 * three take nothing, and the view side has one callback for each result bean from AudioBookModel.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.net.req.MoreBookReq;

public interface AudioBookContract {

    interface IPresenter extends IBasePresenter<IView> {

        void getBookShelfData(MoreBookReq moreBookReq);//获取书架列表
        void getClassificationData();//获取分类列表
        void getRecommendData();//获取推荐列表
        void getVipData();//获取vip列表
    }

    interface IView extends IBaseView {
        /**
         * Uses AudioBookModel.bookshlefBean exactly as that class names it, so renaming it here
         * alone would not compile.
         */
        void bookShelfData(AudioBookModel.bookshlefBean bookshelfBean);
        void classificationData(AudioBookModel.ClassificationBean classificationBean);
        void recommendData(AudioBookModel.RecommendBean recommendBean);
        void myVipData(AudioBookModel.MyVipData vipData);
    }
}
