/*
 * Renders a fixed menu list where each row shows a title and a drawable-resource icon, with a
 * divider under every row except the last, and reports a tapped entry to an optional listener.
 * Rows read the caller's list on each bind, so list changes show only after a notify call.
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
import com.weltevia.mvp.model.MineModel;

import java.util.List;

//我的栏目
public class MineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MineModel.ListBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public MineListAdapter(List<MineModel.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView; one holder kind serves every row.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_mine, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Unchecked cast that holds because onCreateViewHolder only produces NormalHolder.
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_mine_title.setText(datas.get(position).getItem_title());
        // getIcon_path is passed to setImageResource, so it is an integer drawable resource id
        // rather than a file path or URL.
        normalHolder.iv_icon.setImageResource(datas.get(position).getIcon_path());
        // Visibility is set in both branches because holders are recycled; with 5 entries, only
        // position 4 hides its divider.
        if (position==datas.size()-1)
            normalHolder.line.setVisibility(View.GONE);
        else
            normalHolder.line.setVisibility(View.VISIBLE);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Position is read when tapped, so an entry that moved after binding still maps to
                // the right item.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(datas.get(pos));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class  NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_mine_title;
        private View line;
        private ImageView iv_icon;

        NormalHolder(View itemView) {
            super(itemView);
            tv_mine_title= (TextView) itemView.findViewById(R.id.tv_mine_title);
            iv_icon= (ImageView) itemView.findViewById(R.id.iv_icon);
            line= itemView.findViewById(R.id.line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineModel.ListBean bean);
    }

}
