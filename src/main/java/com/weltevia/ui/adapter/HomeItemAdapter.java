/*
 * Shows home menu entries, each with a label and an icon that GlideUtils loads from the entry's
 * image URL. A tap passes only the entry's value string to the listener, not the bean or its
 * label, so the listener receives a key and decides what to do with it. The list is shared with
 * the caller, and the adapter never changes it.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeItemBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public HomeItemAdapter(List<HomeItemBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.home_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;

        // The label is the visible text, while the value is kept for the click callback.
        normalHolder.tv_item_title.setText(datas.get(position).getLabel());

        // The icon is requested on every bind, so a recycled row receives the new entry's image.
        GlideUtils.loadImage(context, normalHolder.iv_item_icon, datas.get(position).getImgUrl());

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(position1).getValue());
            });
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_title;
        private ImageView iv_item_icon;

        NormalHolder(View itemView) {
            super(itemView);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            iv_item_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
