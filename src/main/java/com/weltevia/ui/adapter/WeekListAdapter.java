/*
 * Shows course days, one row per CourseListBean with its week name and text, and gives exactly one
 * index a highlighted background. The index starts at 0 and is changed through upDataList, which
 * rebinds every row so only the new index stays highlighted. A tap passes the day's bean and
 * current position to the OnItemClickListener, which can then call upDataList to move the
 * highlight.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.ServiceFragmentModel;

import java.util.List;

public class WeekListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ServiceFragmentModel.Bean.DataBean.CourseListBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any upDataList call; with an empty list
     * nothing is highlighted.
     */
    private int mPos = 0;

    public WeekListAdapter(Context context, List<ServiceFragmentModel.Bean.DataBean.CourseListBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * For example upDataList(3) gives row 3 shape_week_selected after the rebind, and the row
     * highlighted before goes back to unselected; an index past the end highlights no row.
     */
    public void upDataList(int pos) {
        this.mPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.service_week_select_item, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((NormalHolder) holder).tv_week.setText(datas.get(position).getWeekName());
        ((NormalHolder) holder).tv_date.setText(datas.get(position).getText());
        // Both branches set a background, because a recycled holder may still carry the selected
        // shape from the row it showed before.
        if (mPos == position) {
            ((NormalHolder) holder).ll_item.setBackground(context.getResources().getDrawable(R.drawable.shape_week_selected));
        } else {
            ((NormalHolder) holder).ll_item.setBackground(context.getResources().getDrawable(R.drawable.shape_week_unselected));
        }
        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Read at click time, so the index handed to the listener is the row's present
                // position.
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

        void onItemClick(ServiceFragmentModel.Bean.DataBean.CourseListBean model, int pos);

    }

    /**
     * Holds the week name, date text and the LinearLayout whose background marks the selection.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_week, tv_date;
        private LinearLayout ll_item;

        NormalHolder(View itemView) {
            super(itemView);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

}
