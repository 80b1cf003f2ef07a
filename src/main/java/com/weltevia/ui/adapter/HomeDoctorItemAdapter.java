/*
 * Shows a list of HomeItemBean entries in a RecyclerView, one row per entry, each with two text
 * lines and an icon. The list and context come in through the constructor. A click handler is
 * attached to a row only if a listener is already set when that row is bound, so set the listener
 * before the list is shown.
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
import com.weltevia.bean.HomeItemBean;

import java.util.List;

public class HomeDoctorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private Context context;
    /**
     * The caller's list is kept, not copied, so later changes to it appear only after a notify
     * call.
     */
    private List<HomeItemBean> datas;

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_title;
        private TextView tv_item_title_2;
        private ImageView iv_item_icon;

        NormalHolder(View view) {
            super(view);
            tv_item_title = view.findViewById(R.id.tv_item_title);
            tv_item_title_2 = view.findViewById(R.id.tv_item_title_2);
            iv_item_icon = view.findViewById(R.id.iv_item_icon);
        }
    }

    public HomeDoctorItemAdapter(List<HomeItemBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row layout's root layout_* attributes are not applied.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.home_doctor_item, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NormalHolder.
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_item_title.setText(datas.get(position).getTitle());
        normalHolder.tv_item_title_2.setText(datas.get(position).getTitle2());
        normalHolder.iv_item_icon.setImageResource(datas.get(position).getIcon());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position is read when the click happens, so it reflects rows moved since
                // binding.
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(layoutPosition);
            });
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener {
        /**
         * item点击监听事件
         *
         * @param position 索引
         */
        void onItemClick(int position);
    }
}
