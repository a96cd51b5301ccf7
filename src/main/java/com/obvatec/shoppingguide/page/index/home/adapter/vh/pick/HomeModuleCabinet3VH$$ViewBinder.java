/*
 * Looks up the views of a three-slot home module layout inside a source object and stores them in
 * the matching fields of a HomeModuleCabinet3VH holder, then clears those fields again on unbind.
 * The bind method assigns one outer container and then three parallel groups of views, numbered 1
 * to 3, each with the same eleven members ending in a click view. Every lookup goes through
 * ButterKnife's Finder, which fails fast when a required id is missing or has the wrong view type.
 * The holder's fields must not be read before bind has run, and they read as null after unbind,
 * which clears all 34 fields that bind sets.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pinniuniu.guide.R;

/**
 * Generic over T so the same binder also serves subclasses of HomeModuleCabinet3VH; the holder's
 * fields are written directly, so they must be reachable from this package.
 */
public class HomeModuleCabinet3VH$$ViewBinder<T extends HomeModuleCabinet3VH> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in source order; if one throws, every field assigned before it stays set
     * and every field after it stays unassigned. For example, a layout without
     * R.id.tv_recycler_home_cabinet_title2 leaves all of group 1 bound, fails with a message
     * naming field 'tv_recycler_home_cabinet_title2', and never reaches groups 2 and 3.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        // findRequiredView throws instead of returning null when the id is absent, and castView
        // casts the result to the field's declared type; the quoted text only labels the field in
        // those error messages.
        t.linear_home_modules_cabinet_base = finder.castView(
                finder.findRequiredView(source, R.id.linear_home_modules_cabinet_base, "field 'linear_home_modules_cabinet_base'"),
                R.id.linear_home_modules_cabinet_base, "field 'linear_home_modules_cabinet_base'");

        // Group 1 starts here; groups 2 and 3 repeat the same eleven lookups with ids ending in 2
        // and 3, so any change to one group's layout has to be mirrored in this method and in
        // unbind.
        t.item_recycler_home_cabinet_base1 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_base1, "field 'item_recycler_home_cabinet_base1'"),
                R.id.item_recycler_home_cabinet_base1, "field 'item_recycler_home_cabinet_base1'");

        // The cast type comes from the field declaration in the holder, so changing the view type
        // in the layout without changing the field makes castView fail here at bind time.
        t.banner_recycler_home_cabinet_bg1 = finder.castView(
                finder.findRequiredView(source, R.id.banner_recycler_home_cabinet_bg1, "field 'banner_recycler_home_cabinet_bg1'"),
                R.id.banner_recycler_home_cabinet_bg1, "field 'banner_recycler_home_cabinet_bg1'");

        t.item_recycler_home_cabinet_title_base1 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_title_base1, "field 'item_recycler_home_cabinet_title_base1'"),
                R.id.item_recycler_home_cabinet_title_base1, "field 'item_recycler_home_cabinet_title_base1'");

        t.tv_recycler_home_cabinet_title1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_title1, "field 'tv_recycler_home_cabinet_title1'"),
                R.id.tv_recycler_home_cabinet_title1, "field 'tv_recycler_home_cabinet_title1'");

        t.tv_recycler_home_cabinet_sub_title1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_sub_title1, "field 'tv_recycler_home_cabinet_sub_title1'"),
                R.id.tv_recycler_home_cabinet_sub_title1, "field 'tv_recycler_home_cabinet_sub_title1'");

        // The countdown container and its four text fields below are all required, so the layout
        // must contain them for every slot even when a slot shows no countdown.
        t.item_recycler_home_cabinet_countdown_base1 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_countdown_base1, "field 'item_recycler_home_cabinet_countdown_base1'"),
                R.id.item_recycler_home_cabinet_countdown_base1, "field 'item_recycler_home_cabinet_countdown_base1'");

        t.tv_recycler_home_cabinet_countdown_remind1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_remind1, "field 'tv_recycler_home_cabinet_countdown_remind1'"),
                R.id.tv_recycler_home_cabinet_countdown_remind1, "field 'tv_recycler_home_cabinet_countdown_remind1'");

        // The h, m and s fields are separate required views; keep their ids unique per slot, or
        // two fields end up pointing at the same view.
        t.tv_recycler_home_cabinet_countdown_h1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_h1, "field 'tv_recycler_home_cabinet_countdown_h1'"),
                R.id.tv_recycler_home_cabinet_countdown_h1, "field 'tv_recycler_home_cabinet_countdown_h1'");

        t.tv_recycler_home_cabinet_countdown_m1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_m1, "field 'tv_recycler_home_cabinet_countdown_m1'"),
                R.id.tv_recycler_home_cabinet_countdown_m1, "field 'tv_recycler_home_cabinet_countdown_m1'");

        t.tv_recycler_home_cabinet_countdown_s1 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_s1, "field 'tv_recycler_home_cabinet_countdown_s1'"),
                R.id.tv_recycler_home_cabinet_countdown_s1, "field 'tv_recycler_home_cabinet_countdown_s1'");

        // The click view uses the v_click1 id rather than a name matching the field, and is only
        // cast to View, so any view type in the layout satisfies it.
        t.click1 = (View) finder.findRequiredView(source, R.id.v_click1, "field 'click1'");

        // Group 2 mirrors group 1 field for field, only the numeric suffix of each id and field
        // differs.
        t.item_recycler_home_cabinet_base2 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_base2, "field 'item_recycler_home_cabinet_base2'"),
                R.id.item_recycler_home_cabinet_base2, "field 'item_recycler_home_cabinet_base2'");

        t.banner_recycler_home_cabinet_bg2 = finder.castView(
                finder.findRequiredView(source, R.id.banner_recycler_home_cabinet_bg2, "field 'banner_recycler_home_cabinet_bg2'"),
                R.id.banner_recycler_home_cabinet_bg2, "field 'banner_recycler_home_cabinet_bg2'");

        t.item_recycler_home_cabinet_title_base2 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_title_base2, "field 'item_recycler_home_cabinet_title_base2'"),
                R.id.item_recycler_home_cabinet_title_base2, "field 'item_recycler_home_cabinet_title_base2'");

        t.tv_recycler_home_cabinet_title2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_title2, "field 'tv_recycler_home_cabinet_title2'"),
                R.id.tv_recycler_home_cabinet_title2, "field 'tv_recycler_home_cabinet_title2'");

        t.tv_recycler_home_cabinet_sub_title2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_sub_title2, "field 'tv_recycler_home_cabinet_sub_title2'"),
                R.id.tv_recycler_home_cabinet_sub_title2, "field 'tv_recycler_home_cabinet_sub_title2'");

        t.item_recycler_home_cabinet_countdown_base2 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_countdown_base2, "field 'item_recycler_home_cabinet_countdown_base2'"),
                R.id.item_recycler_home_cabinet_countdown_base2, "field 'item_recycler_home_cabinet_countdown_base2'");

        t.tv_recycler_home_cabinet_countdown_remind2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_remind2, "field 'tv_recycler_home_cabinet_countdown_remind2'"),
                R.id.tv_recycler_home_cabinet_countdown_remind2, "field 'tv_recycler_home_cabinet_countdown_remind2'");

        t.tv_recycler_home_cabinet_countdown_h2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_h2, "field 'tv_recycler_home_cabinet_countdown_h2'"),
                R.id.tv_recycler_home_cabinet_countdown_h2, "field 'tv_recycler_home_cabinet_countdown_h2'");

        t.tv_recycler_home_cabinet_countdown_m2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_m2, "field 'tv_recycler_home_cabinet_countdown_m2'"),
                R.id.tv_recycler_home_cabinet_countdown_m2, "field 'tv_recycler_home_cabinet_countdown_m2'");

        t.tv_recycler_home_cabinet_countdown_s2 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_s2, "field 'tv_recycler_home_cabinet_countdown_s2'"),
                R.id.tv_recycler_home_cabinet_countdown_s2, "field 'tv_recycler_home_cabinet_countdown_s2'");

        // Same plain View cast as click1, looked up by R.id.v_click2.
        t.click2 = (View) finder.findRequiredView(source, R.id.v_click2, "field 'click2'");

        // Group 3 is the last group; a failure anywhere in it still leaves the outer container and
        // groups 1 and 2 bound.
        t.item_recycler_home_cabinet_base3 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_base3, "field 'item_recycler_home_cabinet_base3'"),
                R.id.item_recycler_home_cabinet_base3, "field 'item_recycler_home_cabinet_base3'");

        t.banner_recycler_home_cabinet_bg3 = finder.castView(
                finder.findRequiredView(source, R.id.banner_recycler_home_cabinet_bg3, "field 'banner_recycler_home_cabinet_bg3'"),
                R.id.banner_recycler_home_cabinet_bg3, "field 'banner_recycler_home_cabinet_bg3'");

        t.item_recycler_home_cabinet_title_base3 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_title_base3, "field 'item_recycler_home_cabinet_title_base3'"),
                R.id.item_recycler_home_cabinet_title_base3, "field 'item_recycler_home_cabinet_title_base3'");

        t.tv_recycler_home_cabinet_title3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_title3, "field 'tv_recycler_home_cabinet_title3'"),
                R.id.tv_recycler_home_cabinet_title3, "field 'tv_recycler_home_cabinet_title3'");

        t.tv_recycler_home_cabinet_sub_title3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_sub_title3, "field 'tv_recycler_home_cabinet_sub_title3'"),
                R.id.tv_recycler_home_cabinet_sub_title3, "field 'tv_recycler_home_cabinet_sub_title3'");

        t.item_recycler_home_cabinet_countdown_base3 = finder.castView(
                finder.findRequiredView(source, R.id.item_recycler_home_cabinet_countdown_base3, "field 'item_recycler_home_cabinet_countdown_base3'"),
                R.id.item_recycler_home_cabinet_countdown_base3, "field 'item_recycler_home_cabinet_countdown_base3'");

        t.tv_recycler_home_cabinet_countdown_remind3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_remind3, "field 'tv_recycler_home_cabinet_countdown_remind3'"),
                R.id.tv_recycler_home_cabinet_countdown_remind3, "field 'tv_recycler_home_cabinet_countdown_remind3'");

        t.tv_recycler_home_cabinet_countdown_h3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_h3, "field 'tv_recycler_home_cabinet_countdown_h3'"),
                R.id.tv_recycler_home_cabinet_countdown_h3, "field 'tv_recycler_home_cabinet_countdown_h3'");

        t.tv_recycler_home_cabinet_countdown_m3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_m3, "field 'tv_recycler_home_cabinet_countdown_m3'"),
                R.id.tv_recycler_home_cabinet_countdown_m3, "field 'tv_recycler_home_cabinet_countdown_m3'");

        t.tv_recycler_home_cabinet_countdown_s3 = finder.castView(
                finder.findRequiredView(source, R.id.tv_recycler_home_cabinet_countdown_s3, "field 'tv_recycler_home_cabinet_countdown_s3'"),
                R.id.tv_recycler_home_cabinet_countdown_s3, "field 'tv_recycler_home_cabinet_countdown_s3'");

        // Last assignment in bind; once it returns, all 34 fields hold views found under source.
        t.click3 = (View) finder.findRequiredView(source, R.id.v_click3, "field 'click3'");
    }

    /**
     * Drops the holder's references to the bound views so they can be released along with their
     * layout; after this, reading any of these fields yields null until bind runs again.
     */
    @Override
    public void unbind(T t) {
        // Clears in the same order bind assigned, outer container first, which makes it easy to
        // check that each bound field has a matching null here.
        t.linear_home_modules_cabinet_base = null;

        // Group 1's eleven fields are cleared from here down to click1.
        t.item_recycler_home_cabinet_base1 = null;
        t.banner_recycler_home_cabinet_bg1 = null;
        t.item_recycler_home_cabinet_title_base1 = null;

        t.tv_recycler_home_cabinet_title1 = null;

        t.tv_recycler_home_cabinet_sub_title1 = null;

        t.item_recycler_home_cabinet_countdown_base1 = null;

        t.tv_recycler_home_cabinet_countdown_remind1 = null;

        t.tv_recycler_home_cabinet_countdown_h1 = null;

        t.tv_recycler_home_cabinet_countdown_m1 = null;

        t.tv_recycler_home_cabinet_countdown_s1 = null;

        // click1 is cleared like the typed fields even though bind assigned it through a plain
        // cast.
        t.click1 = null;

        // Group 2's eleven fields, matching the second block of bind.
        t.item_recycler_home_cabinet_base2 = null;
        t.banner_recycler_home_cabinet_bg2 = null;
        t.item_recycler_home_cabinet_title_base2 = null;

        t.tv_recycler_home_cabinet_title2 = null;

        t.tv_recycler_home_cabinet_sub_title2 = null;

        t.item_recycler_home_cabinet_countdown_base2 = null;

        t.tv_recycler_home_cabinet_countdown_remind2 = null;

        t.tv_recycler_home_cabinet_countdown_h2 = null;

        t.tv_recycler_home_cabinet_countdown_m2 = null;

        t.tv_recycler_home_cabinet_countdown_s2 = null;

        t.click2 = null;

        // Group 3's eleven fields; a field added to bind must also be added here or it keeps its
        // view after unbind.
        t.item_recycler_home_cabinet_base3 = null;
        t.banner_recycler_home_cabinet_bg3 = null;
        t.item_recycler_home_cabinet_title_base3 = null;

        t.tv_recycler_home_cabinet_title3 = null;

        t.tv_recycler_home_cabinet_sub_title3 = null;

        t.item_recycler_home_cabinet_countdown_base3 = null;

        t.tv_recycler_home_cabinet_countdown_remind3 = null;

        t.tv_recycler_home_cabinet_countdown_h3 = null;

        t.tv_recycler_home_cabinet_countdown_m3 = null;

        t.tv_recycler_home_cabinet_countdown_s3 = null;

        // Last of the 34 fields cleared, closing the same set that bind assigns.
        t.click3 = null;
    }
}
