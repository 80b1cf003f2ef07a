/*
 * Shows a playlist as numbered tiles. Each tile is coloured by whether its id appears in a read
 * record and whether it was the last one played. updateList swaps in a new read record and redraws
 * every tile while the playlist stays the same. A tap passes both the item and its current
 * position to the listener.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.bean.HaveReadBean;
import com.weltevia.bean.PlayListBean;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlayListBean> datas;
    /**
     * The read record. getId returns comma-separated ids, each matched with commas on both sides,
     * and getLastPlay names a single item id.
     */
    private HaveReadBean bean;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public CourseListAdapter(List<PlayListBean> datas, HaveReadBean bean, Context context) {
        this.datas = datas;
        this.bean = bean;
        this.context = context;

    }

    /**
     * Only the read record is replaced, and the full refresh recolours every tile against it.
     */
    public void updateList(HaveReadBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(PlayListBean bean,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_course, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // Numbering starts at 1, so position 0 shows "1".
            normalHolder.tv_number.setText(String.valueOf(position + 1));
            // Wrapping the id in commas stops partial matches: ",3,12," contains ",12," but not
            // ",1,". An id not found gets the unselected shape. An id that is found and equals
            // lastPlay gets the current shape, and any other found id gets the selected shape. An
            // id missing from the record is never shown as current, even if lastPlay names it.
            // bean.getId() must not be null.
            if (!bean.getId().contains("," + datas.get(position).getId() + ",")) {
                normalHolder.rl_item.setBackground(context.getResources().getDrawable(R.drawable.shape_curse_item_unselected));
            } else if (bean.getLastPlay() != null && bean.getLastPlay().equals(datas.get(position).getId())) {
                normalHolder.rl_item.setBackground(context.getResources().getDrawable(R.drawable.shape_curse_item_current));
            } else {
                normalHolder.rl_item.setBackground(context.getResources().getDrawable(R.drawable.shape_curse_item_selected));
            }
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time and passed on, so the listener gets the
                    // index the tile holds now.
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

        private TextView tv_number;
        private RelativeLayout rl_item;

        NormalHolder(View itemView) {
            super(itemView);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }


}
