/*
 * Listener interface that receives five strings: lat, lon, name, address and addr.
 */
package com.weltevia.ui.widgets;

/**
 * 地址回调
 */

public interface FragmentCallBack {
    void callBack(String lat,String lon,String name,String address,String addr);
}
