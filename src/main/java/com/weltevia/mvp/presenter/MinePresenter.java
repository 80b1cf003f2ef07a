/*
 * Loads and updates the personal-centre data by calling MineModel requests and forwarding each
 * emitted result or error to the attached view. Every public method follows the same steps: it
 * returns early when checkView() fails, subscribes to the model's stream, hands the subscription
 * to addDisposable, and routes success to a view callback. The photo upload, the info update and
 * the main data fetch all report through mineData, so the view handles a refreshed profile the
 * same way whichever call produced it.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.MineContract;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.net.req.UpdateInfoReq;

import java.io.File;

//个人中心
public class MinePresenter extends BasePresenter<MineContract.IView> implements MineContract.IPresenter {

    /**
     * Single model instance reused by every request of this presenter.
     */
    private MineModel model = new MineModel();

    public MinePresenter() {
    }

    @Override
    public void getMineData() {
        if (!checkView()) {
            return;
        }
        // Errors go first to the shared showInternetError handling and then to the view's
        // showError, so the view sees every failure as well.
        addDisposable(model.getMineData().subscribe(bean -> {
                    rootView.mineData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getCustomerExtendInfo() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getCustomerExtendInfo().subscribe(bean -> {
                    rootView.CustomerExtendInfo(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void updatePhoto(File file) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.updatePhoto(file).subscribe(bean -> {
                    rootView.mineData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void updateInfo(UpdateInfoReq bean) {
        if (!checkView()) {
            return;
        }
        addDisposable(model.updateInfo(bean).subscribe(bean1 -> {
                    rootView.mineData(bean1);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void getMineInfoData() {
        if (!checkView()) {
            return;
        }
        addDisposable(model.getMineInfoData().subscribe(bean -> {
                    rootView.MineInfoData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
