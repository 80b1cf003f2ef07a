/*
 * Shows a list of order codes, one row per entry, with the code text and an image built from the
 * entry's Base64 string by GlideUtils.stringToBitmap. The list passed in is kept by reference and
 * read on every bind and count, so the caller's changes to it appear after a notify call.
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
import com.weltevia.mvp.model.OrderInfoModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class OrderInfoCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderInfoModel.Bean.DataBean.ListBean> datas;
    private Context context;
    /**
     * Every position reports this single view type, and onCreateViewHolder ignores viewType and
     * inflates order_item for all rows.
     */
    private int normalType = 0;//item类型


    public OrderInfoCodeAdapter(List<OrderInfoModel.Bean.DataBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.order_item, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null or empty code is shown as "", so a recycled row replaces the previous row's code
        // text instead of keeping it.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).tv_ticket_code_number.setText(TextUtils.isEmpty(datas.get(position).getCodeX()) ? "" : datas.get(position).getCodeX());
            ((NormalHolder) holder).iv_qr_code.setImageBitmap(GlideUtils.stringToBitmap(datas.get(position).getImageBase64()));

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        private TextView tv_ticket_code_number;
        private ImageView iv_qr_code;

        NormalHolder(View view) {
            super(view);
            tv_ticket_code_number = view.findViewById(R.id.tv_ticket_code_number);
            iv_qr_code = view.findViewById(R.id.iv_qr_code);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return normalType;
    }
}
