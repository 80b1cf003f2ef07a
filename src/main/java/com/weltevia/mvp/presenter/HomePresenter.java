/*
 * Feeds the home view three independent requests through HomeModel: the main home data, a drainage
 * request and comprehension data, each reported to its own view callback. They may run alongside
 * each other, since none uses another's result. Each failure calls showInternetError and then
 * showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.HomeContract;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.net.req.DrainageReq;
import com.weltevia.net.req.GetHomeComprehensionDataReq;

public class HomePresenter extends BasePresenter<HomeContract.IView> implements HomeContract.IPresenter {

    private HomeModel model = new HomeModel();

    @Override
    public void getData() {
        if (!checkView()) {
            return;
        }
        // Takes no arguments. The whole response goes to the view's getData, which shares its name
        // with this method but belongs to the view.
        addDisposable(model.getData()
                .subscribe(
                        bean -> {
                            rootView.getData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void drainage(DrainageReq req) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.drainage(req)
                .subscribe(
                        bean -> {
                            rootView.drainageRsp(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * The GetHomeComprehensionDataReq goes straight to the model, and the result arrives in
     * comprehensionData.
     */
    @Override
    public void getComprehensionData(GetHomeComprehensionDataReq req) {
        if (!checkView())
            return;
        addDisposable(model.getComprehensionData(req)
                .subscribe(
                        bean -> {
                            rootView.comprehensionData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
