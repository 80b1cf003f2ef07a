/*
 * Shows a paged grid of audio book covers followed by a single footer row, so the item count is
 * the book count plus one and book i sits at adapter position i. The footer text depends on
 * hasMore and the list size, and a delayed task hides it and sets hasMore back to true. Pages are
 * appended through updateList; clears and removals rebind every row, and a removal that empties
 * the list triggers the listener's noData. In a GridLayoutManager the footer spans every column.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreAudioBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AudioBookListBean> datas;
    private Context context;
    private boolean hasMore;

    private int normalType = 0; //第一种ViewType，正常的item
    private int footType = 1; //第二种ViewType，底部的提示
    private boolean fadeTips = false;//变量，是否隐藏了底部的提示
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;

    public MoreAudioBookAdapter(List<AudioBookListBean> datas, Context context, boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any non-normal view type, here only the footer, gets the footer holder.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_item, null));
        }

        return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {

            setData(holder,position);

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    // No offset is needed because there is no header; position 2 maps to book
                    // index 2.
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });
            }
        } else {
            FootHolder footHolder = (FootHolder) holder;

            // Shown on every bind because an earlier delayed hide may have left this recycled
            // footer gone.
            footHolder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {    //如果有更多数据

                fadeTips = false;
                // With hasMore true, 10 or more books show load-more; a shorter list such as 4
                // books counts as the last page and shows the fading no-more text.
                if (datas.size() > 0 && datas.size()>=10) {
                    footHolder.tips.setText( context.getString(R.string.load_more));
                } else {
                    no_more(footHolder);
                }

            } else {   //如果没有更多数据了,则隐藏footView holder
                // With hasMore false and no books, the tip stays visible with whatever text it
                // already had.
                if (datas.size() > 0) {
                    no_more(footHolder);
                }
            }
        }
    }

    /**
     * 显示没有更多数据的提示，稍后隐藏
     *
     * @param footHolder FootHolder
     */
    private void no_more(FootHolder footHolder) {
        footHolder.tips.setText(context.getString(R.string.no_more_data));
        // After 500 ms the tip hides, fadeTips becomes true and hasMore resets to true, so the
        // next footer bind takes the has-more branch unless updateList passes false first.
        mHandler.postDelayed(() -> {
            footHolder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;//一定要设置为true
        }, 500);
    }

    private void setData(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // No index shift, unlike the header variant, since book 0 sits at position 0.
        normalHolder.tv_book_name.setText(datas.get(position).getTitle());
        GlideUtils.loadRoundImage(context, normalHolder.iv_book_cover, datas.get(position).getFaceUrl());
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows a single footer row.
        return datas.size() + 1;
    }

    /**
     * Appends the page; a null page changes nothing in the list but still stores hasMore and
     * rebinds every row.
     */
    public void updateList(List<AudioBookListBean> list, boolean hasMore) {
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
     * List.remove drops the first equals match; noData fires only when the list ends up empty and
     * a listener is set.
     */
    public void deleteData(AudioBookListBean bean) {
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
     * Replaces the list reference without notifying, so the RecyclerView's count follows only
     * after a later notify call.
     */
    public void resetDatas() {
        datas = new ArrayList<AudioBookListBean>();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses getItemCount, so with 3 books the footer sits at position 3 and positions 0 to 2
        // are books.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footType
            return footType;
        }
        return normalType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when attaching; other
        // layout managers keep their own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooter = getItemViewType(position) == footType;
                    // The footer fills all spans, e.g. 3 of 3, while each book takes one cell.
                    return  isFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_book_name;
        private final ImageView iv_book_cover;


        NormalHolder(View itemView) {
            super(itemView);
            tv_book_name=itemView.findViewById(R.id.tv_book_name);
            iv_book_cover= itemView.findViewById(R.id.iv_book_cover);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        FootHolder(View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tips);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(AudioBookListBean bean);
        void noData();
    }

}
