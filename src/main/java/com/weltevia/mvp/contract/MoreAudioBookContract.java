/*
 * Declares one audio book list request taking a MoreBookReq, the same request type as the
 * bookshelf load, and a view callback receiving MoreAudioBookModel.MoreAudioBook.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.MoreAudioBookModel;
import com.weltevia.net.req.MoreBookReq;

public interface MoreAudioBookContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getMoreAudioBookData(MoreBookReq bookReq);

    }

    interface IView extends IBaseView {
        void moreAudioBookData(MoreAudioBookModel.MoreAudioBook bean);
    }
}
