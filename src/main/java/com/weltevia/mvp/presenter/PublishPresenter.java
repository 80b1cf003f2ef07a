/*
 * Sends topic content to the server through PublishModel: image upload, topic submission and
 * picture submission. All three methods deliver their results to the same ImgData callback and
 * report errors through showInternetError and then showError, so the view handles each outcome in
 * one place.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.PublishContract;
import com.weltevia.mvp.model.PublishModel;

import java.util.List;

//发布话题
public class PublishPresenter extends BasePresenter<PublishContract.IView> implements PublishContract.IPresenter {

    private PublishModel model = new PublishModel();

    public PublishPresenter() {
    }

    @Override
    public void upImgData(List<String> list, String url, String groupOid) {
        if (!checkView()) {
            return;
        }
        // The model takes the url first and the list second, the reverse of this method's
        // parameter order.
        addDisposable(model.upImgData(url, list, groupOid).subscribe(bean -> {
                    rootView.ImgData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void submitData(List<String> list, String url, String groupOid) {
        if (!checkView()) {
            return;
        }
        // The arguments are reordered the same way as in upImgData; only the model call differs.
        addDisposable(model.submitData(url, list, groupOid).subscribe(bean -> {
                    rootView.ImgData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }

    @Override
    public void submitPicData(List<String> list, String customerOid) {
        if (!checkView()) {
            return;
        }
        // Picture submission takes a customerOid instead of a url and groupOid.
        addDisposable(model.submitPicData(list, customerOid).subscribe(bean -> {
                    rootView.ImgData(bean);
                }
                , error -> {
                    showInternetError(error);
                    rootView.showError(error);
                }));
    }
}
