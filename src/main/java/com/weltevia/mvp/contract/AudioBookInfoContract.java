/*
 * Declares the calls for an audio book detail screen: book info, chapter list, chapters for
 * playback, and a purchase. The view callbacks take AudioBookInfoModel and PayBean results.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.bean.PayBean;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.net.req.AudioBookInfoReq;
import com.weltevia.net.req.AudioBookPayReq;

public interface AudioBookInfoContract {
    interface IPresenter extends IBasePresenter<IView> {
        void getAudioBookInfo(AudioBookInfoReq bookInfoReq);

        /**
         * Both chapter requests reuse AudioBookInfoReq, and both matching view callbacks take
         * AudioBookChapterBean, so only the method names keep a plain listing apart from a
         * playback load.
         */
        void getAudioBookChapter(AudioBookInfoReq bookChapterReq);

        void getPlayAudioBookChapter(AudioBookInfoReq bookChapterReq);

        /**
         * One purchase request has two view callbacks, one for PayBean.Bean and one for
         * PayBean.WXBean, so every view must implement both.
         */
        void buyCourse(AudioBookPayReq videoPayReq);
    }

    interface IView extends IBaseView {
        void AudioBookInfoData(AudioBookInfoModel.AudioBookInfoBean bookInfoBean);
        void AudioBookChapterData(AudioBookInfoModel.AudioBookChapterBean bookChapterBean);
        void PlayAudioBookChapterData(AudioBookInfoModel.AudioBookChapterBean bookChapterBean);
        void buyCourse(PayBean.Bean buyBean);
        void buyCourse_wx(PayBean.WXBean buyBean);
    }
}
