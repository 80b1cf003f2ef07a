/*
 * Lists orders of one kind, followed by one footer row that shows a load-more or no-more-data tip.
 * mType applies to every row at once and decides which of the eight row containers showLayout
 * shows and which fields setData writes. The caller appends records and sets both hasMore and
 * mType through updateList, and can empty the list with clearDataList. The footer reads hasMore
 * and the list size each time it is bound. A main-thread Handler hides the no-more tip 500 ms
 * after it appears and resets hasMore and fadeTips, which isFadeTips exposes.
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

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListModel.Bean.DataBean.RecordsBean> datas;
    private Context context;
    /**
     * normalType (0) marks order rows and footType (1) marks the single footer at the last
     * position; getItemViewType and onCreateViewHolder switch on these two values.
     */
    private int normalType = 0;//item类型
    private int footType = 1;//FOOT类型
    /**
     * Decides the footer text; no_more sets it back to true after its delay, so it does not stay
     * false after a no-more display.
     */
    private boolean hasMore;
    /**
     * Set to false when a footer bind with hasMore begins, and to true once the delayed no-more
     * hide has run.
     */
    private boolean fadeTips = false;
    /**
     * Bound to the main looper so the delayed hide touches views on the UI thread; its queue is
     * cleared each time the footer is bound.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;
    /**
     * Order kind string. It must be non-null because onBindViewHolder calls equals on it, and any
     * value other than the five handled kinds leaves a row's views as the layout or an earlier
     * bind left them.
     */
    private String mType;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the record at the row's current layout position when a row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(OrderListModel.Bean.DataBean.RecordsBean item);
    }

    /**
     * datas is kept by reference, so updateList and clearDataList change the caller's list as
     * well.
     */
    public OrderListAdapter(List<OrderListModel.Bean.DataBean.RecordsBean> datas, Context context, boolean hasMore, String mType) {
        this.datas = datas;
        this.mType = mType;
        this.context = context;
        this.hasMore = hasMore;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any viewType other than normalType gets the footer layout.
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.order_list_item, viewGroup, false));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof NormalHolder) {
            // Each kind pairs a visibility set for ll_2 through ll_9 with a setData case number:
            // AUDIO 1, VIDEO 2, COURSEGIVE 4, HEALTH_TOURISM 5, AUDIOBOOK 6. For example, VIDEO
            // hides ll_2, ll_5 and ll_9 and shows the other five.
            if (mType.equals("AUDIO")) {//音频
                showLayout(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                setData(holder, position, 1);

            } else if (mType.equals("VIDEO")) {//视频
                showLayout(holder, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                setData(holder, position, 2);


            } else if (mType.equals("COURSEGIVE")) {//课程赠送
                showLayout(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                setData(holder, position, 4);

            } else if (mType.equals("HEALTH_TOURISM")) {//健康旅行
                showLayout(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                setData(holder, position, 5);

            } else if (mType.equals("AUDIOBOOK")) {//有声书
                showLayout(holder, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE);
                setData(holder, position, 6);

            }

            // The listener is attached only if one was set before this bind. The position is read
            // at tap time rather than captured now, so a row that moved after binding still
            // reaches its current record.
            if (mOnItemClickListener != null) {
                ((NormalHolder) holder).itemView.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });

            }

        } else {

            // Drops any pending hide from an earlier no_more, so it cannot hide the tip set during
            // this bind; the tip is then made visible again.
            mHandler.removeCallbacksAndMessages(null);
            ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
            // With more data expected, ten or more records show the load-more text and fewer go to
            // no_more. For example, with hasMore true and 7 records, the no-more text appears and
            // then hides after 500 ms; with 10 records, load-more stays visible.
            if (hasMore == true) {
                fadeTips = false;
                if (datas.size() > 0 && datas.size() >= 10) {
                    ((FootHolder) holder).tips.setText(context.getString(R.string.load_more));
                } else {
                    no_more((FootHolder) holder);
                }
            } else {
                // With no more data, a non-empty list shows the no-more text and then hides it. An
                // empty list leaves the tip visible with whatever text it already held.
                if (datas.size() > 0) {
                    no_more((FootHolder) holder);
                }

            }

        }
    }

    /**
     * Fills a NormalHolder from the record at position according to the case number chosen in
     * onBindViewHolder. The same text views carry different fields per case: for example,
     * tv_start_time holds the start time for audio and video, the sender's phone for course gifts,
     * and the sign-up phone for trips. A number outside 1, 2, 4, 5 and 6 skips straight to the
     * status part.
     */
    private void setData(RecyclerView.ViewHolder holder, int position, int type) {
        String time = "";

        switch (type) {
            case 1://音频
                ((NormalHolder) holder).tv_start_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_end_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_combo.setText(datas.get(position).getGoodsName());
                // Amounts pass through TimeFormater.getFromat before being placed into the
                // payment_amount string.
                String audioPrice = TimeFormater.getFromat(datas.get(position).getAmount());
                ((NormalHolder) holder).tv_combo_pay.setText(context.getString(R.string.payment_amount, audioPrice));
                ((NormalHolder) holder).tv_integralMoney.setText(context.getString(R.string.point_conversion2, TimeFormater.getFromat(datas.get(position).getIntegralMoney())));
                ((NormalHolder) holder).tv_integral.setText(context.getString(R.string.user_integral, datas.get(position).getIntegral()));
                time = datas.get(position).getStartTime();
                ((NormalHolder) holder).tv_start_time.setText(context.getString(R.string.start_time, time));

                time = datas.get(position).getEndTime();
                ((NormalHolder) holder).tv_end_time.setText(context.getString(R.string.end_time, time));
                // Course language "1" shows the Chinese label and icon and "2" the Mongolian ones;
                // any other value leaves tv_type as it was. getCourseLanguage must be non-null,
                // since equals is called on it.
                if (datas.get(position).getCourseLanguage().equals("1")) {
                    ((NormalHolder) holder).tv_type.setText(context.getString(R.string.chinese));
                    ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
                } else if (datas.get(position).getCourseLanguage().equals("2")) {
                    ((NormalHolder) holder).tv_type.setText(context.getString(R.string.mongolian));
                    ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.mongolian_icon));
                }

                break;
            case 2://视频
                // Matches case 1, except that tv_end_time is neither recoloured nor filled here.
                String videoPrice = TimeFormater.getFromat(datas.get(position).getAmount());
                ((NormalHolder) holder).tv_start_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_combo_pay.setText(context.getString(R.string.payment_amount, videoPrice));
                time = datas.get(position).getStartTime();
                ((NormalHolder) holder).tv_start_time.setText(context.getString(R.string.start_time, time));
                ((NormalHolder) holder).tv_combo.setText(datas.get(position).getGoodsName());
                ((NormalHolder) holder).tv_integralMoney.setText(context.getString(R.string.point_conversion2, TimeFormater.getFromat(datas.get(position).getIntegralMoney())));
                ((NormalHolder) holder).tv_integral.setText(context.getString(R.string.user_integral, datas.get(position).getIntegral()));
                if (datas.get(position).getCourseLanguage().equals("1")) {
                    ((NormalHolder) holder).tv_type.setText(context.getString(R.string.chinese));
                    ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
                } else if (datas.get(position).getCourseLanguage().equals("2")) {
                    ((NormalHolder) holder).tv_type.setText(context.getString(R.string.mongolian));
                    ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.mongolian_icon));
                }

                break;

            // Course gifts put the order type name in tv_combo and the goods name in tv_cash_pay,
            // while tv_start_time and tv_end_time show the sender's phone and the payment time.
            case 4://课程赠送
                ((NormalHolder) holder).tv_start_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_end_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_integralMoney.setText(context.getString(R.string.point_conversion2, TimeFormater.getFromat(datas.get(position).getIntegralMoney())));
                ((NormalHolder) holder).tv_integral.setText(context.getString(R.string.user_integral, datas.get(position).getIntegral()));
                ((NormalHolder) holder).tv_type.setText(context.getString(R.string.send_order));
                ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
                ((NormalHolder) holder).tv_combo.setText(datas.get(position).getOrderTypeName());
                ((NormalHolder) holder).tv_cash_pay.setText(datas.get(position).getGoodsName());
                String pay1 = TimeFormater.getFromat(datas.get(position).getAmount());
                ((NormalHolder) holder).tv_combo_pay.setText(context.getString(R.string.payment_amount, pay1));
                ((NormalHolder) holder).tv_start_time.setText(context.getString(R.string.send_user_phone, datas.get(position).getSendUserPhone()));

                // An empty or null pay time becomes "", so the pay_time string receives an empty
                // value.
                time = TextUtils.isEmpty(datas.get(position).getPaySuccTime()) ? "" : datas.get(position).getPaySuccTime();
                ((NormalHolder) holder).tv_end_time.setText(context.getString(R.string.pay_time, time));


                break;

            // Health trips put the amount in tv_cash_pay and reuse tv_combo_pay, tv_start_time and
            // tv_end_time for the traveller's name, phone and trip end time. The creation time
            // goes into tv_order_time, which only this case and the audiobook case fill.
            case 5://健康旅行
                ((NormalHolder) holder).tv_start_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_end_time.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_combo_pay.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_integralMoney.setText(context.getString(R.string.point_conversion2, TimeFormater.getFromat(datas.get(position).getIntegralMoney())));
                ((NormalHolder) holder).tv_integral.setText(context.getString(R.string.user_integral, datas.get(position).getIntegral()));
                ((NormalHolder) holder).tv_type.setText(context.getString(R.string.travel_order));
                ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
                ((NormalHolder) holder).tv_combo.setText(datas.get(position).getGoodsName());

                String price1 = TimeFormater.getFromat(datas.get(position).getAmount());
                ((NormalHolder) holder).tv_cash_pay.setText(context.getString(R.string.payment_amount, price1));
                ((NormalHolder) holder).tv_combo_pay.setText(context.getString(R.string.sign_name, datas.get(position).getTourName()));
                ((NormalHolder) holder).tv_start_time.setText(context.getString(R.string.sign_phone, datas.get(position).getTourPhone()));
                ((NormalHolder) holder).tv_end_time.setText(context.getString(R.string.sign_end_time, datas.get(position).getTourEndTime()));
                ((NormalHolder) holder).tv_order_time.setText(context.getString(R.string.sign_order_time, datas.get(position).getCreateTime()));
                break;
            // Audiobooks show the amount in tv_cash_pay and a fixed tip in tv_combo_pay. Start and
            // end times are not set here, and showLayout hides ll_4 and ll_5 for this kind.
            case 6://有声书

                ((NormalHolder) holder).tv_combo_pay.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_integralMoney.setText(context.getString(R.string.point_conversion2, TimeFormater.getFromat(datas.get(position).getIntegralMoney())));
                ((NormalHolder) holder).tv_integral.setText(context.getString(R.string.user_integral, datas.get(position).getIntegral()));
                ((NormalHolder) holder).tv_type.setText(context.getString(R.string.audio_book_order));
                ((NormalHolder) holder).tv_type.setBackground(context.getResources().getDrawable(R.mipmap.chinese_icon));
                ((NormalHolder) holder).tv_combo.setText(datas.get(position).getGoodsName());
                String price2 = TimeFormater.getFromat(datas.get(position).getAmount());
                ((NormalHolder) holder).tv_cash_pay.setText(context.getString(R.string.payment_amount, price2));
                ((NormalHolder) holder).tv_combo_pay.setText(context.getString(R.string.audio_book_buy_tip));
                ((NormalHolder) holder).tv_order_time.setText(context.getString(R.string.sign_order_time, datas.get(position).getCreateTime()));
                break;

        }
        // "-1" and "2" show an empty status view. Only "0" and "1" restyle it.
        ((NormalHolder) holder).tv_pay_status.setText("");
        ((NormalHolder) holder).tv_pay_status.setBackground(null);
        // The text and background are cleared first so a recycled row never keeps an earlier
        // status. getOrderStatus must be non-null. "0" gets a padded shape_btn badge with white
        // text, and "1" gets title-coloured text on shape_white with no padding.
        if (!datas.get(position).getOrderStatus().equals("-1")) {//0-待支付 1-已支付
            if (datas.get(position).getOrderStatus().equals("0")) {
                ((NormalHolder) holder).tv_pay_status.setText(context.getString(R.string.unpaid));
                ((NormalHolder) holder).tv_pay_status.setPadding(30, 2, 30, 2);
                ((NormalHolder) holder).tv_pay_status.setBackground(context.getResources().getDrawable(R.drawable.shape_btn));
                ((NormalHolder) holder).tv_pay_status.setTextColor(context.getResources().getColor(R.color.white_fff));
            } else if (datas.get(position).getOrderStatus().equals("1")) {
                ((NormalHolder) holder).tv_pay_status.setText(context.getString(R.string.paid));
                ((NormalHolder) holder).tv_pay_status.setTextColor(context.getResources().getColor(R.color.title_color));
                ((NormalHolder) holder).tv_pay_status.setPadding(0, 0, 0, 0);
                ((NormalHolder) holder).tv_pay_status.setBackground(context.getResources().getDrawable(R.drawable.shape_white));
            } else if (datas.get(position).getOrderStatus().equals("2")) {

            }
        }
    }

    /**
     * Shows the no-more text right away, then after 500 ms hides the tip, sets fadeTips and sets
     * hasMore back to true. The callback holds this holder, so any footer bind before it runs
     * cancels it through removeCallbacksAndMessages.
     */
    private void no_more(FootHolder holder) {
        holder.tips.setText(context.getString(R.string.no_more_data));
        mHandler.postDelayed(() -> {
            holder.tips.setVisibility(View.GONE);
            fadeTips = true;
            hasMore = true;

        }, 500);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so an empty list still counts 1 and shows only the footer.
        return datas.size() + 1;
    }

    /**
     * Appends rather than replaces. A null list adds nothing but still updates hasMore and the
     * kind and refreshes every row. Because mType covers all rows, records already shown are
     * rebound with the new kind's layout.
     */
    public void updateList(List<OrderListModel.Bean.DataBean.RecordsBean> list, String type, boolean hasMore) {
        if (list != null) {
            datas.addAll(list);
        }

        this.hasMore = hasMore;
        this.mType = type;
        notifyDataSetChanged();

    }

    /**
     * Clears the list in place, which is also the caller's list, then refreshes, leaving only the
     * footer.
     */
    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;

        FootHolder(View view) {
            super(view);
            tips = view.findViewById(R.id.tips);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {

        /**
         * showLayout toggles the ll_ containers, and setData fills the text views.
         */
        private TextView tv_type, tv_combo, tv_cash_pay, tv_combo_pay, tv_start_time, tv_end_time, tv_pay_status, tv_integralMoney, tv_integral, tv_order_time;
        private LinearLayout ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9;

        NormalHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_combo = view.findViewById(R.id.tv_combo);
            tv_cash_pay = view.findViewById(R.id.tv_cash_pay);
            tv_combo_pay = view.findViewById(R.id.tv_combo_pay);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            tv_pay_status = view.findViewById(R.id.tv_pay_status);
            tv_integralMoney = view.findViewById(R.id.tv_integralMoney);
            tv_integral = view.findViewById(R.id.tv_integral);
            tv_order_time = view.findViewById(R.id.tv_order_time);
            ll_2 = view.findViewById(R.id.ll_2);
            ll_3 = view.findViewById(R.id.ll_3);
            ll_4 = view.findViewById(R.id.ll_4);
            ll_5 = view.findViewById(R.id.ll_5);
            ll_6 = view.findViewById(R.id.ll_6);
            ll_7 = view.findViewById(R.id.ll_7);
            ll_8 = view.findViewById(R.id.ll_8);
            ll_9 = view.findViewById(R.id.ll_9);
        }
    }

    /**
     * True once a delayed no-more hide has run and no later footer bind with hasMore has reset it.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * 返回item的view类型，最后一个item为footerView
     */
    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为footerView
        if (position == getItemCount() - 1) {
            // The last position, getItemCount() - 1, equals datas.size(); for example, 5 records
            // put the footer at position 5.
            return footType;
        }
        return normalType;
    }

    // 显示或隐藏各行布局
    private void showLayout(RecyclerView.ViewHolder holder, int v1, int v2, int v3, int v4,
                            int v5, int v6, int v7, int v8) {
        ((NormalHolder) holder).ll_2.setVisibility(v1);
        ((NormalHolder) holder).ll_3.setVisibility(v2);
        ((NormalHolder) holder).ll_4.setVisibility(v3);
        ((NormalHolder) holder).ll_5.setVisibility(v4);
        ((NormalHolder) holder).ll_6.setVisibility(v5);
        ((NormalHolder) holder).ll_7.setVisibility(v6);
        ((NormalHolder) holder).ll_8.setVisibility(v7);
        ((NormalHolder) holder).ll_9.setVisibility(v8);
    }

    /**
     * Swaps in a new empty list without notifying, so the caller's list is no longer tied to this
     * adapter. The displayed rows change only at the next notify, such as the one from updateList.
     */
    public void resetDatas() {
        datas = new ArrayList<>();
    }

}
