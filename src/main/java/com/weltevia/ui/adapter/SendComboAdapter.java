/*
 * Shows combo options, each with a normal count and a send count, from the ComboModel DataBean
 * list it is given. Every row is bound from the bean at its position, and a tap reports that bean
 * and its current position to the OnItemClickListener. It inflates the same
 * service_send_select_item layout as SendListAdapter.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.ComboModel;

import java.util.List;

public class SendComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ComboModel.Bean.DataBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set by upDataList; 0 until that is called.
     */
    private int mPos = 0;

    public SendComboAdapter(Context context, List<ComboModel.Bean.DataBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the index, then rebinds every row through notifyDataSetChanged.
     */
    public void upDataList(int pos) {
        this.mPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.service_send_select_item, null));

    }

    /**
     * getNormalNum() + "" makes the value text before setText, because setText with a bare int
     * would read it as a string resource id; send_number is a format resource that getSendNum
     * fills in.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((NormalHolder) holder).tv_number.setText(datas.get(position).getNormalNum() + "");
        ((NormalHolder) holder).tv_send_number.setText(context.getString(R.string.send_number, datas.get(position).getSendNum()));

        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Read at click time, so the callback gets the row's present position and bean
                // even if rows moved after binding.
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

        void onItemClick(ComboModel.Bean.DataBean model, int pos);

    }

    /**
     * Holds the two count TextViews, looked up once per inflated row.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_number, tv_send_number;

        NormalHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_send_number = itemView.findViewById(R.id.tv_send_number);
        }
    }

}
