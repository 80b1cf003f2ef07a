package com.weltevia.net.req;

public class SearchReq {


    /**
     * searchValue : 搜索值
     * type : 搜索类型（1音频课程  2免费专栏 3付费专栏  4-5 小课堂（音频 图片）  12 电子书）
     */

    private String type;
    private String searchValue;

    public SearchReq(String type, String searchValue) {
        this.type = type;
        this.searchValue = searchValue;
    }


    /**
     * Only type is set here, and searchValue stays null.
     */
    public SearchReq(String type) {
        this.type = type;
    }
}
