/*
 * Contract for presenters that bind a view and release it on detach.
 */
package com.weltevia.base;

public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);
    void detachView();
}
