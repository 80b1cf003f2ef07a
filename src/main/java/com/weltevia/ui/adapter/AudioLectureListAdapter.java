/*
 * Shows audio course records in a RecyclerView and picks one of two row layouts from each record's
 * course language code. getItemViewType parses that code. onCreateViewHolder inflates the
 * text-based NormalHolder row for type 1 and the image-based MongolianHolder row for any other
 * type. onBindViewHolder then fills the row from the course type ("0", "3" or "4"), the purchase
 * flag and the schedule state from TimeFormater.checkTime. Taps go to OnItemClickListener with the
 * record at the row's current position.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.AudioLectureModel;
import com.weltevia.utils.TimeFormater;

import java.util.List;

/**
 * 音频课列表适配器
 */
public class AudioLectureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as given, not copied, so getItemCount, view types and binding all read the caller's
     * list at the moment they run.
     */
    private List<AudioLectureModel.Bean.DataBean> datas;

    public AudioLectureListAdapter(List<AudioLectureModel.Bean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * onItemClick receives the full record of the tapped row, looked up when the tap happens.
     */
    public interface OnItemClickListener {
        void onItemClick(AudioLectureModel.Bean.DataBean courseBean);

        void noData();
    }

    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 绑定item布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the parsed course language from getItemViewType; only 1 gets the text
        // layout, so for example "2" yields the MongolianHolder image layout.
        if (viewType == 1) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_lecture, parent, false));
        } else {
            return new MongolianHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_mongolian, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder class, which was chosen from the language code, so each
        // layout is only bound with the fields it has.
        if (holder instanceof NormalHolder) {
            NormalHolder holder1 = (NormalHolder) holder;
            holder1.tv_course_title.setText(datas.get(position).getCourseName());
            // Course type drives the rest of the row: "0" and "4" depend on the purchase flag,
            // while "3" never shows a price; any other type string sets only the title above.
            switch (datas.get(position).getCourseType()) {
                case "0":
                    holder1.tv_status.setVisibility(View.INVISIBLE);
                    holder1.tv_time.setText(context.getString(R.string.time_effective2));
                    holder1.tv_content.setText(context.getString(R.string.audio_listen));
                    // Only the exact string "1" counts as purchased, which hides the price block
                    // and shows the listen label; any other value, such as "0", shows current and
                    // original price with the buy label.
                    if (datas.get(position).getIsBuy().equals("1")) {
                        holder1.rl_price.setVisibility(View.INVISIBLE);
                        holder1.tv_pay.setText(context.getString(R.string.listen));
                    } else {
                        holder1.rl_price.setVisibility(View.VISIBLE);
                        // Prices go through String.valueOf into the current_price and
                        // original_price format strings, so a numeric 9.9 is rendered as "9.9"
                        // inside that text.
                        holder1.tv_price.setText(context.getString(R.string.current_price, String.valueOf(datas.get(position).getPrice())));
                        holder1.tv_original_price.setText(context.getString(R.string.original_price, String.valueOf(datas.get(position).getOriginalPrice())));
                        holder1.tv_pay.setText(context.getString(R.string.buy_it_now));
                    }
                    break;
                // Type "3" hides both the status and the price block whatever the purchase flag
                // says, and its button always reads listen.
                case "3":
                    holder1.tv_status.setVisibility(View.INVISIBLE);
                    holder1.tv_time.setText(context.getString(R.string.time_effective));
                    holder1.tv_content.setText(context.getString(R.string.audio_free));
                    holder1.rl_price.setVisibility(View.INVISIBLE);
                    holder1.tv_pay.setText(context.getString(R.string.listen));
                    break;
                case "4":
                    holder1.tv_content.setText(context.getString(R.string.audio_fixed_time));
                    if (datas.get(position).getIsBuy().equals("1")) {
                        holder1.rl_price.setVisibility(View.INVISIBLE);
                        holder1.tv_pay.setText(context.getString(R.string.listen));
                    } else {
                        holder1.rl_price.setVisibility(View.VISIBLE);
                        holder1.tv_price.setText(context.getString(R.string.current_price, String.valueOf(datas.get(position).getPrice())));
                        holder1.tv_original_price.setText(context.getString(R.string.original_price, String.valueOf(datas.get(position).getOriginalPrice())));
                        holder1.tv_pay.setText(context.getString(R.string.buy_it_now));
                    }
                    // Start and end are joined with a dash, e.g. "08:00" and "09:00" give
                    // "08:00-09:00".
                    holder1.tv_time.setText(datas.get(position).getStartTime() + "-" + datas.get(position).getEndTime());
                    // The checkTime result selects the status tag. 0 removes it with GONE so it
                    // takes no space. 1, 2 and 3 show has_not_started in red, started in green and
                    // over in blue.
                    switch (TimeFormater.checkTime(datas.get(position).getStartTime(), datas.get(position).getEndTime())) {
                        case 0:
                            // GONE here differs from types "0" and "3", which use INVISIBLE and
                            // keep the tag's space in the layout.
                            holder1.tv_status.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder1.tv_status.setVisibility(View.VISIBLE);
                            holder1.tv_status.setText(context.getString(R.string.has_not_started));
                            holder1.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                            break;
                        case 2:
                            holder1.tv_status.setVisibility(View.VISIBLE);
                            holder1.tv_status.setText(context.getString(R.string.started));
                            holder1.tv_status.setTextColor(context.getResources().getColor(R.color.green));
                            break;
                        case 3:
                            holder1.tv_status.setVisibility(View.VISIBLE);
                            holder1.tv_status.setText(context.getString(R.string.over));
                            holder1.tv_status.setTextColor(context.getResources().getColor(R.color.blue));
                            break;
                    }
                    break;
            }
        } else {
            // Follows the same course-type logic as the text row, but shows images instead of
            // strings and writes prices as bare numbers without format strings.
            MongolianHolder holder1 = (MongolianHolder) holder;
            switch (datas.get(position).getCourseType()) {
                case "0":
                    holder1.iv_content.setImageResource(R.mipmap.kechen_suishiting);
                    holder1.iv_time.setImageResource(R.mipmap.course_suishiting);
                    holder1.iv_status.setVisibility(View.INVISIBLE);
                    if (datas.get(position).getIsBuy().equals("1")) {
                        holder1.rl_price.setVisibility(View.INVISIBLE);
                        // A purchased row shows the same button image as type "3"; an unpurchased
                        // row shows the buy image instead.
                        holder1.iv_btn.setImageResource(R.mipmap.tiyan);
                    } else {
                        holder1.rl_price.setVisibility(View.VISIBLE);
                        holder1.tv_price.setText(String.valueOf(datas.get(position).getPrice()));
                        holder1.tv_original_price.setText(String.valueOf(datas.get(position).getOriginalPrice()));
                        // 没有购买就显示购买按钮
                        holder1.iv_btn.setImageResource(R.mipmap.goumai);
                    }
                    break;
                case "3":
                    holder1.iv_content.setImageResource(R.mipmap.kechen_shiting);
                    holder1.iv_time.setImageResource(R.mipmap.course_tiyan);
                    holder1.iv_status.setVisibility(View.INVISIBLE);
                    holder1.rl_price.setVisibility(View.INVISIBLE);
                    holder1.iv_btn.setImageResource(R.mipmap.tiyan);
                    break;
                case "4":
                    holder1.iv_content.setImageResource(R.mipmap.kechen_dingshi);
                    // liveType "1", "2" and "3" each choose a different time image; this layout
                    // has no text time range.
                    switch (datas.get(position).getLiveType()) {
                        case "1":
                            holder1.iv_time.setImageResource(R.mipmap.course_am);
                            break;
                        case "2":
                            holder1.iv_time.setImageResource(R.mipmap.course_pm);
                            break;
                        case "3":
                            holder1.iv_time.setImageResource(R.mipmap.course_evening);
                            break;
                    }
                    // Uses the same checkTime mapping as the text row, with status images in place
                    // of coloured text; 0 hides the status with GONE.
                    switch (TimeFormater.checkTime(datas.get(position).getStartTime(), datas.get(position).getEndTime())) {
                        case 0:
                            holder1.iv_status.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder1.iv_status.setVisibility(View.VISIBLE);
                            holder1.iv_status.setImageResource(R.mipmap.weikaishi);
                            break;
                        case 2:
                            holder1.iv_status.setVisibility(View.VISIBLE);
                            holder1.iv_status.setImageResource(R.mipmap.yikaishi);
                            break;
                        case 3:
                            holder1.iv_status.setVisibility(View.VISIBLE);
                            holder1.iv_status.setImageResource(R.mipmap.yijieshu);
                            break;
                    }
                    // The purchase check for type "4" works as it does for type "0": only "1"
                    // hides the price block.
                    if (datas.get(position).getIsBuy().equals("1")) {
                        holder1.rl_price.setVisibility(View.INVISIBLE);
                        holder1.iv_btn.setImageResource(R.mipmap.tiyan);
                    } else {
                        holder1.rl_price.setVisibility(View.VISIBLE);
                        holder1.tv_price.setText(String.valueOf(datas.get(position).getPrice()));
                        holder1.tv_original_price.setText(String.valueOf(datas.get(position).getOriginalPrice()));
                        // 没有购买就显示购买按钮
                        holder1.iv_btn.setImageResource(R.mipmap.goumai);
                    }
                    break;
            }
        }
        // A listener is attached only if one was set before this bind; rows bound earlier get it
        // when they are rebound. Each bind replaces the click listener on the recycled itemView.
        if (mOnItemClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(view -> {
                // Reads the position at click time instead of using the captured position, so the
                // record still matches the row after items are inserted or moved without a rebind.
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(position1));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Parses the course language code as an int, so "1" gives the text layout and "2" the image
     * layout; a non-numeric code makes parseInt throw NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        // 区分语言类型
        return Integer.parseInt(datas.get(position).getCourseLanguage());
    }

    /**
     * Looks up the text views and price block once for each inflated row, so binding does not
     * repeat findViewById.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_course_title;
        private final TextView tv_status;
        private final TextView tv_time;
        private final TextView tv_content;
        private final TextView tv_price;
        private final TextView tv_pay;
        private final TextView tv_original_price;
        private final RelativeLayout rl_price;

        NormalHolder(View v) {
            super(v);
            tv_course_title = v.findViewById(R.id.tv_course_title);
            tv_status = v.findViewById(R.id.tv_status);
            tv_time = v.findViewById(R.id.tv_time);
            tv_content = v.findViewById(R.id.tv_content);
            tv_price = v.findViewById(R.id.tv_price);
            tv_pay = v.findViewById(R.id.tv_pay);
            tv_original_price = v.findViewById(R.id.tv_original_price);
            rl_price = v.findViewById(R.id.rl_price);

            // 给 tv_original_price 设置中划线效果，并抗锯齿
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags replaces the paint's whole flag set and clears anti-aliasing, so
            // anti-aliasing is switched back on afterwards; binding never touches these flags, so
            // the strike-through stays for the holder's lifetime.
            tv_original_price.getPaint().setAntiAlias(true);
        }
    }


    /**
     * Holds image views for content, time, status and button, plus the same price block ids as
     * NormalHolder.
     */
    static class MongolianHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_time;
        private final ImageView iv_status;
        private final ImageView iv_content;
        private final ImageView iv_btn;
        private final RelativeLayout rl_price;
        private final TextView tv_price;
        private final TextView tv_original_price;

        MongolianHolder(View v) {
            super(v);
            iv_time = v.findViewById(R.id.iv_time);
            iv_status = v.findViewById(R.id.iv_status);
            iv_content = v.findViewById(R.id.iv_content);
            iv_btn = v.findViewById(R.id.iv_btn);
            rl_price = v.findViewById(R.id.rl_price);
            tv_price = v.findViewById(R.id.tv_price);
            tv_original_price = v.findViewById(R.id.tv_original_price);

            // 给 tv_original_price 设置中划线效果，并抗锯齿
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // As in NormalHolder, anti-aliasing is turned back on after setFlags has overwritten
            // the flags.
            tv_original_price.getPaint().setAntiAlias(true);
        }
    }


}
