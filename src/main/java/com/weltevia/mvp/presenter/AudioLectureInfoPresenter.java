/*
 * Loads the detail data for an audio lecture, keyed by a GetOrderPayStatusReq, and passes it to
 * the view's InfoData. Errors go first to showInternetError and then to showError. No request is
 * made if checkView() fails.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioLectureInfoContract;
import com.weltevia.mvp.model.AudioLectureInfoModel;
import com.weltevia.net.req.GetOrderPayStatusReq;

//音频讲座页面
public class AudioLectureInfoPresenter extends BasePresenter<AudioLectureInfoContract.IView> implements AudioLectureInfoContract.IPresenter {


    private AudioLectureInfoModel model = new AudioLectureInfoModel();


    @Override
    public void getInfoData(GetOrderPayStatusReq req) {
        if (!checkView()) {
            return;
        }

        // The request object goes to the model unchanged; this presenter adds nothing to it.
        addDisposable(model.getInfoData(req)
                .subscribe(
                        bean -> {
                            rootView.InfoData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }
}
