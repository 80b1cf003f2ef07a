/*
 * Lists point-to-balance exchange options, one row per rule. Each row shows the rule's value
 * followed by the my_integral text, plus its label formatted into the exchange string. A tap hands
 * the tapped rule to the listener, provided one was set before the row was bound.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.PointConversionModel;

import java.util.List;

/**
 * 积分兑换余额
 */


public class PointConversionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PointConversionModel.PointConversionBean.DataBean.RuleListBean> datas;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PointConversionModel.PointConversionBean.DataBean.RuleListBean item);
    }

    public PointConversionAdapter(List<PointConversionModel.PointConversionBean.DataBean.RuleListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with no parent, so the item root's layout_ attributes are not applied and
        // RecyclerView gives the view its default layout params.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.exchange_item, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((NormalHolder) holder).tv_integral.setText(datas.get(position).getValue() + context.getString(R.string.my_integral));
        ((NormalHolder) holder).tv_yuan.setText(context.getString(R.string.exchange, datas.get(position).getLabel()));
        // The position is read at tap time from getLayoutPosition, so it follows the row even if
        // items move after binding.
        if (mOnItemClickListener != null) {
            ((NormalHolder) holder).itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(pos));
            });

        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {

        private final TextView tv_integral, tv_yuan;

        NormalHolder(View view) {
            super(view);

            tv_integral = view.findViewById(R.id.tv_integral);
            tv_yuan = view.findViewById(R.id.tv_yuan);
        }
    }
}
