/*
 * Shows content entries as rows with a creation date, a title and an image loaded through
 * GlideUtils, and reports a tapped entry to an optional listener. The adapter keeps the caller's
 * list reference and reads it on every bind, so later changes appear only after a notify call. The
 * listener must be set before rows are bound, because binding attaches the click handler only when
 * a listener exists.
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
import com.weltevia.mvp.model.ServiceFragmentModel;
import com.weltevia.utils.GlideUtils;

import java.util.List;

/*
 * 资讯
 * */
public class InformationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ServiceFragmentModel.Bean.DataBean.ContentBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public InformationListAdapter(List<ServiceFragmentModel.Bean.DataBean.ContentBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView; every view type gets the same row holder.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_information, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only returns NormalHolder, so this check always passes here.
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.tv_date.setText(datas.get(position).getCreateTime());
            normalHolder.tv_content.setText(datas.get(position).getTitle());
            GlideUtils.loadImage(context,normalHolder.iv_news_img,datas.get(position).getImageUrl());

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // Reads the position at click time rather than capturing position, because a
                    // recycled or shifted row may sit at a different index by then.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private TextView tv_date;
        private ImageView iv_news_img;

        NormalHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            iv_news_img = (ImageView) itemView.findViewById(R.id.iv_news_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceFragmentModel.Bean.DataBean.ContentBean bean);
    }

}
