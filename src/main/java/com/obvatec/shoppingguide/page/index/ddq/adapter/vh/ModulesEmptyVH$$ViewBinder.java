/*
 * Copies the single frame_empty_base view into a ModulesEmptyVH and clears it again in unbind. A
 * layout without that id makes bind throw.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

import butterknife.ButterKnife;

import com.pinniuniu.guide.R;

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.frame_empty_base = finder.castView(finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
