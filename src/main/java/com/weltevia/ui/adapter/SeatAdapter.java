/*
 * Draws seat cells in a RecyclerView, one per ListBeans entry, where a cell's only content is an
 * icon chosen from the seat's status string. onBindViewHolder maps each status code to an icon or
 * hides the icon. A single OnItemClickListener receives the tapped seat together with its current
 * position, so the caller can act on that index.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.ChooseSeatModel;

import java.util.List;

public class SeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, so the caller can change seat statuses in this same list and then
     * refresh the adapter.
     */
    private List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public SeatAdapter(List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> datas, Context context) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.label_item, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String status = datas.get(position).getStatus();
        // The switch compares strings with equals, so a code must match exactly: "1" takes its
        // branch, but " 1" takes none.
        switch (status) {
            // INVISIBLE rather than GONE keeps the icon's space, so a cell with status "0" stays
            // the same size as the others.
            case "0":
                ((NormalHolder) holder).iv_label_pic.setVisibility(View.INVISIBLE);
                break;
            case "1"://可选
                ((NormalHolder) holder).iv_label_pic.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).iv_label_pic.setImageResource(R.mipmap.optional);
                break;
            case "2": //不可选
                ((NormalHolder) holder).iv_label_pic.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).iv_label_pic.setImageResource(R.mipmap.not_optional);
                break;
            // Each visible case also sets VISIBLE, so a holder last used for a status "0" seat
            // shows its icon again.
            case "3":
                ((NormalHolder) holder).iv_label_pic.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).iv_label_pic.setImageResource(R.mipmap.selected);
                break;

        }


        //添加点击事件
        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Read at click time, then passed to the callback with the seat so the caller can
                // update the entry at that index.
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

        void onItemClick(ChooseSeatModel.Bean.DataBean.ListBean.ListBeans name, int pos);
    }

    /**
     * Holds the single status icon, looked up once per inflated cell.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView iv_label_pic;

        NormalHolder(View itemView) {
            super(itemView);
            iv_label_pic = itemView.findViewById(R.id.iv_label_pic);
        }
    }

}
