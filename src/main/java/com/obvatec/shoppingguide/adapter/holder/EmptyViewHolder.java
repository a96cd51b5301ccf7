/*
 * Declares a RecyclerView holder with one layout field, relative_empty_base, which
 * EmptyViewHolder$$ViewBinder fills in and clears.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.pinniuniu.guide.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    protected EmptyViewHolder() {
        super(null);
    }
}
