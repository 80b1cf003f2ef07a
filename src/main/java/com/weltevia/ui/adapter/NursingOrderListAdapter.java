/*
 * Shows paged nursing orders in a RecyclerView with one footer row at the end. Each order row gets
 * its name, seat count, free count, cash line, pay time and a pay-status badge styled by getIsPay.
 * The footer reads hasMore and the list size to show a load-more or no-more tip. A delayed task on
 * the main looper hides the no-more tip after 500 ms, sets fadeTips and sets hasMore back to true.
 * updateList appends pages, and deleteData calls the listener's noData when the list becomes
 * empty.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.utils.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class NursingOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so updateList, clearDataList and deleteData change the caller's list as
     * well; resetDatas swaps in a new empty one.
     */
    private List<OrderListModel.NursingBean.DataBean.RecordsBean> datas;
    private Context context;
    private int normalType = 0;
    private int footType = 1;
    /**
     * Set by the constructor and updateList, reset to true by no_more's delayed task, and read
     * only while binding the footer.
     */
    private boolean hasMore;
    private boolean fadeTips = false;
    /**
     * Bound to the main looper so no_more's delayed task runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;

    public NursingOrderListAdapter(List<OrderListModel.NursingBean.DataBean.RecordsBean> datas, Context context, boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the last position gets footType, so one footer row is created.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.order_list_item, null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            setData(holder, position);
            if (mOnItemClickListener != null) {
                // The record is fetched by the holder's position at click time, and the listener
                // is attached only if it was set before this bind.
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
                // Example: with hasMore true, 15 orders show the load-more tip, while 6 orders are
                // treated as the final page and get the fading no-more tip.
                if (datas.size() > 0 && datas.size() >= 10) {
                    footholder.tips.setText(context.getString(R.string.load_more));
                } else {
                    no_more(footholder);
                }
            } else {
                // With hasMore false and no orders, the tip is made visible but its text is left
                // as it was.
                if (datas.size() > 0) {
                    no_more(footholder);
                }
            }
        }
    }

    private void setData(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // ll_7 to ll_9 are hidden on every bind, while ll_2 to ll_6 keep whatever state their
        // layout gives them.
        normalHolder.ll_7.setVisibility(View.GONE);
        normalHolder.ll_8.setVisibility(View.GONE);
        normalHolder.ll_9.setVisibility(View.GONE);
        // Colours are set on each bind because recycled holders may carry the unpaid badge's white
        // text.
        normalHolder.tv_start_time.setTextColor(context.getResources().getColor(R.color.red));
        normalHolder.tv_end_time.setTextColor(context.getResources().getColor(R.color.title_color));
        normalHolder.tv_cash_pay.setTextColor(context.getResources().getColor(R.color.title_color));
        normalHolder.tv_combo.setText(datas.get(position).getName());
        normalHolder.tv_cash_pay.setText(context.getString(R.string.buy_seat_num, datas.get(position).getNum()));
        // An empty free count prints 0, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException. For example, "3" fills combo_pay with 3.
        normalHolder.tv_combo_pay.setText(context.getString(R.string.combo_pay, TextUtils.isEmpty(datas.get(position).getFreeNum()) ? 0 : Integer.parseInt(datas.get(position).getFreeNum())));
        // The full cash line needs both a pay count and a price. For example, payNum "2" gives the
        // cash label, then "2*", then the price formatted by TimeFormater.getFromat, then the yuan
        // label. Otherwise the line reads 0 yuan.
        if (!TextUtils.isEmpty(datas.get(position).getPayNum()) && datas.get(position).getPrice() != null) {
            normalHolder.tv_start_time.setText(context.getString(R.string.cash_pay) + datas.get(position).getPayNum() + "*" + TimeFormater.getFromat(datas.get(position).getPrice()) + context.getString(R.string.yuan));
        } else {
            normalHolder.tv_start_time.setText(context.getString(R.string.cash_pay) + "0" + context.getString(R.string.yuan));
        }
        normalHolder.tv_end_time.setText(datas.get(position).getPayTime());
        normalHolder.tv_type.setText(context.getString(R.string.nursing_home_1));
        normalHolder.tv_type.setBackground(context.getResources().getDrawable(R.mipmap.nursing_home_icon));
        // An isPay of "-1" leaves the status view exactly as the recycled holder had it, and
        // getIsPay() must be non-null.
        if (!datas.get(position).getIsPay().equals("-1")) {
            if (datas.get(position).getIsPay().equals("0")) {
                normalHolder.tv_pay_status.setText(context.getString(R.string.unpaid));
                // Padding is in pixels, and the paid branch sets it back to zero, so a recycled
                // holder does not keep the unpaid badge's padding.
                normalHolder.tv_pay_status.setPadding(30, 2, 30, 2);
                normalHolder.tv_pay_status.setBackground(context.getResources().getDrawable(R.drawable.shape_btn));
                normalHolder.tv_pay_status.setTextColor(context.getResources().getColor(R.color.white_fff));
            } else if (datas.get(position).getIsPay().equals("1")) {
                normalHolder.tv_pay_status.setText(context.getString(R.string.paid));
                normalHolder.tv_pay_status.setTextColor(context.getResources().getColor(R.color.title_color));
                normalHolder.tv_pay_status.setPadding(0, 0, 0, 0);
                normalHolder.tv_pay_status.setBackground(context.getResources().getDrawable(R.drawable.shape_white));
            } else if (datas.get(position).getIsPay().equals("2")) {

            }
        }
    }

    /**
     * Shows the no-more tip, then after 500 ms hides it, sets fadeTips and restores hasMore to
     * true, so the next footer bind goes through the hasMore branch.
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
        // One extra slot for the footer. For example, 4 orders give 5 items, and position 4 is the
        // footer.
        return datas.size() + 1;
    }

    /**
     * Appends rather than replaces. A null list still updates hasMore and triggers a full rebind.
     */
    public void updateList(List<OrderListModel.NursingBean.DataBean.RecordsBean> list, boolean hasMore) {
        if (list != null) {
            this.datas.addAll(list);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void deleteData(OrderListModel.NursingBean.DataBean.RecordsBean data) {
        // List.remove(Object) removes the first order equal to data, and noData fires only when
        // this leaves the list empty and a listener is set.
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
        private TextView tv_type, tv_combo, tv_cash_pay, tv_combo_pay, tv_start_time, tv_end_time, tv_pay_status;
        private LinearLayout ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9;

        NormalHolder(View convertView) {
            super(convertView);
            tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            tv_combo = (TextView) convertView.findViewById(R.id.tv_combo);
            tv_cash_pay = (TextView) convertView.findViewById(R.id.tv_cash_pay);
            tv_combo_pay = (TextView) convertView.findViewById(R.id.tv_combo_pay);
            tv_start_time = (TextView) convertView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
            tv_pay_status = (TextView) convertView.findViewById(R.id.tv_pay_status);
            ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
            ll_3 = (LinearLayout) convertView.findViewById(R.id.ll_3);
            ll_4 = (LinearLayout) convertView.findViewById(R.id.ll_4);
            ll_5 = (LinearLayout) convertView.findViewById(R.id.ll_5);
            ll_6 = (LinearLayout) convertView.findViewById(R.id.ll_6);
            ll_7 = (LinearLayout) convertView.findViewById(R.id.ll_7);
            ll_8 = (LinearLayout) convertView.findViewById(R.id.ll_8);
            ll_9 = (LinearLayout) convertView.findViewById(R.id.ll_9);
        }
    }

    // The last visibility applies to ll_6, ll_7 and ll_8 together
    private void showLayout(RecyclerView.ViewHolder holder, int ll2Visibility, int ll3Visibility, int ll4Visibility, int ll5Visibility, int restVisibility) {
        // Each of ll_2 to ll_5 takes its own argument, and ll_9 is not touched here.
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.ll_2.setVisibility(ll2Visibility);
        normalHolder.ll_3.setVisibility(ll3Visibility);
        normalHolder.ll_4.setVisibility(ll4Visibility);
        normalHolder.ll_5.setVisibility(ll5Visibility);
        normalHolder.ll_6.setVisibility(restVisibility);
        normalHolder.ll_7.setVisibility(restVisibility);
        normalHolder.ll_8.setVisibility(restVisibility);
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void resetDatas() {
        // No notify is sent, so the view shows the old rows until the next update, which then
        // fills this new list rather than the caller's.
        datas = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(OrderListModel.NursingBean.DataBean.RecordsBean data);

        void noData();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below size() are orders, and position size() is the footer.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }
}
