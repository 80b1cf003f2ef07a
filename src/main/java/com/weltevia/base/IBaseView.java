package com.weltevia.base;

/**
 * 基类 View 接口
 */

public interface IBaseView {
   /**
    * Every view implements this hook to present a failure it receives.
    */
   void showError(Throwable e);
}
