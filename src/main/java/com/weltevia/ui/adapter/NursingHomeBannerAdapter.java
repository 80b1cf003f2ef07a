/*
 * Feeds banner entries into a com.youth.banner carousel, turning each entry into a full-size
 * ImageView whose picture is loaded from the entry's image URL through GlideUtils.loadRoundImage.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.weltevia.mvp.model.NursingHomeModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class NursingHomeBannerAdapter extends BannerAdapter<NursingHomeModel.Bean.DataBean.BannerListBean, ImageHolder> {
    private Context mContext;

    public NursingHomeBannerAdapter(Context mContext, List<NursingHomeModel.Bean.DataBean.BannerListBean> mDatas) {
        super(mDatas);
        this.mContext = mContext;
    }

    public void updateData(List<NursingHomeModel.Bean.DataBean.BannerListBean> list) {
        // The list inherited from BannerAdapter is refilled in place and then rebound. list must
        // be non-null because addAll is called on it.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated. It fills its parent, and FIT_XY
        // stretches the picture to cover the whole page whatever its aspect ratio.
        ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, NursingHomeModel.Bean.DataBean.BannerListBean data, int position, int size) {
        GlideUtils.loadRoundImage(mContext, holder.imageView,data.getImageUrl());
    }
}
