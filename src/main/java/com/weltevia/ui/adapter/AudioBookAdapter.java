/*
 * Lists audio books in a RecyclerView, each row showing the book title and a cover image that
 * GlideUtils loads with rounded corners. The caller passes the list and a Context and may set a
 * click listener. The adapter then binds the book at each position into a NormalHolder that caches
 * the title and cover views.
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

public class AudioBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Only the caller's list reference is held, so the row count and bound data follow that list
     * after the caller notifies the adapter.
     */
    private List<AudioBookListBean> datas;
    public interface OnItemClickListener {
        void onItemClick(AudioBookListBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public AudioBookAdapter(List<AudioBookListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.audio_book_item, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NormalHolder holder1= (NormalHolder) holder;

        holder1.tv_book_name.setText(datas.get(position).getTitle());
        GlideUtils.loadRoundImage(context, holder1.iv_book_cover,datas.get(position).getFaceUrl ());

        // The listener is checked at each bind, so it must be registered before rows are bound for
        // them to respond to taps.
        if (mOnItemClickListener!=null){
            // The book is resolved with getLayoutPosition when tapped, not with the position
            // captured at bind time.
            holder.itemView.setOnClickListener( v -> mOnItemClickListener.onItemClick( datas.get(holder.getLayoutPosition())) );
        }

    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter; its final view fields are found
     * once from the inflated row.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_book_name;
        private final ImageView iv_book_cover;

        NormalHolder(View view) {
            super(view);
            tv_book_name = view.findViewById(R.id.tv_book_name);
            iv_book_cover = view.findViewById(R.id.iv_book_cover);

        }
    }
}
