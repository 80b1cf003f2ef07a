package com.weltevia.bean;

/**
 * One banner page. skipType "1" opens skipUrl in a web page, "2" routes by the code in skipPage.
 */
public class BannerBean {
    private String imageUrl;
    private String skipType;
    private String skipUrl;
    private String skipPage;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getSkipPage() {
        return skipPage;
    }
}
