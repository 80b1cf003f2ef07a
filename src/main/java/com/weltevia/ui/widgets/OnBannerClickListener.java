package com.weltevia.ui.widgets;

/**
 * 界面上banner点击事件接口
 */
public interface OnBannerClickListener {
    /**
     * banner被点击
     */
    void onClickListener();
}
