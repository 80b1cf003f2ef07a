/*
 * Shows audio books in a RecyclerView with a fuller row than the plain book list: title,
 * description, creation time and a rounded cover image loaded through GlideUtils. The list and
 * Context are given at construction. onCreateViewHolder inflates the row and NormalHolder caches
 * its four views. onBindViewHolder copies the book at each position into them and, if a listener
 * is set, wires a tap that reports that book.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class AudioBookHottestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Only the caller's list reference is stored, so the count and bound rows follow that list
     * once the caller notifies the adapter.
     */
    private List<AudioBookListBean> datas;
    public interface OnItemClickListener {
        void onItemClick(AudioBookListBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public AudioBookHottestAdapter(List<AudioBookListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_hottest_item, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NormalHolder holder1= (NormalHolder) holder;

        holder1.tv_book_name.setText(datas.get(position).getTitle());
        holder1.tv_book_description.setText(datas.get(position).getDescription());
        // The creation time is shown exactly as the bean supplies it; this adapter does no
        // formatting.
        holder1.tv_book_time.setText(datas.get(position).getCreateTime());
        GlideUtils.loadRoundImage(context, holder1.iv_book_cover,datas.get(position).getFaceUrl ());

        // The listener is read at bind time, so it has to be set before rows are bound.
        if (mOnItemClickListener!=null){
            // The book is resolved with getLayoutPosition at tap time, so a row that has moved
            // still reports the book it shows.
            holder.itemView.setOnClickListener( v -> mOnItemClickListener.onItemClick( datas.get(holder.getLayoutPosition())) );
        }

    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The static holder keeps no adapter reference; its final fields are set once from the
     * inflated row.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_book_name;
        private final TextView tv_book_description;
        private final TextView tv_book_time;
        private final ImageView iv_book_cover;

        NormalHolder(View view) {
            super(view);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            tv_book_description = view.findViewById(R.id.tv_book_description);
            tv_book_time = view.findViewById(R.id.tv_book_time);
            iv_book_cover = view.findViewById(R.id.iv_book_cover);

        }
    }
}
