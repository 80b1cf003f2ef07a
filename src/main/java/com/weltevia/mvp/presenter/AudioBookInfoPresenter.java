/*
 * Backs an audio-book detail view: it loads book info and chapter lists through one
 * AudioBookInfoModel and starts purchases, passing each result or error to the view. Each public
 * method returns at once when checkView() fails. Otherwise it subscribes to one model observable
 * and registers that subscription with addDisposable. On failure every method calls
 * showInternetError first and then rootView.showError. The two chapter methods make the same model
 * call and differ only in which view callback gets the data.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.AudioBookInfoContract;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.net.req.AudioBookPayReq;

public class AudioBookInfoPresenter extends BasePresenter<AudioBookInfoContract.IView> implements AudioBookInfoContract.IPresenter {
    /**
     * One model instance serves every request of this presenter and is created together with it.
     */
    AudioBookInfoModel model = new AudioBookInfoModel();

    @Override
    public void getAudioBookInfo(AudioBookInfoReq req) {
        if (!checkView()) return;
        addDisposable(model.getAudioBookInfo(req)
                .subscribe(
                        data -> {
                            rootView.AudioBookInfoData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void getAudioBookChapter(AudioBookInfoReq req) {
        if (!checkView()) return;
        addDisposable(model.getAudioBookChapter(req)
                .subscribe(
                        data -> {
                            rootView.AudioBookChapterData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    /**
     * Makes the same model.getAudioBookChapter request as getAudioBookChapter. Only the receiving
     * callback differs: PlayAudioBookChapterData instead of AudioBookChapterData, so the view can
     * handle the two results apart.
     */
    @Override
    public void getPlayAudioBookChapter(AudioBookInfoReq req) {
        if (!checkView())
            return;
        addDisposable(model.getAudioBookChapter(req)
                .subscribe(
                        data -> {
                            rootView.PlayAudioBookChapterData(data);
                        }, e -> {
                            showInternetError(e);
                            rootView.showError(e);
                        }
                )
        );
    }

    @Override
    public void buyCourse(AudioBookPayReq req) {
        if (!checkView()) return;

        // The payment type picks the endpoint. Only the exact string AJTWXPAY_APP goes through
        // buyCourse_wx and rootView.buyCourse_wx; any other value goes through buyCourse and
        // rootView.buyCourse. A null type throws here, before any request is made.
        if (req.getPaymentType().equals("AJTWXPAY_APP"))             //微信支付
            addDisposable(
                    model.buyCourse_wx(req)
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
            addDisposable(model.buyCourse(req)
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
