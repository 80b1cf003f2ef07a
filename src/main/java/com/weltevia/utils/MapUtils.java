package com.weltevia.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands navigation to a destination over to the map apps (AMap, Baidu Maps) by intent.
 */
public class MapUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Drives to lat/lng (GCJ-02, as AMap uses) in AMap, with the address as the destination name.
     */
    public static void startNaviGao(Context context, String lat, String lng, String address) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address == null ? "" : address)
                + "&dev=0&t=0");
        start(context, uri, AMAP_PACKAGE, "请先安装高德地图");
    }

    /**
     * Drives to the same point in Baidu Maps; coord_type tells it the point is GCJ-02.
     */
    public static void startNaviBaidu(Context context, String lat, String lng, String address) {
        Uri uri = Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address == null ? "" : address)
                + "|latlng:" + lat + "," + lng + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
        start(context, uri, BAIDU_PACKAGE, "请先安装百度地图");
    }

    private static void start(Context context, Uri uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.showToast(notInstalled);
        }
    }
}
