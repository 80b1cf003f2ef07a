/*
 * Holds one book entry as ten values set together by the constructor, each readable and
 * replaceable through a plain getter and setter pair. No method checks or converts a value, so
 * nulls and any text pass through unchanged.
 */
package com.weltevia.bean;

public class AudioBookListBean {
    private String bookId;
    private String title;
    private String description;

    private String faceUrl;
    /**
     * Plain int ordering value; the bean itself never sorts by it, so any ordering is left to the
     * code that reads it.
     */
    private int sort;
    /**
     * The only floating-point field; every flag beside it, such as vipFree and isBuy, is kept as a
     * String rather than a boolean.
     */
    private double price;
    private String vipFree;
    private String isBuy;
    private String createTime;
    private String classifyId;

    /**
     * Takes all ten values in field order. The order matters because several adjacent parameters
     * are Strings, and swapping two of them would still compile.
     */
    public AudioBookListBean(String bookId, String title, String description, String faceUrl, int sort, double price, String vipFree, String isBuy, String createTime, String classifyId) {
        this.bookId = bookId;
        this.title = title;
        this.description = description;
        this.faceUrl = faceUrl;
        this.sort = sort;
        this.price = price;
        this.vipFree = vipFree;
        this.isBuy = isBuy;
        this.createTime = createTime;
        this.classifyId = classifyId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getVipFree() {
        return vipFree;
    }

    public void setVipFree(String vipFree) {
        this.vipFree = vipFree;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
