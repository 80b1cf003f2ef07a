/*
 * Loads four data sets through AudioBookModel: recommendations, classifications, a bookshelf page
 * and VIP data, each with its own view callback. The requests are independent, since none reads
 * another's result, so the view may call them in any order or together. Each subscription is
 * registered separately with addDisposable, and every failure calls showInternetError and then
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.net.req.MoreBookReq;

public class AudioBookPresenter extends BasePresenter<AudioBookContract.IView> implements AudioBookContract.IPresenter {
    AudioBookModel model = new AudioBookModel();

    @Override
    public void getRecommendData() {
        if (!checkView())
            return;
        addDisposable(model.getRecommendData()
                .subscribe(
                        data -> {
                            rootView.recommendData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void getClassificationData() {
        if (!checkView())
            return;
        addDisposable(model.getClassificationData()
                .subscribe(
                        data -> {
                            rootView.classificationData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * This is the only load that takes a request object. The MoreBookReq is passed to the model as
     * it is, and the result arrives in bookShelfData.
     */
    @Override
    public void getBookShelfData(MoreBookReq req) {
        if (!checkView())
            return;
        addDisposable(model.getBookShelfData(req)
                .subscribe(
                        data -> {
                            rootView.bookShelfData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * VIP data goes to myVipData. On error the view gets showError after the network-error
     * handling, as with the other three loads.
     */
    @Override
    public void getVipData() {
        if (!checkView())
            return;
        addDisposable(model.getVipData()
                .subscribe(
                        data -> {
                            rootView.myVipData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
