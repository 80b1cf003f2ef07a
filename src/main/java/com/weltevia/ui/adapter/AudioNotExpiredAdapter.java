/*
 * Shows audio course records in a single row type: date and name, a language label, content and
 * buy count. Taps report the row's record through OnItemClickListener.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.AudioLanguageModel;

import java.util.List;

/**
 * 未到期的音频课程
 */
public class AudioNotExpiredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as is, with no copy, and read live by getItemCount and binding.
     */
    private List<AudioLanguageModel.Bean.DataBean> datas;

    public AudioNotExpiredAdapter(List<AudioLanguageModel.Bean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AudioLanguageModel.Bean.DataBean LanguageBean);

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
        // With a null parent, the root layout_* attributes of item_audio_not_expired are not
        // applied, and RecyclerView gives the row default layout params.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_not_expired, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder holder1 = (NormalHolder) holder;
            // Date and name are joined with a colon, so date D and name N show as "D:N".
            holder1.tv_date.setText(datas.get(position).getCourseDate() + ":" + datas.get(position).getCourseName());
            // Language codes other than "1" and "2" leave tv_language empty.
            if (datas.get(position).getCourseLanguage().equals("1")) {
                holder1.tv_language.setText(context.getString(R.string.chinese));
            } else if (datas.get(position).getCourseLanguage().equals("2")) {
                holder1.tv_language.setText(context.getString(R.string.mongolian));
            } else {
                holder1.tv_language.setText("");
            }
            holder1.tv_content.setText(datas.get(position).getContent());
            // The buy count is passed to setText unchanged.
            holder1.tv_watch.setText(datas.get(position).getBuyNum());
        }
        if (mOnItemClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(view -> {
                // The position is taken at click time, so the record matches the row's current
                // place in the list.
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(position1));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final TextView tv_language;
        private final TextView tv_content;
        private final TextView tv_watch;

        NormalHolder(View v) {
            super(v);
            tv_date = v.findViewById(R.id.tv_date);
            tv_language = v.findViewById(R.id.tv_language);
            tv_content = v.findViewById(R.id.tv_content);
            tv_watch = v.findViewById(R.id.tv_watch);
        }
    }


}
