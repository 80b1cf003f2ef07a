/*
 * Drives an audio-lecture view with two models. AudioLectureModel serves lecture data, purchase
 * checks, deductions, passport access and share points, and BuyCourseModel handles paying for a
 * course. Each method checks the view, subscribes to one model observable and registers the
 * subscription with addDisposable. Results go to a matching view callback, and errors call
 * showInternetError and then showError. No method waits for another, so the order of calls is left
 * to the caller.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioLectureContract;
import com.weltevia.mvp.model.AudioLectureModel;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.net.req.AudioLectureReq;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetOrderPayStatusReq;
import com.weltevia.net.req.ShareReq;

//音频讲座页面
public class AudioLecturePresenter extends BasePresenter<AudioLectureContract.IView> implements AudioLectureContract.IPresenter {

    private final AudioLectureModel model = new AudioLectureModel();
    /**
     * Payments go through BuyCourseModel, the same model type ComboPresenter and
     * HealthTalkPresenter use for their purchases, though each presenter holds its own instance.
     */
    private BuyCourseModel courseModel = new BuyCourseModel();

    @Override
    public void getAudioLecture(AudioLectureReq req) {
        if (!checkView()) return;
        addDisposable(model.getAudioLectureData(req)
                .subscribe(
                        bean -> {
                            rootView.AudioLectureData(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );

    }

    /**
     * Asks whether the video has already been bought. The answer comes back through
     * SelectIsBuyVideo, and the view acts on it.
     */
    @Override
    public void getSelectIsBuyVideo(AudioLectureReq req) {
        if (!checkView()) return;
        addDisposable(
                model.getSelectIsBuyVideo(req)
                        .subscribe(bean -> {
                            rootView.SelectIsBuyVideo(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        })
        );
    }

    /**
     * Sends a deduction request built on a GetOrderPayStatusReq; the view's DeductionCourse
     * receives the result.
     */
    @Override
    public void DeductionCourse(GetOrderPayStatusReq req) {
        if (!checkView()) return;
        addDisposable(
                model.DeductionCourse(req)
                        .subscribe(bean -> {
                            rootView.DeductionCourse(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        })
        );
    }

    /**
     * Calls a different model method than DeductionCourse but reports into the same
     * rootView.DeductionCourse callback. The view therefore cannot tell from the callback alone
     * which of the two requests answered.
     */
    @Override
    public void passPortLecture(GetOrderPayStatusReq req) {
        if (!checkView()) return;
        addDisposable(
                model.passPortLecture(req)
                        .subscribe(bean -> {
                            rootView.DeductionCourse(bean);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        })
        );
    }

    @Override
    public void shareGetIntegral(ShareReq req) {
        if (!checkView())
            return;
        addDisposable(model.shareGetIntegral(req)
                .subscribe(
                        data -> {
                            rootView.shareIntegral(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void buyCourse(BuyCourseReq req) {
        //购买课程
        if (!checkView()) return;

        // As in the other purchase methods, only an exact match of AJTWXPAY_APP selects
        // buyCourse_wx and its own view callback. Every other type uses buyCourse, and a null type
        // throws before any request starts.
        if (req.getPaymentType().equals("AJTWXPAY_APP"))             //微信支付
            addDisposable(
                    courseModel.buyCourse_wx(req)
                            .subscribe(
                                    data -> {
                                        rootView.buyCourse_wx(data);
                                    }, e -> {
                                        showInternetError(e);
                                        rootView.showError(e);
                                    }
                            )
            );
        else
            addDisposable(
                    courseModel.buyCourse(req)
                            .subscribe(
                                    data -> {
                                        rootView.buyCourse(data);
                                    }, e -> {
                                        showInternetError(e);
                                        rootView.showError(e);
                                    }
                            )
            );
    }
}
