/*
 * Shows questionnaire entries in a RecyclerView, one row per DataBean from the list it is given,
 * with title, start time, end time and participation status. onCreateViewHolder inflates
 * questionnaire_item into a NormalHolder, onBindViewHolder fills its four TextViews from the bean
 * at that position, and getItemCount follows the list's size. One listener set through
 * setOnItemClickListener serves every row and receives the tapped row's bean.
 */
package com.weltevia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.mvp.model.QuestionnaireSurveyModel;

import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference, not copied, so the caller's later changes to this list appear once the
     * adapter is told to refresh.
     */
    private List<QuestionnaireSurveyModel.ModelBean.DataBean> datas;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public QuestionnaireAdapter(List<QuestionnaireSurveyModel.ModelBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.questionnaire_item, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            NormalHolder itemAdapter = (NormalHolder) holder;
            // Every text field is set on each bind, with null or empty values shown as "", so a
            // recycled row never keeps text from the bean it showed before.
            itemAdapter.tv_title.setText(TextUtils.isEmpty(datas.get(position).getTitle()) ? "" : datas.get(position).getTitle());
            itemAdapter.tv_start_time.setText(TextUtils.isEmpty(datas.get(position).getStartTime()) ? "" : datas.get(position).getStartTime());
            itemAdapter.tv_end_time.setText(TextUtils.isEmpty(datas.get(position).getEndTime()) ? "" : datas.get(position).getEndTime());
            // Only the exact string "0" gives the not_involved text; any other value, such as "1",
            // shows have_participated_in.
            itemAdapter.tv_status.setText(datas.get(position).getIsPartake().equals("0") ? context.getString(R.string.not_involved) : context.getString(R.string.have_participated_in));
            // The listener is read at bind time, so rows bound before setOnItemClickListener is
            // called get no click handler until they are bound again.
            if (this.mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read when the click happens rather than captured at bind
                    // time, so the callback gets the bean the row shows now, even if rows moved
                    // after binding.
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

  public interface OnItemClickListener {
        void onItemClick(QuestionnaireSurveyModel.ModelBean.DataBean questionnaire);

        void noData();
    }

    /**
     * Looks up the four TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView tv_start_time, tv_end_time, tv_title, tv_status;

        NormalHolder(View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

}
