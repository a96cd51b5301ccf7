/*
 * Supplies a placeholder holder for view types the adapter does not map. The view is a bare View
 * built in code, with no layout file, and WRAP_CONTENT in both directions. create is the only way
 * to get one because the constructor is private. onInitView adds no click listener.
 */
package com.obvatec.shoppingguide.page.index.category.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;

public class ExRvItemViewHolderEmpty extends ExRvItemViewHolderBase {
    /**
     * @param parent 父容器
     */
    private ExRvItemViewHolderEmpty(ViewGroup parent, int height) {
        super(createEmptyView(parent, height));
    }

    private static View createEmptyView(ViewGroup parent, int height) {
        View emptyView = new View(parent.getContext());
        // RecyclerView.LayoutParams are set here because the view is built in code rather than
        // inflated into its parent.
        emptyView.setLayoutParams(
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
        );
        return emptyView;
    }

    public static ExRvItemViewHolderEmpty create(ViewGroup parent) {
        return new ExRvItemViewHolderEmpty(parent, 1);
    }

    @Override
    protected void onInitView(View root) {

    }

}
