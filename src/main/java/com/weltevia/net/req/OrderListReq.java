/*
 * Holds the int paging values size and current plus optional string filters. Four constructors
 * fill different subsets, and any filter not passed stays null.
 */
package com.weltevia.net.req;

public class OrderListReq {
    /**
     * size : 10
     * current : 1
     * orderType :  类型，0：课程订单，1：打赏订单，2：商城订单，3：旅游订单，61：打赏订单，71：付費語音訂單，72：付费专栏，73：付费文章，74：付费绘本
     * type : 状态 -1: 全部，0：待支付，1：已支付，2：已关闭 3：已抵消
     */

    private int size;
    private int current;
    private String orderType;
    private String type;
    private String courseType;

    public OrderListReq(int size, int current) {
        this.size = size;
        this.current = current;
    }

    /**
     * courseType comes first here, so the position of the String argument is what tells this
     * overload apart from the one taking orderType last.
     */
    public OrderListReq(String courseType, int size, int current) {
        this.courseType = courseType;
        this.size = size;
        this.current = current;
    }

    public OrderListReq(int size, int current,String orderType) {
        this.size = size;
        this.current = current;
        this.orderType = orderType;
    }

    public OrderListReq(int size, int current, String orderType, String type) {
        this.size = size;
        this.current = current;
        this.orderType = orderType;
        this.type = type;
    }
}
