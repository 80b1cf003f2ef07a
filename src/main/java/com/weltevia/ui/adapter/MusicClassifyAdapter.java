/*
 * Shows a row of category labels with one of them highlighted as selected. The selected index
 * starts at 0. A click stores the tapped position, passes that row's bean to the listener, and
 * rebinds every row so the highlight moves.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.MusicModel;

import java.util.List;

public class MusicClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MusicModel.Bean.DataBean.ClassifyBean> datas;

    private final Context context;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the highlighted label. It starts at 0, so the first label is highlighted before any
     * click, and only the click handler changes it.
     */
    private int pos=0;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    public MusicClassifyAdapter(List<MusicModel.Bean.DataBean.ClassifyBean> datas, Context context) {
        this.datas = datas;
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the item root's layout_* attributes from the XML
            // are not applied.
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.classification_item,null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        NormalHolder normalHolder= (NormalHolder) holder;

        normalHolder.tv_item_title.setText(datas.get(position).getLabel());

        // Exactly one row, the one matching pos, gets the white text and button background; every
        // other row gets the hint color and gray background, so recycled views never keep a stale
        // highlight.
        if (pos==position){

            normalHolder.tv_item_title.setTextColor(context.getResources().getColor(R.color.white_fff));

            normalHolder.tv_item_title.setBackground(context.getResources().getDrawable(R.drawable.shape_btn));
        }else {

            normalHolder.tv_item_title.setTextColor(context.getResources().getColor(R.color.hint_color));

            normalHolder.tv_item_title.setBackground(context.getResources().getDrawable(R.drawable.shape_item_gray_4));

        }


             // The listener is checked at bind time, so rows bound before setOnItemClickListener
             // get no click handler until they are bound again.
             if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens rather than captured from the
                    // bind, so it matches the row's current place. The local name shadows the
                    // field, which is why the next line qualifies it.
                    int pos = holder.getLayoutPosition();
                    MusicClassifyAdapter.this.pos=pos;
                    mOnItemClickListener.onItemClick(datas.get(pos));

                    // A full rebind is needed so the previously highlighted row is redrawn in gray
                    // as well as the new one in white.
                    MusicClassifyAdapter.this.notifyDataSetChanged();
                });
            }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_title;

        NormalHolder(View view) {
            super(view);
            tv_item_title = (TextView) view.findViewById(R.id.tv_title);

        }

    }


    public interface OnItemClickListener {
        void onItemClick(MusicModel.Bean.DataBean.ClassifyBean bean);
    }



}
