/*
 * Fills a list of HomeItemBean entries, giving each row a label, a circular icon loaded through
 * GlideUtils and a randomly chosen background drawable. One row layout is used. A tap sends the
 * entry's value string, not its label, to OnItemClickListener.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;
import java.util.Random;

/**
 * 关怀模式
 */
public class CareModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so changes to the caller's list show up on the next count or bind.
     */
    private List<HomeItemBean> datas;

    public CareModelAdapter(List<HomeItemBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * The parameter receives the item's getValue() result, whatever its name suggests.
         */
        void onItemClick(String label);
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 绑定item布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 正常情况下的Item
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.care_model_item, null));

    }

    /**
     * The holder is cast without a check, which relies on onCreateViewHolder only ever creating
     * NormalHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalHolder holder1 = (NormalHolder) holder;
        // 设置名称
        holder1.tv_item_title.setText(datas.get(position).getLabel());
        // The icon is loaded as a circle, with R.mipmap.app_logo passed as the last argument to
        // GlideUtils.loadCircleImage.
        GlideUtils.loadCircleImage(context, holder1.iv_item_icon, datas.get(position).getImgUrl(), R.mipmap.app_logo);
        // 随机选择条目背景
        switch (new Random().nextInt(15) + 1) {
            // nextInt(15) gives 0 to 14, so the switch sees 1 to 15 and every value has a case. A
            // new background is drawn on every bind, so a row can change colour when it scrolls
            // back or is rebound.
            case 1:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_1);
                break;
            case 2:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_2);
                break;
            case 3:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_3);
                break;
            case 4:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_4);
                break;
            case 5:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_5);
                break;
            case 6:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_6);
                break;
            case 7:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_7);
                break;
            case 8:
                // From case 8 on, case n uses bg_(n+1), so the drawables chosen are bg_1 to bg_7
                // and bg_9 to bg_16.
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_9);
                break;
            case 9:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_10);
                break;
            case 10:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_11);
                break;
            case 11:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_12);
                break;
            case 12:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_13);
                break;
            case 13:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_14);
                break;
            case 14:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_15);
                break;
            case 15:
                holder1.cl_item.setBackgroundResource(R.drawable.care_model_item_bg_16);
                break;
        }


        // A listener set after binding only reaches rows bound later; each bind replaces the
        // listener on the recycled view.
        if (mOnItemClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(view -> {
                int position1 = holder.getLayoutPosition();
                // The entry is looked up by layout position at click time and its value is passed
                // on.
                mOnItemClickListener.onItemClick(datas.get(position1).getValue());
            });
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_title;
        private ImageView iv_item_icon;
        private ConstraintLayout cl_item;

        NormalHolder(View v) {
            super(v);
            tv_item_title = v.findViewById(R.id.tv_item_title);
            iv_item_icon = v.findViewById(R.id.iv_item_icon);
            cl_item = v.findViewById(R.id.cl_item);
        }
    }


}
