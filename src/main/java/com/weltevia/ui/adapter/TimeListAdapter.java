/*
 * Lists a course's time slots, each with its time text, price and a check icon, with at most one
 * slot marked as chosen. upDataList sets the chosen index, or null for none, and rebinds every
 * row, so the previous check is cleared. A tap reports the slot and its current position to the
 * OnItemClickListener; the marked slot changes only when upDataList is called.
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
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.utils.TimeFormater;

import java.util.List;

public class TimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ServiceFragmentModel.Bean.DataBean.CourseListBean.ListBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * null means no slot is chosen; it starts null, so every row shows the unselected icon until
     * upDataList is called.
     */
    private Integer mPos = null;

    public TimeListAdapter(Context context, List<ServiceFragmentModel.Bean.DataBean.CourseListBean.ListBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Accepts null to clear the choice; an index past the end leaves every row unselected.
     */
    public void upDataList(Integer pos) {
        this.mPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeListAdapter.NormalHolder(LayoutInflater.from(context).inflate(R.layout.service_time_select_item, null));

    }

    /**
     * Each row's time and price come from its own ListBean; the price is shown as ¥ followed by
     * TimeFormater.getFromat's result.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((TimeListAdapter.NormalHolder) holder).time.setText(datas.get(position).getTimeFormat());
        ((TimeListAdapter.NormalHolder) holder).tv_price.setText("¥" + TimeFormater.getFromat(datas.get(position).getPrice()));
        // Checking for null first matters: comparing a null Integer with the int position unboxes
        // it and throws NullPointerException.
        if (mPos != null) {
            // The Integer is unboxed, so values are compared, not references: with mPos 2, row 2
            // gets the checked icon and every other row gets unselected.
            if (mPos == position) {
                ((TimeListAdapter.NormalHolder) holder).iv_status.setImageResource(R.mipmap.checked);

            } else {
                ((TimeListAdapter.NormalHolder) holder).iv_status.setImageResource(R.mipmap.unselected);

            }

        } else {
            ((TimeListAdapter.NormalHolder) holder).iv_status.setImageResource(R.mipmap.unselected);
        }


        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Read at click time, so the reported index matches the row's present place in the
                // list.
                int pos = holder.getLayoutPosition();

                mOnItemClickListener.onItemClick(datas.get(pos), pos);

            });

        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {

        void onItemClick(ServiceFragmentModel.Bean.DataBean.CourseListBean.ListBean model, int pos);

    }

    /**
     * Holds the time text, price text and status icon of one slot row.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView tv_price;
        private ImageView iv_status;

        NormalHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

}
