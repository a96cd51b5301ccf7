/*
 * Shows one tab for each TabItem, inflated from item_custom_tab_ddq_new with its title and
 * subtitle, and reports taps to the listener with the tapped tab's adapter position. Every tab
 * takes the fixed tabWidth given at construction, which overrides the width in the layout.
 * setTabItems swaps in a new list and redraws all tabs.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecIndicatorAdapter extends RecyclerView.Adapter {
    private List<TabItem> tabItems;
    private int tabWidth;
    private OnItemClickListener listener;

    public RecIndicatorAdapter(List<TabItem> tabItems, int tabWidth) {
        this.tabItems = tabItems;
        this.tabWidth = tabWidth;
    }

    @Override
    public int getItemCount() {
        return tabItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public IndicatorHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view layout params from the parent,
        // which lets the next line replace their width with tabWidth.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_tab_ddq_new, parent, false);
        view.getLayoutParams().width = tabWidth;
        return new IndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns IndicatorHolder instances, which is what this cast
        // relies on.
        bindHolder((IndicatorHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(final IndicatorHolder holder, int position) {
        TabItem tabItem = tabItems.get(position);
        holder.titleView.setText(tabItem.getTitle());
        holder.subtitleView.setText(tabItem.getSubtitle());

        // 点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it stays current after the list changes; it
                // is -1 if the tab is no longer in the adapter.
                int position = holder.getAdapterPosition();
                listener.onItemClick(v, position);
            }
        });
    }

    public void setTabItems(List<TabItem> tabItems) {
        this.tabItems = tabItems;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final int position);
    }

    static class IndicatorHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView subtitleView;

        IndicatorHolder(View itemView) {
            super(itemView);
            // custom_tab_text holds the title and custom_tab_text1 the subtitle, and both are
            // filled by bindHolder.
            titleView = (TextView) itemView.findViewById(R.id.custom_tab_text);
            subtitleView = (TextView) itemView.findViewById(R.id.custom_tab_text1);
        }
    }
}
