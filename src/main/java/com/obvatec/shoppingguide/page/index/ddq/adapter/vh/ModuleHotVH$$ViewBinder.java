/*
 * Copies a module's title container, icon, title text and inner list into a ModuleHotVH, and
 * clears all four in unbind. Each lookup throws through ButterKnife if its id is missing from the
 * layout.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModuleHotVH$$ViewBinder<T extends ModuleHotVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linear_recycler_module_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'"), R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
        target.img_recycler_module_title = finder.castView(finder.findRequiredView(source, R.id.img_recycler_module_title, "field 'img_recycler_module_title'"), R.id.img_recycler_module_title, "field 'img_recycler_module_title'");
        target.tv_recycler_module_title = finder.castView(finder.findRequiredView(source, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'"), R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
        // Field and id names differ here: mRecyclerViewHot is looked up under
        // item_recycler_ddq_module. Renaming either side means keeping the id and the description
        // string in step.
        target.mRecyclerViewHot = finder.castView(finder.findRequiredView(source, R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'"), R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'");
    }

    @Override
    public void unbind(T target) {
        target.linear_recycler_module_title_base = null;
        target.img_recycler_module_title = null;
        target.tv_recycler_module_title = null;
        target.mRecyclerViewHot = null;
    }
}
