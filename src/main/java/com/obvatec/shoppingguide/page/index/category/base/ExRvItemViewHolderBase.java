/*
 * Base ViewHolder that keeps its root view and calls onInitView from the constructor so subclasses
 * can look up child views. It forwards clicks to the listener the adapter installs.
 */
package com.obvatec.shoppingguide.page.index.category.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项 ViewHolder 基类：根视图点击交给适配器的 OnItemClickListener
 */
public abstract class ExRvItemViewHolderBase extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected View rootView;
    private OnItemClickListener onItemClickListener;

    public ExRvItemViewHolderBase(ViewGroup parent, int layoutId) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public ExRvItemViewHolderBase(View itemView) {
        super(itemView);
        rootView = itemView;
        // This runs inside the superclass constructor, before subclass field initializers. A
        // subclass field declared with an initializer is reset after onInitView assigns it, so
        // views found here should go into fields without initializers.
        onInitView(itemView);
    }

    protected abstract void onInitView(View root);

    /**
     * Package-private so only ExRvAdapterBase in this package installs the relay listener.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the item is being removed or laid out, so
        // such clicks are dropped rather than reported with an invalid index.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(v, position);
        }
    }
}
