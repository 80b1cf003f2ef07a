/*
 * Shows picked image paths with an add tile, up to nine images. Before updateList first runs, the
 * adapter shows a single add button. After that, each path becomes a row with a delete icon, and
 * one extra add row follows unless nine paths are present. The caller owns the path list and calls
 * updateList after changing it.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.utils.GlideUtils;

import java.util.List;

/**
 * 发布上传图片Adapter
 */
public class PublishImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * True from construction until updateList first runs; getItemCount and onBindViewHolder both
     * branch on it.
     */
    private boolean is = false;

    public interface OnItemClickListener {
        //删除
        void onDelete(String img);

        //添加
        void onAdd();

        //条目点击
        void onItemClick();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PublishImgAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.context = context;
        is = true;
    }

    public void updateList() {
        is = false;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_img, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (is != true) {
            // The row after the last path is the add tile. Its image is cleared because a recycled
            // holder may still show an earlier picture.
            if (position == datas.size()) {
                if (datas.size() != 9) {
                    ((NormalHolder) holder).iv_img.setImageDrawable(null);
                    ((NormalHolder) holder).ibAdd.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).iv_close.setVisibility(View.GONE);

                } else {
                    ((NormalHolder) holder).ibAdd.setVisibility(View.GONE);
                    ((NormalHolder) holder).iv_close.setVisibility(View.VISIBLE);

                }

            } else {
                ((NormalHolder) holder).ibAdd.setVisibility(View.GONE);
                ((NormalHolder) holder).iv_close.setVisibility(View.VISIBLE);
                // Loads the path at this position through GlideUtils.loadRoundImage.
                GlideUtils.loadRoundImage(context, ((NormalHolder) holder).iv_img, datas.get(position));
            }
            ((NormalHolder) holder).iv_close.setOnClickListener(v -> mOnItemClickListener.onDelete(datas.get(position)));

            if (mOnItemClickListener != null) {
                ((NormalHolder) holder).itemView.setOnClickListener(v -> {
                    holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick();
                });

            }

        } else {
            ((NormalHolder) holder).ibAdd.setVisibility(View.VISIBLE);
        }


        ((NormalHolder) holder).ibAdd.setOnClickListener(v -> mOnItemClickListener.onAdd());


    }


    @Override
    public int getItemCount() {
        if (is != true) {
            // For example, 3 paths give 4 rows, with positions 0 to 2 as images and 3 as the add
            // tile; 9 paths give 9 rows and no add tile.
            return datas.size() == 9 ? datas.size() : datas.size() + 1;
        } else {
            return 1;
        }

    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView iv_close, iv_img;
        private ImageButton ibAdd;


        NormalHolder(View view) {
            super(view);
            iv_close = view.findViewById(R.id.iv_close);
            iv_img = view.findViewById(R.id.iv_img);
            ibAdd = view.findViewById(R.id.ibAdd);
        }
    }


}
