/*
 * Shows a paged list of RecordsBean rows followed by a single footer row. Callers grow the list
 * with updateList, empty it with clearDataList or remove single items with deleteData, which tells
 * the listener through noData once the list is empty. The footer reads the shared hasMore flag:
 * with more pages and at least 10 items it shows the load-more text. Otherwise no_more shows the
 * no-more text and hides it 500 ms later on the main thread, setting fadeTips, which callers read
 * through isFadeTips.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.DESUtils;
import com.weltevia.R;
import com.weltevia.bean.RecordsBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class MusicCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecordsBean> datas;

    private final Context context;
    /**
     * View type for data rows; getItemViewType gives every position except the last this type.
     */
    private int normalType = 0;
    private int footType = 1;

    /**
     * Set to true by the delayed task in no_more once the footer is hidden, and reset to false
     * whenever the footer binds while hasMore is true.
     */
    private boolean fadeTips = false;

    private boolean hasMore;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    /**
     * Bound to the main looper, so the delayed footer hide runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MusicCollectAdapter(Context context, boolean hasMore, List<RecordsBean> data) {
        this.datas = data;
        this.context = context;
        this.hasMore = hasMore;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.music_item,null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview,null));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            setData(holder, position);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The footer is always last, so a data row's layout position equals its index
                    // in datas with no offset.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos),pos);
                });
            }

        } else {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {
                fadeTips = false;
                // With hasMore true, for example 12 items show the load-more text while 7 items go
                // straight to the no-more path.
                if (datas.size() > 0 && datas.size() >= 10) {
                    footHolder.tips.setText(context.getString(R.string.load_more));
                } else {
                    no_more(footHolder);
                }

            } else {
                // With no more pages and an empty list, the footer stays visible with whatever
                // text it already holds.
                if (datas.size() > 0) {
                    no_more(footHolder);
                }
            }
        }

    }


private void setData(RecyclerView.ViewHolder holder,int position){
        NormalHolder normalHolder= (NormalHolder) holder;
        normalHolder.tv_music_name.setText(TextUtils.isEmpty(datas.get(position).getTitle()) ? "" : datas.get(position).getTitle());

        // The collect count is formatted into the R.string.collect resource.
        normalHolder.tv_music_collect.setText(context.getResources().getString(R.string.collect,datas.get(position).getCollectNum()));

        normalHolder.tv_date.setText(TextUtils.isEmpty(datas.get(position).getCreateTime()) ? "" : datas.get(position).getCreateTime());
    // Cover URLs that are not https are stored DES-encoded
    if (!TextUtils.isEmpty(datas.get(position).getFaceUrl())) {
        GlideUtils.loadRoundImage(context, normalHolder.iv_music_cover, datas.get(position).getFaceUrl().contains("https")?datas.get(position).getFaceUrl():DESUtils.decode(datas.get(position).getFaceUrl()));
    }

}
    /**
     * Shows the no-more text, then after 500 ms hides the footer, marks fadeTips and sets hasMore
     * back to true. A later footer bind with at least 10 items will therefore show the load-more
     * text again.
     */
    private void no_more(FootHolder footHolder) {

        footHolder.tips.setText(context.getString(R.string.no_more_data));
        mHandler.postDelayed(() -> {
            footHolder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;
        }, 500);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still reports one item.
        return datas.size()+1;
    }


    /**
     * Appends to the existing list rather than replacing it. A null list only updates hasMore and
     * triggers a refresh.
     */
    public void updateList(List<RecordsBean> lists, boolean hasMore) {
        if (lists != null) {
            datas.addAll(lists);
        }

        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void deleteData(RecordsBean bean) {
        // Removal goes through RecordsBean's equals and takes out the first match. If the bean is
        // not found, the list is unchanged but still refreshed.
        datas.remove(bean);
        notifyDataSetChanged();
        // The empty check runs after the refresh, so the listener hears noData once the
        // footer-only list is already shown.
        if (datas.size()==0){
            if (mOnItemClickListener!=null){
                mOnItemClickListener.noData();
            }
        }
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are data
        // rows.
        if (position == (getItemCount() - 1)) {
            return footType;
        } else {
            return normalType;
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_music_cover;
        private final TextView tv_music_name, tv_date,tv_music_collect;

        NormalHolder(View view) {
            super(view);
            iv_music_cover = (ImageView) view.findViewById(R.id.iv_music_cover);
            tv_music_name = (TextView) view.findViewById(R.id.tv_music_name);
            tv_music_collect =  view.findViewById(R.id.tv_music_collect);
            tv_date = (TextView) view.findViewById(R.id.tv_date);

        }


    }

    class FootHolder extends RecyclerView.ViewHolder {
        private final TextView tips;

        FootHolder(View view) {
            super(view);
            tips = (TextView) view.findViewById(R.id.tips);

        }


    }

    public interface OnItemClickListener {
        void onItemClick(RecordsBean bean,int position);
        void noData();
    }



}
