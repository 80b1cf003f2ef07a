/*
 * Shows a paged list of package records in a RecyclerView, followed by one footer row that says
 * whether more pages can be loaded. The caller supplies the list, a hasMore flag and a category
 * code in mType, and updateList later appends pages and replaces both values. When a row is bound,
 * the record's type and mType together choose its labels. When the footer is bound, hasMore and
 * the list size choose its tip. The no-more tip is hidden 500 ms later by a task on the main
 * looper, which also sets fadeTips (read through isFadeTips) and sets hasMore back to true.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.MyComboListModel;

import java.util.ArrayList;
import java.util.List;

public class MyComboListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied, so updateList, clearDataList and deleteData also change the
     * caller's list; resetDatas swaps in a new empty list instead.
     */
    private List<MyComboListModel.Bean.DataBean.RecordsBean> datas;
    private Context context;
    /**
     * Compared with "0" and "4" in setData, and any other value falls through to the nursing
     * labels; updateList replaces it, so every row takes the new labels on the next rebind.
     */
    private String mType;
    private int normalType = 0;
    private int footType = 1;
    /**
     * Set by the constructor and updateList, and set back to true by no_more's delayed task; it is
     * read only when the footer is bound.
     */
    private boolean hasMore;
    /**
     * Set to false whenever the footer binds with hasMore true, and set to true 500 ms after the
     * no-more tip is shown.
     */
    private boolean fadeTips = false;
    /**
     * Bound to the main looper so the delayed footer change runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;
    public MyComboListAdapter(List<MyComboListModel.Bean.DataBean.RecordsBean> datas, Context context, boolean hasMore, String mType) {
        this.datas = datas;
        this.mType = mType;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // footType is returned by getItemViewType only for the last position, so exactly one
        // footer is created per layout pass.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.combo_list_item, null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            setData(holder, position);
            if (mOnItemClickListener != null) {
                // A listener is attached only if one was set before this row was bound. The record
                // is looked up by the holder's position at click time, so a row that moved after
                // binding still reports its current record.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });
            }
        } else {
            FootHolder footholder = (FootHolder) holder;
            footholder.tips.setVisibility(View.VISIBLE);
            if (hasMore) {
                fadeTips = false;
                // Example: with hasMore true, 12 records show the load-more tip, while 4 records
                // are treated as the last page and show the no-more tip, which then fades.
                if (datas.size() > 0 && datas.size() >= 10) {
                    footholder.tips.setText(context.getString(R.string.load_more));
                } else {
                    no_more(footholder);
                }
            } else {
                // With hasMore false and an empty list, the tip stays visible with whatever text
                // it already held.
                if (datas.size() > 0) {
                    no_more(footholder);
                }
            }
        }
    }

    /**
     * Picks the labels from two keys, the record type ("1" or "2") and mType ("0", "4" or other).
     * For example, type "2" with mType "4" gives the regular-deduction labels and the course name.
     * Both getType() and mType are dereferenced, so neither may be null.
     */
    private void setData(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // Colours are set again on each bind because holders are recycled between rows.
        normalHolder.tv_start_time.setTextColor(context.getResources().getColor(R.color.title_color));
        normalHolder.tv_end_time.setTextColor(context.getResources().getColor(R.color.title_color));
        normalHolder.tv_pay_status.setTextColor(context.getResources().getColor(R.color.title_color));
        if (datas.get(position).getType().equals("1")) {
            if (mType.equals("0")) {
                normalHolder.tv_type.setText(context.getString(R.string.on_demand_package));
                normalHolder.tv_combo.setText(context.getString(R.string.listen_to_the_package_anytime));
                normalHolder.tv_combo_pay.setText(datas.get(position).getOrderName());
            } else if (mType.equals("4")) {
                normalHolder.tv_type.setText(context.getString(R.string.timed_package));
                normalHolder.tv_combo.setText(context.getString(R.string.purchase_of_scheduled_course_package));
                normalHolder.tv_combo_pay.setText(datas.get(position).getOrderName());
            } else {
                normalHolder.tv_type.setText(context.getString(R.string.nursing_combo));
                normalHolder.tv_combo.setText(context.getString(R.string.nursing_combo_buy));
                normalHolder.tv_combo_pay.setText(datas.get(position).getDescription());
            }
            // Type "1" rows put getBeforeNum into the buy_before format string.
            normalHolder.tv_start_time.setText(context.getString(R.string.buy_before, datas.get(position).getBeforeNum()));
        } else if (datas.get(position).getType().equals("2")){
            if (mType.equals("0")) {
                normalHolder.tv_type.setText(context.getString(R.string.withholding_fees_as_you_listen));
                normalHolder.tv_combo.setText(context.getString(R.string.listen_to_the_package_charge_at_any_time));
            } else if (mType.equals("4")) {
                normalHolder.tv_type.setText(context.getString(R.string.regular_deduction));
                normalHolder.tv_combo.setText(context.getString(R.string.deduction_of_scheduled_course_package));
            } else {
                normalHolder.tv_type.setText(context.getString(R.string.nursing_deduct));
                normalHolder.tv_combo.setText(context.getString(R.string.nursing_deduction));
            }
            // Type "2" rows show the course name whatever mType is, and put getNum into
            // buy_deduct.
            normalHolder.tv_combo_pay.setText(datas.get(position).getCourseName());
            normalHolder.tv_start_time.setText(context.getString(R.string.buy_deduct, datas.get(position).getNum()));
        } else if (datas.get(position).getType().equals("3")) {

        }
        // These last three views are set for every record type, including types other than "1" and
        // "2".
        normalHolder.tv_end_time.setText(context.getString(R.string.audio_after, datas.get(position).getAfterNum()));
        normalHolder.tv_pay_status.setText(datas.get(position).getCreateTime());
        normalHolder.tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
    }

    /**
     * Shows the no-more tip, then 500 ms later hides it, sets fadeTips and sets hasMore back to
     * true, so the next footer bind takes the hasMore branch again.
     */
    private void no_more(final FootHolder holder) {
        holder.tips.setText(context.getString(R.string.no_more_data));
        mHandler.postDelayed(() -> {
            holder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;
        }, 500);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. For example, 3 records give 4 items, and position 3 is the
        // footer.
        return datas.size() + 1;
    }

    /**
     * Appends the page instead of replacing the list. A null list still updates hasMore and mType
     * and still triggers a full rebind.
     */
    public void updateList(List<MyComboListModel.Bean.DataBean.RecordsBean> list, String type, boolean hasMore) {
        if (list != null) {
            this.datas.addAll(list);
        }
        this.hasMore = hasMore;
        this.mType = type;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops the first element equal to data. If that empties the list, noData
     * is called after the rebind has been requested.
     */
    public void deleteData(MyComboListModel.Bean.DataBean.RecordsBean data) {
        datas.remove(data);
        notifyDataSetChanged();
        if (datas.size() == 0 && mOnItemClickListener != null) {
            mOnItemClickListener.noData();
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        FootHolder(View convertView) {
            super(convertView);
            tips = (TextView) convertView.findViewById(R.id.tips);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_type, tv_combo, tv_combo_pay, tv_start_time, tv_end_time, tv_pay_status;

        NormalHolder(View convertView) {
            super(convertView);
            tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            tv_combo = (TextView) convertView.findViewById(R.id.tv_combo);
            tv_combo_pay = (TextView) convertView.findViewById(R.id.tv_combo_pay);
            tv_start_time = (TextView) convertView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
            tv_pay_status = (TextView) convertView.findViewById(R.id.tv_pay_status);
        }
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Replaces the list without notifying, so the view keeps its rows until the next notify, and
     * later updateList calls fill this new list rather than the caller's.
     */
    public void resetDatas() {
        datas = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(MyComboListModel.Bean.DataBean.RecordsBean data);

        void noData();
    }

    @Override
    public int getItemViewType(int position) {
        // Position size() is the footer, and positions 0 to size()-1 map to records.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }
}
