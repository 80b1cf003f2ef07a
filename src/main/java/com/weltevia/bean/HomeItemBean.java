package com.weltevia.bean;

import java.io.Serializable;

/**
 * One entry of the home icon grid (also the care-mode grid, which receives the list in an intent,
 * hence Serializable). label is shown, value is the routing code handed to BannerIntent.
 */
public class HomeItemBean implements Serializable {
    private String label;
    private String value;
    private String imgUrl;
    private String title;
    private String title2;
    /**
     * A drawable resource id, for the locally built doctor grid.
     */
    private int icon;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public int getIcon() {
        return icon;
    }
}
