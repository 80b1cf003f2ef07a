/*
 * Lists the seats the user has picked, each with its name and one shared price, and lets the
 * caller add or remove entries. updateList appends a seat and deleteData removes one; both change
 * the caller's list in place and then rebind every row. Tapping a row's cancel icon hands that
 * row's seat to the OnItemClickListener.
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
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.utils.TimeFormater;

import java.util.List;

public class SeatSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> datas;
    private Context context;
    /**
     * One price for every row; setPrice does not redraw, so a new value shows only on rows bound
     * afterwards, for example after updateList or deleteData.
     */
    private double price;
    private OnItemClickListener mOnItemClickListener;

    public SeatSelectAdapter(List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setPrice(double price){
        this.price=price;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_select, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            NormalHolder itemAdapter = (NormalHolder) holder;
            itemAdapter.tv_seat_number.setText(datas.get(position).getName());
            // The text is the ¥ sign followed by whatever TimeFormater.getFromat returns for the
            // shared price.
            itemAdapter.tv_price.setText("¥"+ TimeFormater.getFromat(price));
            if (this.mOnItemClickListener != null) {
                // Only the cancel icon gets the click handler, not the whole row.
                itemAdapter.iv_cancel.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));

                });

            }
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null bean adds nothing but still triggers the refresh, so updateList(null) only redraws
     * the rows, for example to show a price just set by setPrice.
     */
    public void updateList(ChooseSeatModel.Bean.DataBean.ListBean.ListBeans bean) {
       if (bean!=null){
           datas.add(bean);
       }


        notifyDataSetChanged();

    }

    public void deleteData(ChooseSeatModel.Bean.DataBean.ListBean.ListBeans bean){

        // List.remove(Object) drops the first element equal to bean; if none matches, the list is
        // unchanged and the refresh still runs.
        datas.remove(bean);

        notifyDataSetChanged();

    }

    public interface OnItemClickListener {

        void onItemClick(ChooseSeatModel.Bean.DataBean.ListBean.ListBeans model);

    }



    /**
     * Holds the seat name, price text and cancel icon for one picked seat.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_seat_number, tv_price;
        private ImageView iv_cancel;

        NormalHolder(View itemView) {
            super(itemView);
            tv_seat_number = itemView.findViewById(R.id.tv_seat_number);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_cancel = itemView.findViewById(R.id.iv_cancel);
        }
    }

}
