/*
 * Fills the three annotated view fields of TodayCategoryListHeader1VH from a source view and
 * clears them again. bind looks up each id as a required view, failing with the quoted field
 * description when it is absent, and casts it to the field's type; vDivide is a plain View and
 * needs no cast. unbind sets all three fields to null.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.category;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.NoScrollGridView;
import com.pinniuniu.guide.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
        target.ivCategoryBanner = finder.castView(view, R.id.image_category_list_header1, "field 'ivCategoryBanner'");
        view = finder.findRequiredView(source, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
        target.gridCategoryLevel2 = finder.castView(view, R.id.grid_category_level_2, "field 'gridCategoryLevel2'");
        view = finder.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
        target.vDivide = view;
    }

    @Override public void unbind(T target) {
        target.ivCategoryBanner = null;
        target.gridCategoryLevel2 = null;
        target.vDivide = null;
    }
}
