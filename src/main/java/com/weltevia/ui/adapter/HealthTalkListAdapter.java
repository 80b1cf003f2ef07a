/*
 * Fills a RecyclerView with live-course cards. Each card shows a title, a time, a price or bought
 * state, a language label, the live status and a cover image. Every position uses the single
 * normal view type. updateList appends pages and clearDataList empties the list. deleteData
 * removes one entry and calls the listener's noData once the list becomes empty. resetDatas swaps
 * in a new empty list without notifying the view.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.HealthTalkModel;
import com.weltevia.utils.GlideUtils;
import com.weltevia.utils.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class HealthTalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This starts as the caller's list and is replaced by a fresh ArrayList only when resetDatas
     * runs.
     */
    private List<HealthTalkModel.Bean.DataBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private int normalType = 0;
    private int footType = 1;
    private boolean hasMore = true;
    private boolean fadeTips = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public HealthTalkListAdapter(List<HealthTalkModel.Bean.DataBean> datas, Context context,boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore=hasMore;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(HealthTalkModel.Bean.DataBean bean);

        void onShareClick(HealthTalkModel.Bean.DataBean bean);

        void noData();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_health_talk, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NormalHolder) {
                NormalHolder normalHolder = (NormalHolder) holder;
                normalHolder.tvLivingTitle.setText(datas.get(position).getCourseName());
                // The time text is the living_time string followed by the entry's formatted time.
                normalHolder.tvLivingTime.setText(context.getString(R.string.living_time) + datas.get(position).getTimeFormat());
                // isBuy "0" shows the pay label and the price formatted by TimeFormater.getFromat.
                // "1" shows watch-now and the bought label. Any other value leaves both texts as
                // the recycled row had them. isBuy must not be null, since equals is called on it.
                if (datas.get(position).getIsBuy().equals("0")) {
                    normalHolder.tv_watch.setText(context.getString(R.string.pay_immediately));
                    String payNumberStr = context.getString(R.string.course_price) + TimeFormater.getFromat(datas.get(position).getPrice());
                    normalHolder.tv_pay_number.setText(payNumberStr);
                } else if (datas.get(position).getIsBuy().equals("1")) {
                    normalHolder.tv_watch.setText(context.getString(R.string.watch_now));
                    normalHolder.tv_pay_number.setText(context.getString(R.string.bought1));
                }
                GlideUtils.loadRoundImage(context, normalHolder.ivHealthTalkBg, datas.get(position).getPictureUrl());
                // Language "2" selects the mongolian_course label and "1" the chinese_course
                // label; any other value leaves the title unchanged.
                if (datas.get(position).getCourseLanguage().equals("2")) {
                    normalHolder.tvHealthTalkTitle.setText(context.getString(R.string.mongolian_course));
                } else if (datas.get(position).getCourseLanguage().equals("1")) {
                    normalHolder.tvHealthTalkTitle.setText(context.getString(R.string.chinese_course));
                }

                // Status "1" means not started, "2" means live and "3" means ended; the live icon
                // is visible only for "2". Other values change neither the icon nor the text.
                // Switching on a null String throws NullPointerException.
                switch (datas.get(position).getLiveStatus()) {
                    case "1":
                        //未开始
                        normalHolder.ivLiving.setVisibility(View.GONE);
                        normalHolder.tvLivingStatus.setText(context.getString(R.string.has_not_started));
                        break;
                    case "2":
                        //直播中
                        normalHolder.ivLiving.setVisibility(View.VISIBLE);
                        normalHolder.tvLivingStatus.setText(context.getString(R.string.living));
                        break;
                    case "3":
                        //已结束
                        normalHolder.ivLiving.setVisibility(View.GONE);
                        normalHolder.tvLivingStatus.setText(context.getString(R.string.over));
                        break;
                }
                // Both the card tap and the share tap do nothing when the list is empty. Otherwise
                // they read the position at tap time, so a deletion before the tap still passes
                // the entry the card now shows.
                if (mOnItemClickListener != null) {
                    //为ItemView设置监听器
                    holder.itemView.setOnClickListener(v -> {
                        if (datas.size()==0){
                            return;
                        }
                        int postion = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(datas.get(postion));
                    });
                    normalHolder.iv_share.setOnClickListener(v -> {
                        if (datas.size()==0){
                            return;
                        }
                        int postion = holder.getLayoutPosition();
                        mOnItemClickListener.onShareClick(datas.get(postion));
                    });
                }
            }
    }

    @Override
    public int getItemCount() {
        return  datas.size();
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView ivHealthTalkBg;
        private TextView tvHealthTalkTitle;
        private ImageView ivLiving;
        private TextView tvLivingStatus;
        private TextView tvLivingTitle;
        private TextView tvLivingTime;
        private TextView tv_watch;
        private TextView tv_pay_number;
        private ImageView iv_share;

        NormalHolder(View itemView) {
            super(itemView);
            ivHealthTalkBg = (ImageView) itemView.findViewById(R.id.iv_health_talk_bg);
            tvHealthTalkTitle = (TextView) itemView.findViewById(R.id.tv_health_talk_title);
            ivLiving = (ImageView) itemView.findViewById(R.id.iv_living);
            tvLivingStatus = (TextView) itemView.findViewById(R.id.tv_living_status);
            tvLivingTitle = (TextView) itemView.findViewById(R.id.tv_living_title);
            tvLivingTime = (TextView) itemView.findViewById(R.id.tv_living_time);
            tv_watch = (TextView) itemView.findViewById(R.id.tv_watch);
            tv_pay_number = (TextView) itemView.findViewById(R.id.tv_pay_number);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
        }
    }

    /**
     * This appends rather than replaces; a null list only stores the new hasMore value.
     */
    public void updateList(List<HealthTalkModel.Bean.DataBean> list, boolean isHasMore) {
        //有数据才添加
        if (list != null) {
            datas.addAll(list);
        }
        hasMore=isHasMore;
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * 清空原有数据
     */
    public void clearDataList() {

        datas.clear();
        notifyDataSetChanged();

    }

    /**
     * List.remove(Object) removes the first element equal to dataBean, so later duplicates stay.
     * noData fires only when this removal empties the list and a listener is set.
     */
    public void deleteData(HealthTalkModel.Bean.DataBean dataBean) {

        datas.remove(dataBean);
        notifyDataSetChanged();
        if (datas.size() == 0) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.noData();
            }
        }

    }

    /**
     * fadeTips is never assigned after it is declared, so this always returns false.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Every position is a normal card; there is no footer row.
     */
    @Override
    public int getItemViewType(int position) {
        return normalType;
    }

    /**
     * Only the reference changes. The caller's old list is left untouched, no notify is sent, and
     * later updateList calls append to the new list.
     */
    public void resetDatas() {
        datas = new ArrayList<>();
    }
}
