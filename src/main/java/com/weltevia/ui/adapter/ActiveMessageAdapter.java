/*
 * Shows activity messages in a RecyclerView, one row per message with a title, a description and
 * an optional image. The list and Context come in through the constructor. onCreateViewHolder
 * inflates the row and NormalHolder looks up its three views once. onBindViewHolder then fills
 * them from the message at the bound position and wires the click listener if one has been set.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.ActiveMessageModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class ActiveMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Only the caller's list reference is kept, so item count and bound rows follow that list once
     * the caller notifies the adapter.
     */
    private List<ActiveMessageModel.ActiveBean.DataBean> datas;
    public interface OnItemClickListener {
        void onItemClick(ActiveMessageModel.ActiveBean.DataBean bean);
        void noData();
    }

    private OnItemClickListener mOnItemClickListener;

    public ActiveMessageAdapter(List<ActiveMessageModel.ActiveBean.DataBean> datas, Context context) {
        this.datas=datas;
        this.context=context;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.message_layout_item, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only NormalHolder instances are created here, so this check passes for every holder this
        // adapter produces.
        if (holder instanceof NormalHolder) {
            NormalHolder holder1 = (NormalHolder) holder;
            // TextUtils.isEmpty treats null as empty, so a null or empty title becomes "" and the
            // recycled view always gets an explicit value.
            holder1.tv_title.setText(TextUtils.isEmpty(datas.get(position).getTitle()) ? "" : (datas.get(position).getTitle()));
            // The description, not a date, is written into the view named tv_date; null or empty
            // again yields "".
            holder1.tv_date.setText(!TextUtils.isEmpty(datas.get(position).getDescription()) ? (datas.get(position).getDescription()) : "");
            // Both branches are needed because holders are recycled: a row that hid its image for
            // a message without a URL must be made visible again for the next message that has
            // one. GONE also removes the space the image would take.
            if (!TextUtils.isEmpty(datas.get(position).getImageUrl())) {
                holder1.iv_msg_icon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, holder1.iv_msg_icon, datas.get(position).getImageUrl());
            } else {
                holder1.iv_msg_icon.setVisibility(View.GONE);
            }
            if (mOnItemClickListener != null) {
                // The message is looked up with getLayoutPosition at tap time, so it matches the
                // row even after items have shifted since the bind.
                holder.itemView.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(datas.get(holder.getLayoutPosition()));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_date;
        private TextView tv_title;
        private ImageView iv_msg_icon;

        NormalHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_title = view.findViewById(R.id.tv_title);
            iv_msg_icon = view.findViewById(R.id.iv_msg_icon);

        }
    }
}
