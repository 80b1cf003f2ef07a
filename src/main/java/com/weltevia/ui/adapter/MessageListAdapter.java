/*
 * Shows message entries as rows with a title and a begin time, supports appending pages, clearing
 * and removing entries, and reports taps and an emptied list to an optional listener. Each list
 * change edits the shared list first and then calls notifyDataSetChanged so the RecyclerView
 * rebinds every row. Every position reports the normal view type, so only message rows are
 * created.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.MessageListModel;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessageListModel.Bean.DataBean> datas;
    private Context context;

    private int normalType = 0; //第一种ViewType，正常的item
    private int footType = 1; //第二种ViewType，底部的提示
    private boolean hasMore = true;  //变量，是否有更多数据
    private boolean fadeTips = false;//变量，是否隐藏了底部的提示
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;

    public MessageListAdapter(List<MessageListModel.Bean.DataBean> datas, Context context, boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.message_layout_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // Null or empty titles become an empty string, so setText always runs and a recycled
            // row never keeps the previous entry's title.
            normalHolder.tv_title.setText(TextUtils.isEmpty(datas.get(position).getTitle())?"":datas.get(position).getTitle());
            normalHolder.tv_date.setText(!TextUtils.isEmpty(datas.get(position).getBeginTime())?datas.get(position).getBeginTime():"");

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // Position is looked up when tapped, not when bound, so inserts or removals
                    // after binding still map to the right entry.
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
     * Appends rather than replaces; a null page leaves the list as it is but still stores hasMore
     * and rebinds every row.
     */
    public void updateList(List<MessageListModel.Bean.DataBean> list, boolean hasMore) {
        if (list != null) {
            datas.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();//必须调用
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();//必须调用
    }

    /**
     * List.remove matches by equals and drops only the first match; noData fires only when that
     * removal leaves the list empty and a listener is set.
     */
    public void deleteData(MessageListModel.Bean.DataBean bean) {
        datas.remove(bean);
        notifyDataSetChanged();
        if (datas.size()==0){
            if (mOnItemClickListener!=null)
            mOnItemClickListener.noData();
        }
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Swaps in a new empty list without notifying the RecyclerView, so the caller's original list
     * no longer backs this adapter and the shown count changes only after a later notify call.
     */
    public void resetDatas() {
        datas = new ArrayList<MessageListModel.Bean.DataBean>();
    }

    /**
     * Always returns the normal type, which matches the single holder kind that onCreateViewHolder
     * builds.
     */
    @Override
    public int getItemViewType(int position) {
        return normalType;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_date;

        NormalHolder(View itemView) {
            super(itemView);
            tv_date= (TextView) itemView.findViewById(R.id.tv_date);
            tv_title= (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MessageListModel.Bean.DataBean dataBean);
        void noData();
    }

}
