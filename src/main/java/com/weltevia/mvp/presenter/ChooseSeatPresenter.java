/*
 * Backs seat choice: getSeatData loads seat data and getSeatStatus loads seat states, each through
 * ChooseSeatModel with its own request type and view callback. The two calls are independent and
 * may overlap. A failure of either calls showInternetError and then showError, so showError alone
 * does not reveal which one failed.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.ChooseSeatContract;
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.net.req.GetSeatDataReq;
import com.weltevia.net.req.GetSeatStatusReq;

public class ChooseSeatPresenter extends BasePresenter<ChooseSeatContract.IView> implements ChooseSeatContract.IPresenter {

    private ChooseSeatModel model = new ChooseSeatModel();

    @Override
    public void getSeatData(GetSeatDataReq req) {
        if(!checkView()) {
            return;
        }
        addDisposable(model.getSeatData(req)
                .subscribe(
                        bean -> {
                            rootView.SeatData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * Status is its own request with a GetSeatStatusReq, so it can be reloaded without fetching
     * the seat data again; the result goes to SeatStatus.
     */
    @Override
    public void getSeatStatus(GetSeatStatusReq req) {
        if(!checkView()) {
            return;
        }
        addDisposable(model.getSeatStatus(req)
                .subscribe(
                        bean -> {
                            rootView.SeatStatus(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
