/*
 * Declares a search request and a recommendation request, which both take a SearchReq. Their two
 * callbacks both receive SearchModel.RecommendBean, so only the callback name tells the results
 * apart.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.SearchModel;
import com.weltevia.net.req.SearchReq;

public interface SearchContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getSearchData(SearchReq searchReq);
        void getRecommendData(SearchReq searchReq);
    }

    interface IView extends IBaseView {
        void SearchData(SearchModel.RecommendBean bean);
        void SearchRecommendData(SearchModel.RecommendBean bean);
    }
}
