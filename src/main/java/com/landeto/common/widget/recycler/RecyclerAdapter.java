/*
 * Holds one list of items and an optional listener. Each holder made in onCreateViewHolder gets
 * root click and long-click handlers that forward to whatever listener is set at the moment of the
 * click, passing the item the holder last bound. onBindViewHolder stores the item in the holder
 * through bind before the subclass's onBind runs, so mData is the item the click handlers report.
 * The list methods change the kept list and then raise the matching change notice.
 */
package com.landeto.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 通用 RecyclerView 适配器。getItemViewType 返回条目的布局 id，适配器据此加载布局，
 * 交给 onCreateViewHolder，再用 ButterKnife 绑定 ViewHolder。
 * setDataList 保存调用方的列表本身，调用方改动列表后通知适配器即可。
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> {
    /**
     * Starts as an empty list and becomes null only through setDataList(null); getItemCount,
     * replace, add and clear check it for null.
     */
    private List<Data> mDataList;
    /**
     * Read on every click, so setListener also takes effect for holders that already exist.
     */
    private AdapterListener<Data> mListener;

    public RecyclerAdapter() {
        this(null);
    }

    public RecyclerAdapter(AdapterListener<Data> listener) {
        this.mDataList = new ArrayList<>();
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * @return the layout id of the item at this position
     */
    protected abstract int getItemViewType(int position, Data data);

    @Override
    public ViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource to inflate; attachToRoot is false
        // because RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        // Set before binding, so a click handler the holder binds on its own root wins.
        root.setOnClickListener(v -> {
            // NO_POSITION means the holder has been removed or is not laid out yet; clicks on it
            // are ignored.
            if (mListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                mListener.onItemClick(holder, holder.mData);
        });
        root.setOnLongClickListener(v -> {
            // Returning false with no listener leaves the long press unhandled; returning true
            // below consumes it, so no click follows.
            if (mListener == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                return false;
            mListener.onItemLongClick(holder, holder.mData);
            return true;
        });
        ButterKnife.bind(holder, root);
        return holder;
    }

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Keeps the given list itself (not a copy) and refreshes.
     */
    public void setDataList(List<Data> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the content of the kept list with the given items and refreshes.
     */
    public void replace(Collection<Data> dataList) {
        // Passing the kept list itself skips clear, which would otherwise empty the source before
        // addAll could copy it.
        if (dataList != mDataList) {
            if (mDataList == null) mDataList = new ArrayList<>();
            mDataList.clear();
            if (dataList != null) mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the kept list.
     */
    public void add(Collection<Data> dataList) {
        if (dataList == null || dataList.isEmpty()) return;
        if (mDataList == null) mDataList = new ArrayList<>();
        // Example: with 3 kept items and 2 new ones, start is 3 and rows 3 and 4 are reported as
        // inserted.
        int start = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void clear() {
        // Unlike replace, clear keeps a null list null.
        if (mDataList != null) mDataList.clear();
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener<Data> listener) {
        this.mListener = listener;
    }

    /**
     * 条目点击监听。
     */
    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder<Data> holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder<Data> holder, Data data);
    }

    /**
     * AdapterListener with empty methods, to override only what is needed.
     */
    public static class AdapterListenerImpl<Data> implements AdapterListener<Data> {
        @Override
        public void onItemClick(ViewHolder<Data> holder, Data data) {
        }

        @Override
        public void onItemLongClick(ViewHolder<Data> holder, Data data) {
        }
    }

    /**
     * 条目的 ViewHolder。mView 是条目的根视图，mData 是当前绑定的数据。
     */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        /**
         * Set by bind just before onBind, and kept after recycling until the next bind.
         */
        protected Data mData;
        protected View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
        }

        /**
         * Package-private, so only the adapter drives binding.
         */
        void bind(Data data) {
            this.mData = data;
            onBind(data);
        }

        protected abstract void onBind(Data data);
    }
}
