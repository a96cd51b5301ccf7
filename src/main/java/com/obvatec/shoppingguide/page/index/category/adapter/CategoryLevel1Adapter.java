/*
 * Adapts a list of CategoryLevel1 items and keeps track of one selected row. A full bind tells
 * each holder whether its position equals selectedPosition. setSelected moves the selection by
 * sending the string payload "NORMAL" to the old row and "SELECT" to the new one. Those partial
 * binds reach bindLevel1Payloads, which restyles just those two rows and leaves their titles as
 * they are.
 */
package com.obvatec.shoppingguide.page.index.category.adapter;

import android.view.ViewGroup;

import com.obvatec.shoppingguide.page.index.category.adapter.vh.CategoryIndexLevel1VH;
import com.obvatec.shoppingguide.page.index.category.base.ExRvAdapterBase;
import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvatec.shoppingguide.page.index.category.util.CollectionUtil;

import java.util.List;

/**
 * 一级子类
 */

public class CategoryLevel1Adapter extends ExRvAdapterBase {
    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * call to setSelected.
     */
    private int selectedPosition;

    public CategoryIndexLevel1VH createLevel1ViewHolder(ViewGroup parent, int viewType) {
        return new CategoryIndexLevel1VH(parent);
    }

    public void bindLevel1(CategoryIndexLevel1VH vh, int position) {
        // The cast requires every data item to be a CategoryLevel1.
        CategoryLevel1 item = (CategoryLevel1) getItem(position);
        boolean isSelected = position == selectedPosition;
        vh.bind(item, isSelected);
    }


    /**
     * Handles partial rebinds. Only the first payload is read, it must be a String, and the match
     * ignores case.
     */
    public void bindLevel1Payloads(CategoryIndexLevel1VH vh, int position, List<Object> payloads) {
        if (!CollectionUtil.isEmpty(payloads)) {
            String type = (String) payloads.get(0);
            if ("SELECT".equalsIgnoreCase(type)) {
                vh.showSelected();
            } else if ("NORMAL".equalsIgnoreCase(type)) {
                vh.showNormal();
            }
        }
    }


    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holderBase, int position) {
        bindLevel1((CategoryIndexLevel1VH) holderBase, position);
    }

    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holderBase, int position, List payloads) {
        bindLevel1Payloads((CategoryIndexLevel1VH) holderBase, position, payloads);
    }

    @Override
    public ExRvItemViewHolderBase onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createLevel1ViewHolder(parent, viewType);
    }

    /**
     * Example with 5 rows and row 0 selected: setSelected(3) marks row 0 NORMAL and row 3 SELECT,
     * then stores 3. The old index is read before it is overwritten. Calling setSelected(5),
     * setSelected(-1) or setSelected(3) again does nothing.
     */
    public void setSelected(int selectedPosition) {
        if (selectedPosition < 0 || selectedPosition >= getDataCount()) {
            return;
        }
        if (this.selectedPosition != selectedPosition) {
            notifyItemRangeChanged(this.selectedPosition, 1, "NORMAL");
            notifyItemRangeChanged(selectedPosition, 1, "SELECT");
            this.selectedPosition = selectedPosition;
        }
    }
}
