/*
 * Declares three submissions that each take a list of path strings and a content text; two of them
 * also take a type string. There is one view callback, ImgData, which receives a BaseBean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.BaseBean;
import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;

import java.util.List;

public interface PublishContract {
    interface IPresenter extends IBasePresenter<IView> {
        void submitPicData(List<String> pathList,String content);
        void submitData(List<String> pathList,String content,String type);
        void upImgData(List<String> pathList,String content,String type);
    }

    interface IView extends IBaseView {
        void ImgData(BaseBean bean);
    }
}
