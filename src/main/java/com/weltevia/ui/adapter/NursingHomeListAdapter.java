/*
 * Binds care entries to rows that show a name, address, phone and a rounded picture loaded through
 * GlideUtils, and reports row taps to an OnItemClickListener. Unlike the paged adapters beside it,
 * it has no footer: every position maps to a record and uses one view type.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.NursingHomeModel;
import com.weltevia.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class NursingHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NursingHomeModel.Bean.DataBean.CareListBean> datas;
    private Context context;
    private int normalType = 0;
    private int footType = 1;
    private boolean hasMore = true;
    private boolean fadeTips = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener mOnItemClickListener;

    public NursingHomeListAdapter(List<NursingHomeModel.Bean.DataBean.CareListBean> datas, Context context, boolean hasMore) {
        // Kept by reference, so the caller's list and this adapter share entries; resetDatas
        // replaces it with a new empty list without notifying.
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, because getItemViewType returns normalType for every position.
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.nursing_home_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.tv_title.setText(datas.get(position).getName());
            normalHolder.tv_address.setText(datas.get(position).getAddress());
            normalHolder.tv_phone.setText(datas.get(position).getPhone());
            GlideUtils.loadRoundImage(context, normalHolder.iv_icon,datas.get(position).getPicUrl());
            if (mOnItemClickListener != null) {
                // The listener is attached only if it was set before binding, and it reads the
                // record at the holder's position at click time rather than the bound position.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(datas.get(pos));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly the record count, with no extra footer slot.
        return datas.size();
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_address, tv_phone;
        private ImageView iv_icon;

        NormalHolder(View convertView) {
            super(convertView);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            iv_icon = convertView.findViewById(R.id.iv_icon);
        }
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void resetDatas() {
        // The view keeps its rows until something calls a notify method, because none is called
        // here.
        datas = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(NursingHomeModel.Bean.DataBean.CareListBean data);

        void noData();
    }

    @Override
    public int getItemViewType(int position) {
        return normalType;
    }
}
