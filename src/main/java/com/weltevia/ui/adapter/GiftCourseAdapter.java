/*
 * A single-choice list of courses, each row showing a title, a date and a checkbox icon. The field
 * pos holds the selected index, and onBindViewHolder shows the checked icon only on that row.
 * updateCheckStatus moves the selection and redraws every row. Taps pass the item and its position
 * to the listener, which may then call updateCheckStatus.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.PayForAnotherModel;

import java.util.List;

public class GiftCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PayForAnotherModel.videoChargeList.DataBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The selected row index. A value outside 0..size-1, such as -1, leaves every row unchecked.
     */
    private int pos;

    public GiftCourseAdapter(List<PayForAnotherModel.videoChargeList.DataBean> datas, Context context,int pos) {
        this.datas = datas;
        this.context = context;
        this.pos=pos;
    }

    /**
     * A full refresh rebinds both the row that was checked and the newly selected row, so exactly
     * one icon changes to checked.
     */
    public void updateCheckStatus(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(PayForAnotherModel.videoChargeList.DataBean bean,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.gift_course_layout_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // A null or empty name or date shows an empty string, so a recycled row never keeps
            // the previous course's text.
            normalHolder.tv_title.setText(TextUtils.isEmpty(datas.get(position).getCourseName()) ? "" : datas.get(position).getCourseName());
            normalHolder.tv_date.setText(!TextUtils.isEmpty(datas.get(position).getCourseDate()) ? datas.get(position).getCourseDate() : "");
            // At most one row can match. For example, pos 2 checks the third row and every other
            // row gets checkbox_n.
            if (pos==position){
                normalHolder.iv_select_status.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_c));
            }else {
                normalHolder.iv_select_status.setImageDrawable(context.getResources().getDrawable(R.mipmap.checkbox_n));
            }
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens and passed with the item, so the
                    // listener can hand it straight to updateCheckStatus.
                    int position1 = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(position1),position1);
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
        private ImageView iv_select_status;

        NormalHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_select_status = (ImageView) itemView.findViewById(R.id.iv_select_status);
        }
    }


}
