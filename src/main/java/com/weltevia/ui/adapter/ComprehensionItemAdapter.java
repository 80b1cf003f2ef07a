/*
 * Feeds a RecyclerView with entries that show a nickname, content, time and avatar, and adds one
 * footer row after them. getItemCount reports the list size plus one, and getItemViewType gives
 * the last position the footer type, so onCreateViewHolder and onBindViewHolder both branch on
 * that type. updateList appends pages to the shared list, clearDataList empties it, and both
 * redraw every row. The footer text depends on hasMore and the list size. no_more posts a delayed
 * main-thread task that hides the footer tip and changes hasMore and fadeTips, and isFadeTips
 * exposes fadeTips to callers.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class ComprehensionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same List object the caller passed in, so updateList and clearDataList change
     * the caller's list as well.
     */
    private List<HomeModel.ComprehensionBean.DataBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set by the constructor and updateList and read when the footer binds; the delayed task in
     * no_more sets it back to true.
     */
    private boolean hasMore;
    /**
     * These are the view type codes getItemViewType returns; footType is given only to the last
     * position.
     */
    private int normalType = 0;
    private int footType = 1;
    /**
     * Set to false whenever the footer binds while hasMore is true, and set to true 500 ms after
     * no_more runs; callers read it through isFadeTips.
     */
    private boolean fadeTips = false;
    /**
     * Bound to the main looper so that the delayed task in no_more touches the footer views on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public ComprehensionItemAdapter(List<HomeModel.ComprehensionBean.DataBean> datas, Context context, boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(HomeModel.ComprehensionBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than normalType gets the footer layout, which matches getItemViewType
        // producing only the two codes.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.home_comprehension_item, null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder is the only other kind, so the else branch below casts to FootHolder.
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.tv_nickname.setText(datas.get(position).getNickname());
            normalHolder.tv_content.setText(datas.get(position).getContent());
            normalHolder.tv_time.setText(datas.get(position).getCreateTime());
            GlideUtils.loadCircleImage(context, normalHolder.iv_avatar, datas.get(position).getAvatar(), 0);
            // The marker shows only when isTop is exactly "1"; a null, empty or other value hides
            // it. The isEmpty check keeps equals from being called on null. Both branches set
            // visibility because recycled holders keep the previous row's state.
            if (!TextUtils.isEmpty(datas.get(position).getIsTop()) && datas.get(position).getIsTop().equals("1")) {
                normalHolder.rl_zhiding.setVisibility(View.VISIBLE);
            } else {
                normalHolder.rl_zhiding.setVisibility(View.GONE);
            }

            // The VIP icon follows the same rule, with isAudioBookVip instead of isTop.
            if (!TextUtils.isEmpty(datas.get(position).getIsAudioBookVip()) && datas.get(position).getIsAudioBookVip().equals("1")) {
                normalHolder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                normalHolder.iv_vip.setVisibility(View.GONE);
            }
            // Grades 3, 4 and 5 each map to their own passport icon, and any other grade hides
            // iv_grade. For example, grade 4 shows passport_icon_4.
            if (datas.get(position).getPassportGrade() == 3) {
                normalHolder.iv_grade.setVisibility(View.VISIBLE);
                normalHolder.iv_grade.setImageDrawable(context.getResources().getDrawable(R.mipmap.passport_icon_3));
            } else if (datas.get(position).getPassportGrade() == 4) {
                normalHolder.iv_grade.setVisibility(View.VISIBLE);
                normalHolder.iv_grade.setImageDrawable(context.getResources().getDrawable(R.mipmap.passport_icon_4));
            } else if (datas.get(position).getPassportGrade() == 5) {
                normalHolder.iv_grade.setVisibility(View.VISIBLE);
                normalHolder.iv_grade.setImageDrawable(context.getResources().getDrawable(R.mipmap.passport_icon_5));
            } else {
                normalHolder.iv_grade.setVisibility(View.GONE);
            }
            // The click listener is attached only if one was set before this bind. The position is
            // read when the tap happens, so after inserts or removals the tap passes the entry the
            // row now shows.
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(v -> {
                    int position1 = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(position1));
                });
            }
        } else {
            final FootHolder footHolder = (FootHolder) holder;
            // The tip is made visible on every bind because an earlier no_more call may have
            // hidden it.
            footHolder.tips.setVisibility(View.VISIBLE);
            // When hasMore is true, 10 or more items show the load_more text, and fewer items (for
            // example 4) show the no-more text and fade out. When hasMore is false, a non-empty
            // list shows no_more. An empty list with hasMore false keeps whatever text the tip
            // last had.
            if (hasMore) {
                fadeTips=false;
                //说明还要加载更多数据
                if (datas.size() > 0 && datas.size() >= 10) {
                    //则只显示正在加载
                    footHolder.tips.setText(context.getString(R.string.load_more));
                } else {
                    //如果首次加载就不足一屏，也显示
                    no_more(footHolder);
                }
            } else if (datas.size() > 0) {
                //说明没有更多
                no_more(footHolder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still produces one row.
        return datas.size() + 1;
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_nickname;
        private TextView tv_content;
        private TextView tv_time;
        private ImageView iv_avatar;
        private ImageView iv_vip;
        private ImageView iv_grade;
        private ConstraintLayout rl_zhiding;

        NormalHolder(View itemView) {
            super(itemView);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
            iv_grade = (ImageView) itemView.findViewById(R.id.iv_grade);
            rl_zhiding = (ConstraintLayout) itemView.findViewById(R.id.rl_zhiding);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;


        FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }


    /**
     * Shows the no-more text right away. After 500 ms it hides the tip, sets fadeTips to true and
     * sets hasMore to true. The captured holder may have been rebound to a new position by then.
     */
    private void no_more(ComprehensionItemAdapter.FootHolder footHolder) {
        footHolder.tips.setText(context.getString(R.string.no_more_data));
        mHandler.postDelayed(() -> {
            footHolder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;
        }, 500);
    }

    /**
     * This appends rather than replaces. A null list only updates hasMore. The full refresh also
     * rebinds the footer so it picks up the new hasMore.
     */
    public void updateList(List<HomeModel.ComprehensionBean.DataBean> list, boolean isHasMore) {
        //有数据才添加
        if (list != null) {
            datas.addAll(list);
        }
        hasMore = isHasMore;
        //刷新界面
        notifyDataSetChanged();
    }

    /**
     * 清空原有数据
     */
    public void clearDataList() {

        // Empties the same list object the constructor received, leaving only the footer row.
        datas.clear();
        notifyDataSetChanged();

    }


    /**
     * Returns true once a no_more delay has finished, and stays true until the footer next binds
     * with hasMore true.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items the count is 4, so position 3 is the footer and positions 0–2 are
        // normal rows.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }


}
