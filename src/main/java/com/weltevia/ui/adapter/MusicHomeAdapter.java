/*
 * Shows a header row, then RecordsBean rows, then a footer row. Position 0 is the header,
 * positions 1 to n map to datas index position minus one, and n plus one is the footer. The header
 * holder's constructor builds the banner carousel and the nested MusicClassifyAdapter and stores
 * both in this adapter's fields; binding the header only tells them to refresh. Banner clicks open
 * either an in-app page or a web view, and category clicks are forwarded to this adapter's
 * listener. Paging, deletion and the load-more or no-more footer follow the shared hasMore and
 * fadeTips flags.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.DESUtils;
import com.youth.banner.Banner;
import com.weltevia.R;
import com.weltevia.bean.BannerBean;
import com.weltevia.bean.RecordsBean;
import com.weltevia.mvp.model.MusicModel;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class MusicHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecordsBean> datas;
    private List<BannerBean> bannerBeans;
    private List<MusicModel.Bean.DataBean.ClassifyBean> classifyBeans;

    /**
     * Assigned in the HeaderHolder constructor, so it is null until the header holder has been
     * created. Header binding relies on that holder existing first.
     */
    private MusicClassifyAdapter musicClassifyAdapter;
    private ImageAdapter banner_adapter;
    private final Context context;
    private int normalType = 0;
    private int footType = 1;
    private int headerType = 2;


    private boolean fadeTips = false;

    private boolean hasMore;
    private String audioBookVipDate = "";

    private String isVIP = "";

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    /**
     * Bound to the main looper, so the delayed footer hide in no_more runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MusicHomeAdapter(List<BannerBean> bannerBeans, Context context, boolean hasMore, List<RecordsBean> data,List<MusicModel.Bean.DataBean.ClassifyBean> classifyBeans) {
        this.bannerBeans = bannerBeans;
        this.datas = data;
        this.context = context;
        this.hasMore = hasMore;
        this.classifyBeans=classifyBeans;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.music_item,null));
        }else if (viewType == headerType){
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.music_home_header,null));

        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview,null));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the header, so data items are shifted by one
        if (holder instanceof NormalHolder) {
            // For example, layout position 1 binds datas[0], and with 5 items position 5 binds
            // datas[4].
            setData(holder, position-1);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    // The layout position is read at click time and reduced by one for the header,
                    // so the listener gets the index in datas, not the row's place in the list.
                    mOnItemClickListener.onItemClick(datas.get(pos-1),pos-1);
                });
            }
        }else if (holder instanceof HeaderHolder){
            // Both nested adapters are refreshed, not rebuilt. They keep the list references they
            // were given when the header holder was constructed.
            banner_adapter.notifyDataSetChanged();
            musicClassifyAdapter.notifyDataSetChanged();
        } else {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {
                fadeTips = false;
                // The footer threshold is the same as in the list without a header: with hasMore
                // true, at least 10 items show load-more and fewer go to no_more.
                if (datas.size() > 0 && datas.size() >= 10) {
                    footHolder.tips.setText(context.getString(R.string.load_more));
                } else {
                    no_more(footHolder);
                }

            } else {
                // An empty list with no more pages leaves the footer visible with the text it
                // already holds.
                if (datas.size() > 0) {
                    no_more(footHolder);
                }
            }
        }

    }


private void setData(RecyclerView.ViewHolder holder,int position){
        NormalHolder normalHolder= (NormalHolder) holder;
        normalHolder.tv_music_name.setText(TextUtils.isEmpty(datas.get(position).getTitle()) ? "" : datas.get(position).getTitle());

        normalHolder.tv_music_collect.setText(context.getResources().getString(R.string.collect,datas.get(position).getCollectNum()));

        normalHolder.tv_date.setText(TextUtils.isEmpty(datas.get(position).getCreateTime()) ? "" : datas.get(position).getCreateTime());
    // Cover URLs that are not https are stored DES-encoded
    if (!TextUtils.isEmpty(datas.get(position).getFaceUrl())) {
        GlideUtils.loadRoundImage(context, normalHolder.iv_music_cover, datas.get(position).getFaceUrl().contains("https")?datas.get(position).getFaceUrl():DESUtils.decode(datas.get(position).getFaceUrl()));
    }

}
    /**
     * After 500 ms the footer is hidden, fadeTips becomes true and hasMore is set back to true, so
     * the next footer bind can show load-more again.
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
        // Two fixed rows, header and footer, surround the data. For example, 5 items give 7 rows,
        // with the footer at position 6, and an empty list still gives 2.
        return datas.size()+2;
    }


    /**
     * Appends to the existing list. A null list only updates hasMore before the full refresh.
     */
    public void updateList(List<RecordsBean> lists, boolean hasMore) {
        if (lists != null) {
            datas.addAll(lists);
        }

        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * This replaces the field and refreshes the outer list. The banner adapter built by an
     * existing header holder still holds the list it was constructed with.
     */
    public void updataBanner(List<BannerBean> lists) {

        this.bannerBeans = lists;

        notifyDataSetChanged();
    }

    /**
     * This swaps the field the same way, so only a header holder constructed afterwards passes the
     * new list to a new MusicClassifyAdapter.
     */
    public void updataClassify(List<MusicModel.Bean.DataBean.ClassifyBean> lists) {

        this.classifyBeans = lists;

        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void deleteData(RecordsBean bean) {
        // Removal uses RecordsBean's equals and takes out the first match. noData fires only after
        // the refresh and only when the list is then empty.
        datas.remove(bean);
        notifyDataSetChanged();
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
        // The header check comes first. With an empty list the count is 2, so position 0 is the
        // header and position 1 is the footer, and no data row is ever requested.
        if (position == 0) {
            return headerType;
        } else if (position == (getItemCount() - 1)) {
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

    class HeaderHolder extends RecyclerView.ViewHolder {

        HeaderHolder(View view) {
            super(view);

            Banner banner= (Banner) view.findViewById(R.id.banner);

            RecyclerView rv_classification=view.findViewById(R.id.rv_classification);

            banner_adapter=new ImageAdapter(context, bannerBeans);

            // A skip type of "2" with a non-empty skip page navigates inside the app, "1" opens
            // WebViewActivity with the skip URL under the key "url", and an empty or any other
            // type does nothing.
            banner.setAdapter(banner_adapter).setOnBannerListener((data, position) -> {
                BannerBean bannerBean = (BannerBean) data;
                if (!TextUtils.isEmpty(bannerBean.getSkipType())) {
                    if (bannerBean.getSkipType().equals("2")) {
                        if (!TextUtils.isEmpty(bannerBean.getSkipPage())) {
                            BannerIntent.navigation(context, bannerBean.getSkipPage(), null, null);
                        }
                    } else if (bannerBean.getSkipType().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerBean.getSkipUrl());
                        Intent intent = new Intent(context, WebViewActivity.class).putExtras(bundle);
                        context.startActivity(intent);


                    }
                }

            });
            // The category list scrolls horizontally inside the header.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            rv_classification.setLayoutManager(mLinearLayoutManager);
            mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            // Built from whatever classifyBeans holds at this moment. This is the same list object
            // later refreshed when the header binds.
            musicClassifyAdapter=new MusicClassifyAdapter(classifyBeans,context);
            rv_classification.setAdapter(musicClassifyAdapter);
            // Set in the same constructor, before the nested list binds its rows, so every
            // category row gets a click handler. The outer listener is checked at click time, so
            // it may be set after the header exists.
            musicClassifyAdapter.setOnItemClickListener(bean -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClassifyItemClick(bean);
                }

            });

        }
    }

    /**
     * onItemClick gets the index in datas, which is one less than the row's layout position
     * because of the header. onClassifyItemClick relays taps from the category row.
     */
    public interface OnItemClickListener {
        void onItemClick(RecordsBean bean,int position);
        void noData();
        void onClassifyItemClick(MusicModel.Bean.DataBean.ClassifyBean bean);
    }



}
