package com.weltevia.net.req;

public class DrainageReq {


    /**
     * type : 引流PAGE_ENTRANCE页面入口 MY:我的  HOME_PAGE 首页活动 HOME_PAGE_TAB:首页标题 ONSITE_SIGNUP:到场报名
     */


    private String type;

    /**
     * Takes one of the entrance names listed above, such as "MY".
     */
    public DrainageReq(String type) {
        this.type = type;
    }
}
