/*
 * Drives an audio book detail list in a RecyclerView. Position 0 is a header with the book cover,
 * name and description, the last position is a loading footer, and every position in between is
 * one chapter row. getItemViewType picks the type from the position and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the header from the faceUrl, title and
 * description fields, a chapter from datas shifted by one, or the footer from hasMore and the list
 * size. The host appends pages with updateList, sets the header text and VIP state with
 * updataInfo, and can read isFadeTips after the footer hides itself.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.AudioBookInfoModel;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.TimeFormater;

import java.util.List;

public class AudioBookInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> datas;
    /**
     * Tells the footer whether more chapter pages are expected. It is set by the constructor and
     * updateList, and set back to true by the delayed task in no_more.
     */
    private boolean hasMore;
    private String faceUrl="";
    private String title="";
    private String description="";
    /**
     * View type codes returned by getItemViewType: 0 for a chapter row, 1 for the footer, 2 for
     * the header.
     */
    private  int normalType=0;
    private  int footType=1;
    private  int headerType=2;
    /**
     * Becomes true 500 ms after the footer shows the no-more text and hides itself; it is cleared
     * again whenever the footer binds with hasMore true.
     */
    private boolean fadeTips=false;
    /**
     * A main-looper Handler, so the delayed footer hiding in no_more runs on the UI thread.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());
    private String audioBookVipDate="";
    /**
     * Set only by updataInfo. setData treats "0" as non-VIP and any other value, including this
     * initial empty string, as VIP.
     */
    private  String isVIP="";

    public interface OnItemClickListener {
        /**
         * The position passed is the chapter index in datas, not the adapter position.
         */
        void onItemClick(AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean bean, int position);
        /**
         * Called by deleteData once the last chapter has been removed.
         */
        void noData();
    }

    private OnItemClickListener mOnItemClickListener;

    public AudioBookInfoAdapter(List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> datas, Context context,boolean hasMore,String faceUrl,String title,String description) {
        this.datas=datas;
        this.context=context;
        this.hasMore=hasMore;
        this.faceUrl=faceUrl;
        this.title=title;
        this.description=description;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // footType is not tested directly; it falls into the final branch.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_info_item, null));
        } else if (viewType == headerType) {
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_info_header, null));
        }else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            setData(holder,position);
            if (mOnItemClickListener!=null){
                // position 0 is the header, so chapter indices are shifted by one
                holder.itemView.setOnClickListener( v -> mOnItemClickListener.onItemClick( datas.get(holder.getLayoutPosition()-1),holder.getLayoutPosition()-1) );
            }
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder holder1=(HeaderHolder)holder;
            holder1.tv_book_name.setText(TextUtils.isEmpty(title) ? "" : title);
            holder1.tv_book_description.setText(!TextUtils.isEmpty(description) ? description : "");
            if (!TextUtils.isEmpty(faceUrl)) {
                GlideUtils.loadRoundImage(context, holder1.iv_book_cover, faceUrl);
            }
        }else{
            FootHolder footHolder= (FootHolder) holder;
            // The footer is made visible on every bind because no_more hides it after a delay.
            footHolder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {
                fadeTips=false;
                // For example, with hasMore true and 10 chapters loaded the footer reads
                // load-more, while with 7 chapters it shows no-more and then fades.
                if(datas.size()>0&&datas.size()>=10) {
                    footHolder.tips.setText(context.getString(R.string.load_more));
                }else {
                    no_more(footHolder);
                }
            } else {//如果没有更多
                // With hasMore false and no chapters, the footer stays visible with whatever text
                // the layout or an earlier bind left.
                if(datas.size()>0) {
                    no_more(footHolder);
                }
            }
        }
    }

    /**
     * The position is an adapter position, so each lookup subtracts one for the header; adapter
     * position 3 reads datas index 2. For a VIP the label is always the VIP text. Otherwise it is
     * free when isFree is "1", a price when isBuy is "0", and bought in any other case.
     */
    private void setData(RecyclerView.ViewHolder holder, int position) {
        NormalHolder holder1=(NormalHolder)holder;
        holder1.tv_chapter_title.setText(datas.get(position-1).getChapters()+" ："+datas.get(position-1).getTitle());
        holder1.tv_chapter_description.setText(datas.get(position-1).getDescription());
        if (isVIP.equals("0")){
            if(datas.get(position-1).getIsFree().equals("1")){
                holder1.tv_price.setText(context.getString(R.string.free_listening));
                holder1.tv_price.setTextColor(context.getResources().getColor(R.color.item_text_color));
            }else {
                if(datas.get(position-1).getIsBuy().equals("0")) {
                    // The price is parsed with Double.valueOf and passed to TimeFormater.getFromat
                    // before the currency sign is prepended; a non-numeric price throws
                    // NumberFormatException during the bind.
                    holder1.tv_price.setText("￥" + TimeFormater.getFromat(Double.valueOf(datas.get(position - 1).getPrice())));
                    holder1.tv_price.setTextColor(context.getResources().getColor(R.color.red));
                }else {
                    holder1.tv_price.setText(context.getString(R.string.bought1));
                    holder1.tv_price.setTextColor(context.getResources().getColor(R.color.app_main_color));
                }
            }
        }else {
            holder1.tv_price.setText(context.getString(R.string.vip_listener));
            holder1.tv_price.setTextColor(context.getResources().getColor(R.color.app_main_color));
        }
    }

    /**
     * Shows the no-more text at once; 500 ms later it hides the footer, sets fadeTips and sets
     * hasMore back to true.
     */
    private void no_more(FootHolder holder1) {
        holder1.tips.setText(context.getString(R.string.no_more_data));
        mHandler.postDelayed(() -> {
            holder1.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;

        }, 500);
    }

    @Override
    public int getItemCount() {
        // Two extra positions for the header and footer; an empty list still gives 2, with the
        // header at 0 and the footer at 1.
        return datas.size()+2;
    }

    /**
     * Appends to the existing chapters rather than replacing them, so call clearDataList first to
     * start over. A null list adds nothing but still updates hasMore and refreshes every row.
     */
    public void updateList(List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> list, boolean hasMore) {
        if (list != null) {
            datas.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }
    /**
     * Refreshes every row, not only the header, so chapter price labels pick up the new VIP state.
     */
    public void updataInfo(String faceUrl,String title,String description,String isVIP){
        this.faceUrl=faceUrl;
        this.title=title;
        this.description=description;
        this.isVIP=isVIP;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * After the removal and refresh, the listener's noData fires only when no chapters remain.
     */
    public void deleteData(AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean bean) {
        datas.remove(bean);
        notifyDataSetChanged();
        if(datas.size()==0){
            if (mOnItemClickListener!=null){
                mOnItemClickListener.noData();
            }
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }
    class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_chapter_title;
        private final TextView tv_price;
        private final TextView tv_chapter_description;

        NormalHolder(View view) {
            super(view);
            tv_chapter_title = view.findViewById(R.id.tv_chapter_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_chapter_description = view.findViewById(R.id.tv_chapter_description);

        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView iv_book_cover;
        private TextView tv_book_name;
        private TextView tv_book_description;

        HeaderHolder(View view) {
            super(view);
            iv_book_cover = view.findViewById(R.id.iv_book_cover);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            tv_book_description = view.findViewById(R.id.tv_book_description);

        }
    }


    /**
     * Lets the host check whether the footer has already faded out after showing no-more.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 chapters the count is 5: position 0 is the header, position 4 the footer, and
        // positions 1 to 3 are chapters.
        if(position==0){
            return headerType;
        }else if(position==getItemCount()-1){
            return footType;
        }else {
            return normalType;
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once at attach time, so a GridLayoutManager set after the
        // adapter is attached gets no span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    // The header and footer take the full span count so they span the grid's
                    // width, while each chapter takes one cell.
                    return (getItemViewType(position) == footType || getItemViewType(position) == headerType) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
