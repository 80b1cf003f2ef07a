/*
 * Shows official information entries in a RecyclerView, where each row shows either text or an
 * image depending on the entry's type, and passes the tapped entry to an OnItemClickListener.
 * There is no footer or paging, so each position maps directly to one entry.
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
import com.weltevia.bean.InformationListBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class OfficialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InformationListBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    public OfficialListAdapter(List<InformationListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_official, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            // Type "1" shows the text and hides the image, and type "2" does the reverse and loads
            // getPicUrl through GlideUtils.loadImage. Each branch sets both visibilities because a
            // holder may be reused for the other type. getType() must be non-null.
            if (datas.get(position).getType().equals("1")) {
                NormalHolder normalHolder = (NormalHolder) holder;
                normalHolder.tv_content.setVisibility(View.VISIBLE);
                normalHolder.iv_news_img.setVisibility(View.GONE);
                normalHolder.tv_content.setText(datas.get(position).getContent());
            } else if(datas.get(position).getType().equals("2")){
                NormalHolder normalHolder = (NormalHolder) holder;
                normalHolder.tv_content.setVisibility(View.GONE);
                normalHolder.iv_news_img.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, normalHolder.iv_news_img,datas.get(position).getPicUrl());
            }
            if (mOnItemClickListener != null) {
                // The entry is fetched at click time by the holder's current layout position, and
                // the listener is attached only if it was set before this row was bound.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no footer slot.
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private ImageView iv_news_img;

        NormalHolder(View convertView) {
            super(convertView);
            tv_content = convertView.findViewById(R.id.tv_content);
            iv_news_img = convertView.findViewById(R.id.iv_news_img);
        }
    }

    /**
     * Has no noData callback, since this adapter never removes entries.
     */
    public interface OnItemClickListener {
        void onItemClick(InformationListBean data);
    }
}
