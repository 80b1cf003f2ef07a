package com.weltevia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain, rounded corners, circle; and the base64 ticket codes.
 */
public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder (a drawable id) shows while loading and when the url is empty or fails.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Cropped to fill the view, corners rounded by 8 dp.
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url) {
        loadCorner(context, imageView, url, 8);
    }

    /**
     * Like loadRoundImage with larger (16 dp) corners, for the big dialog pictures.
     */
    public static void loadCornerRoundImage(Context context, ImageView imageView, String url) {
        loadCorner(context, imageView, url, 16);
    }

    /**
     * Cropped to a circle (avatars); placeholder 0 shows nothing while loading.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Decodes a base64 image (optionally a "data:image/...;base64," url); null if it isn't one.
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        String data = string.contains(",") ? string.substring(string.indexOf(',') + 1) : string;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void loadCorner(Context context, ImageView imageView, String url, int cornerDp) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dip2px(context, cornerDp))))
                .into(imageView);
    }
}
