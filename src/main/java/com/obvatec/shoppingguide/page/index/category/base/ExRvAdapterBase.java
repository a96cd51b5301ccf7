/*
 * Base RecyclerView adapter that owns a private copy of the item list and delegates holder
 * creation to subclasses. It also routes every holder's click to one adapter-level
 * OnItemClickListener. A subclass supplies onCreateItemViewHolder and optionally overrides
 * getViewType. getItemViewType and getItemCount forward to getViewType and getDataCount.
 */
package com.obvatec.shoppingguide.page.index.category.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据集，按 getViewType 建立 ViewHolder，转发列表项点击
 */
public abstract class ExRvAdapterBase extends RecyclerView.Adapter<ExRvItemViewHolderBase> {

    /**
     * Never null: it starts empty and setData replaces a null argument with a new empty list.
     */
    private List<Object> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public abstract ExRvItemViewHolderBase onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Final so subclasses cannot skip the wiring below. Each new holder gets a relay listener that
     * reads the adapter's current listener only when a click happens.
     */
    @Override
    public final ExRvItemViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ExRvItemViewHolderBase holder = onCreateItemViewHolder(parent, viewType);
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checked at click time, so a listener set or cleared after holders already exist
                // still takes effect, and no listener means clicks are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<?> data) {
        // Copies the argument, so later changes to the caller's list do not reach the adapter.
        // This method does not notify observers; CategoryLevel2Fragment sets data before attaching
        // the adapter.
        this.data = data == null ? new ArrayList<Object>() : new ArrayList<Object>(data);
    }

    public List<Object> getData() {
        // Returns the internal list itself, so edits through it change what the adapter shows
        // without any notification.
        return data;
    }

    public Object getItem(int position) {
        // Out-of-range positions yield null instead of throwing. With 4 items, getItem(4) and
        // getItem(-1) both return null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getDataCount() {
        return data.size();
    }

    public int getLastIndex() {
        // -1 when the list is empty; with 4 items it is 3.
        return data.size() - 1;
    }

    public int getViewType(int position) {
        // Default of a single view type 0. Subclasses override this to mix layouts, and
        // CategoryLevel2Fragment reads it directly for span sizes.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }
}
