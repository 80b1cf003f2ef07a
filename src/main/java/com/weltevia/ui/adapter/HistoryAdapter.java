/*
 * Lists plain strings, and each row shows the text and a delete icon. Tapping a row and tapping
 * its delete icon both pass the string at that row's current position to the listener. The adapter
 * never removes anything itself, so whoever handles onDelClick must change the list and trigger a
 * refresh.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list object, so entries the caller removes or adds appear after a
     * notify call.
     */
    private List<String> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public HistoryAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.context = context;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(String s);

        void onDelClick(String s);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.history_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is created, so this cast always succeeds.
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_content.setText(datas.get(position));
        // Both click handlers are attached only if a listener was set before the bind; rows bound
        // earlier get them on their next bind.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(position1));
            });
            normalHolder.iv_del.setOnClickListener(v -> {
                // The position is read at tap time, so the third row passes datas.get(2) even if
                // it was bound while at another index.
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onDelClick(datas.get(position1));
            });
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private ImageView iv_del;

        NormalHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
