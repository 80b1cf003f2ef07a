/*
 * Renders icon entries as cells with a label and an image fetched by URL through GlideUtils, using
 * the home_item layout, and forwards a tapped entry to an optional listener. The adapter reads the
 * caller's list on every bind, so changes to it appear only after a notify call. The listener must
 * be set before binding, since the click handler is attached only when one exists.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

//我的栏目
public class MineServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MineModel.MineInfoBean.DataBean.IconListBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public MineServerListAdapter(List<MineModel.MineInfoBean.DataBean.IconListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the cell root's layout params are not resolved against
        // the RecyclerView; every view type gets the same holder.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.home_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Unchecked cast that holds because onCreateViewHolder only builds NormalHolder.
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_item_title.setText(datas.get(position).getLabel());
        // The image is loaded on each bind from the entry's URL, so a recycled cell is given the
        // new entry's image.
        GlideUtils.loadImage(context, normalHolder.iv_item_icon, datas.get(position).getImgUrl());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Position is read when tapped rather than captured at bind time, so shifted rows
                // still report the right entry.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(pos));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class  NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_title;
        private ImageView iv_item_icon;

        NormalHolder(View itemView) {
            super(itemView);
            tv_item_title= (TextView) itemView.findViewById(R.id.tv_item_title);
            iv_item_icon= (ImageView) itemView.findViewById(R.id.iv_item_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineModel.MineInfoBean.DataBean.IconListBean bean);
    }

}
