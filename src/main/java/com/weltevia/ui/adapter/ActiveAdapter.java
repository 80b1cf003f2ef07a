/*
 * Binds a list of activity entries to a RecyclerView, one row per entry, showing a title, a
 * description, a remarks text and an image loaded through GlideUtils. The caller passes the list
 * and a Context to the constructor and may register a click listener afterwards.
 * onCreateViewHolder inflates the row and NormalHolder caches its four views once, so
 * onBindViewHolder only copies the entry at the bound position into them.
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
import com.weltevia.mvp.model.HomeModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Only the caller's list reference is stored, so getItemCount and every bind read its current
     * contents; the screen reflects changes only after the caller notifies the adapter.
     */
    private List<HomeModel.Bean.DataBean.ActiveList> datas;
    public interface OnItemClickListener {
        void onItemClick(HomeModel.Bean.DataBean.ActiveList bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public ActiveAdapter(List<HomeModel.Bean.DataBean.ActiveList> datas, Context context){
        this.datas=datas;
        this.context=context;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the RecyclerView's layout
        // parameters to the row but leaves attaching it to the RecyclerView.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.recent_active_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NormalHolder holder1= (NormalHolder) holder;

        holder1.tv_item_title.setText(datas.get(position).getTitle());
        holder1.tv_description.setText(datas.get(position).getDescription());
        holder1.tv_remarks.setText(datas.get(position).getRemarks());
        GlideUtils.loadImage(context, holder1.iv_item_icon, datas.get(position).getImageUrl ());

        // The listener is read at bind time, so setOnItemClickListener must be called before rows
        // are bound; rows bound earlier get no click handler until they are bound again.
        if (mOnItemClickListener!=null){
            // The entry is looked up by getLayoutPosition when the row is tapped, not by the
            // position captured at bind time, so the click reports the entry the row currently
            // shows.
            holder.itemView.setOnClickListener( v -> mOnItemClickListener.onItemClick( datas.get(holder.getLayoutPosition())) );
        }

    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_title;
        private TextView tv_description;
        private TextView tv_remarks;
        private ImageView iv_item_icon;

        NormalHolder(View view) {
            super(view);
            tv_item_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            tv_remarks = view.findViewById(R.id.tv_remarks);
            iv_item_icon = view.findViewById(R.id.iv_active_img);

        }
    }
}
