/*
 * Holds a RecyclerView row for an empty state, binding its base layout from the item view through
 * ButterKnife when constructed.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    protected EmptyViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind field from itemView, so it stays null until this runs.
        ButterKnife.bind(this, itemView);
    }
}
