/*
 * Fetches search recommendations and search results through one SearchModel and hands each result
 * to its own view callback, SearchRecommendData or SearchData. Both methods skip all work when
 * checkView fails and route any error to showInternetError, then to the view's showError.
 */
package com.weltevia.mvp.presenter;

import com.weltevia.base.BasePresenter;
import com.weltevia.mvp.contract.SearchContract;
import com.weltevia.mvp.model.SearchModel;
import com.weltevia.net.req.SearchReq;

public class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {
    SearchModel model=new SearchModel();
    @Override
    public void getRecommendData(SearchReq req) {
        if (!checkView()) return;
        addDisposable(model.getRecommendData(req).subscribe(bean->{
            rootView.SearchRecommendData(bean);
        },throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }

    @Override
    public void getSearchData(SearchReq req) {
        if (!checkView()) return;
        // Same flow as getRecommendData; only the model call and the callback differ.
        addDisposable(model.getSearchData(req).subscribe(bean->{
            rootView.SearchData(bean);
        },throwable -> {
            showInternetError(throwable);
            rootView.showError(throwable);
        }));
    }
}
