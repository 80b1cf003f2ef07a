/*
 * Shows numbered labels for seats, num cells counting up from 1, with no data list behind them.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;

public class SeatColumnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Fixed at construction; the adapter has no setter, so showing a different count needs a new
     * adapter.
     */
    private int num;

    public SeatColumnsAdapter(int num,Context context) {
        this.context = context;
        this.num=num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.columns_item, null));

    }

    /**
     * Labels are one-based: position 0 shows "1", and with num 5 the last position, 4, shows "5".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((NormalHolder) holder).tv_number.setText(String.valueOf(position + 1));

    }


    @Override
    public int getItemCount() {
        // The count comes from num alone, so 0 gives an empty list.
        return num;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_number;

        NormalHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }

}
