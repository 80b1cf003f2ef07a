/*
 * Lays out a bookshelf as a header row at position 0, one cover row per record, and a footer row
 * at the end, so the item count is the record count plus two and record i sits at adapter position
 * i+1. The header shows either a prompt or an expiry date, chosen by the stored VIP flag and
 * refreshed through updataVip. The footer shows load-more or no-more text based on hasMore and the
 * list size, and a delayed task can hide it. In a GridLayoutManager the header and footer span the
 * full width while records take one cell each.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MineAudioBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AudioBookModel.bookshlefBean.DataBean.RecordsBean> datas;
    private Context context;
    private boolean hasMore;
    /**
     * A value of "0" selects the non-VIP header text and any other value selects the expiry-date
     * text; it must not be null, because binding calls equals on it.
     */
    private String mIsvip="0";

    private int normalType = 0; //第一种ViewType，正常的item
    private int footType = 1; //第二种ViewType，底部的提示
    private int headerType=2;
    /**
     * Set false when the footer binds with more data, and true once the delayed hide in no_more
     * runs; callers read it through isFadeTips.
     */
    private boolean fadeTips = false;//变量，是否隐藏了底部的提示
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;

    /**
     * Date placed into the maturity_time string for the VIP header; it stays empty until updataVip
     * supplies one.
     */
    private  String audioBookVipDate="";

    public MineAudioBookAdapter(List<AudioBookModel.bookshlefBean.DataBean.RecordsBean> datas, Context context, boolean hasMore, String isvip) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
        mIsvip=isvip;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than normal or header falls through to the footer holder.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_item, null));
        }else  if (viewType==headerType){
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_header, null));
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
                   // Subtracts one for the header row at position 0: a tap at position 3 opens
                   // record index 2.
                   mOnItemClickListener.onItemClick(datas.get(pos-1));
                });
            }
        } else if (holder instanceof HeaderHolder){
            // Which header texts show depends only on the flag; both branches set both views, so a
            // recycled header never shows stale text.
            if (mIsvip.equals("0")) {
                HeaderHolder footHolder = (HeaderHolder) holder;
                footHolder.tv_content1.setText(context.getString(R.string.light_up));
                footHolder.btn_info.setText(context.getString(R.string.details));
            }else {
                HeaderHolder footHolder = (HeaderHolder) holder;
                footHolder.tv_content1.setText(context.getString(R.string.maturity_time,audioBookVipDate));
                footHolder.btn_info.setText(context.getString(R.string.delay));
            }

            if (mOnItemClickListener != null) {
                // The lambda reads the mIsvip field when tapped, so a later updataVip call is
                // passed to onVip even without a rebind.
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onVip(mIsvip));
            }

        } else {
            FootHolder footHolder = (FootHolder) holder;

            // Made visible on every bind because a delayed no_more task may have hidden this
            // recycled footer earlier.
            footHolder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {    //如果有更多数据

                fadeTips = false;
                // With hasMore true, fewer than 10 records count as a short final page: 7 records
                // show the no-more text and fade, while 10 or more show load-more.
                if (datas.size() > 0 && datas.size()>=10) {
                    footHolder.tips.setText( context.getString(R.string.load_more));
                } else {
                    no_more(footHolder);
                }

            } else {   //如果没有更多数据了,则隐藏footView holder
                // With hasMore false and no records, the tip stays visible and keeps whatever text
                // it had.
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
        // After 500 ms the tip is hidden and hasMore becomes true, so the next footer bind takes
        // the has-more branch unless updateList passes false first.
        mHandler.postDelayed(() -> {
            footHolder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;//一定要设置为true
        }, 500);
    }

    /**
     * Shifts by one for the header: adapter position 1 shows record 0.
     */
    private void setData(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_book_name.setText(datas.get(position-1).getTitle());
        GlideUtils.loadRoundImage(context, normalHolder.iv_book_cover, datas.get(position-1).getFaceUrl());
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer rows, so an empty bookshelf still yields 2 rows: header at 0
        // and footer at 1.
        return datas.size() + 2;
    }

    public void updateList(List<AudioBookModel.bookshlefBean.DataBean.RecordsBean> list, boolean hasMore) {
        if (list != null) {
            datas.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();//必须调用
    }

    /**
     * Stores both values and rebinds every row, so the header picks up the new flag and date on
     * its next bind.
     */
    public void updataVip(String isVip,String audioBookVipDate) {
        mIsvip=isVip;
        this.audioBookVipDate=audioBookVipDate;
        notifyDataSetChanged();//必须调用
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();//必须调用
    }

    /**
     * Removes the first equals match and rebinds; noData fires only when no records remain and a
     * listener is set.
     */
    public void deleteData(AudioBookModel.bookshlefBean.DataBean.RecordsBean bean) {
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
     * Replaces the list reference without a notify call, so the shown count follows only after a
     * later notify.
     */
    public void resetDatas() {
        datas = new ArrayList<AudioBookModel.bookshlefBean.DataBean.RecordsBean>();
    }

    @Override
    public int getItemViewType(int position) {

        // The header check comes first, so with 2 items position 0 is the header and position 1
        // the footer, leaving no record rows.
        if (position == 0){
            return headerType;
        }

        if (position == getItemCount() - 1) {
            //最后一个item设置为footType
            return footType;
        }

        return normalType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reads the layout manager at attach time, so it must already be set on the RecyclerView
        // for the full-width header and footer to apply.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooter = getItemViewType(position) == footType;
                    boolean isHeaderType= getItemViewType(position) == headerType;
                    // With a span count of 3, header and footer take 3 spans each and every record
                    // takes 1, giving three covers per row.
                    return  isFooter || isHeaderType ? gridLayoutManager.getSpanCount() : 1;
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

    class HeaderHolder extends  RecyclerView.ViewHolder{

        private TextView tv_content1;
        private TextView btn_info;
        private ConstraintLayout cl_vip;
        HeaderHolder(View itemView) {
            super(itemView);
            cl_vip=(ConstraintLayout) itemView.findViewById(R.id.cl_vip);
            tv_content1=(TextView) itemView.findViewById(R.id.tv_content1);
            btn_info=(TextView) itemView.findViewById(R.id.btn_info);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AudioBookModel.bookshlefBean.DataBean.RecordsBean recordsBean);
        void noData();
        void onVip(String isVip);
    }

}
