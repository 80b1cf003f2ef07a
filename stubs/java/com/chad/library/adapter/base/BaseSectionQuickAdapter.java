/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter: a RecyclerView adapter over a
 * list of SectionEntity rows, inflating the header layout for headers and the item layout for items and
 * binding them through convertHead / convert; headers span a whole row of a grid; clicks on the child views
 * a row marks go to the child-click listener with the row's position; replaceData swaps the rows.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseSectionQuickAdapter adapter, View view, int position);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private final int layoutResId;
    private final int sectionHeadResId;
    private final List<T> data;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convertHead(K helper, T item);

    protected abstract void convert(K helper, T item);

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Replaces the rows with those given (the same list may be passed back after changing it). */
    public void replaceData(Collection<? extends T> newData) {
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    void onChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? sectionHeadResId : layoutResId;
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        T item = data.get(position);
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
