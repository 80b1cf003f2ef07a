/*
 * Requests a page of more audio courses through MoreAudioBookModel with the given MoreBookReq and
 * passes the result to moreAudioBookData, or passes the error to showInternetError and then
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MoreAudioBookContract;
import com.weltevia.mvp.model.MoreAudioBookModel;
import com.weltevia.net.req.MoreBookReq;

//更多音频课程
public class MoreAudioBookPresenter extends BasePresenter<MoreAudioBookContract.IView> implements MoreAudioBookContract.IPresenter {

    MoreAudioBookModel model = new MoreAudioBookModel();

    public MoreAudioBookPresenter() {
    }

    @Override
    public void getMoreAudioBookData(MoreBookReq bean) {
        // Without a view from checkView() no request is made and nothing is subscribed.
        if (!checkView()) {
            return;
        }
        addDisposable(model.getMoreAudioBookData(bean).subscribe(bean1 -> {
                    rootView.moreAudioBookData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
