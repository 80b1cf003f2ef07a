/*
 * A banner adapter that turns BannerBean entries into full-size image pages. updateData replaces
 * the contents of the inherited mDatas and refreshes the banner. Each page is a plain ImageView
 * built in code and filled with a rounded image loaded from the bean's URL.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.weltevia.bean.BannerBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageHolder> {
    private Context mContext;

    public ImageAdapter(Context mContext, List<BannerBean> list) {
        super(list);
        this.mContext = mContext;
    }

    /**
     * The old entries are cleared first and the new ones added in order, so an empty list leaves
     * no pages.
     */
    public void updateData(List<BannerBean> list) {
        //这里不用if else区分，清除之前的数据，直接覆盖进去就行了
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill both dimensions, without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Only the bean's image URL is used; position and size play no part in what the page
        // shows.
        GlideUtils.loadRoundImage(mContext, holder.imageView, data.getImageUrl());

    }
}
