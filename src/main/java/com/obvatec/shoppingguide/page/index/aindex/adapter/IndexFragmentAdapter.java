/*
 * Supplies a view pager with one page fragment per IndexPageTab, choosing the fragment class from
 * the tab's type string. Each request for a page goes getItem, then getFragment, then
 * createFragment, and builds a new fragment every time. The tab list is the only state. setTabs
 * swaps the list and calls notifyDataSetChanged, and because getItemPosition always answers
 * POSITION_NONE, the pager then drops every current page and asks for all of them again.
 */
package com.obvatec.shoppingguide.page.index.aindex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.page.index.aindex.model.IndexPageTab;
import com.obvatec.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obvatec.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.obvatec.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.obvatec.shoppingguide.page.index.home.IndexHomeFragment;
import com.obvatec.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obvatec.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

public class IndexFragmentAdapter extends FragmentStatePagerAdapter {
    private List<IndexPageTab> tabs;

    public IndexFragmentAdapter(FragmentManager fm, List<IndexPageTab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    /**
     * Maps a type string to a new fragment. "CategoryPage" and "EditorSay" are built without the
     * type argument. A type matching no case returns null. A null type throws
     * NullPointerException, because a Java switch on a null String does that.
     */
    private BaseChildFragment createFragment(IndexPageTab pageTab) {
        BaseChildFragment fragment = null;
        String type = pageTab.getType();
        switch (pageTab.getType()) {
            case "HomePage":
                fragment = IndexHomeFragment.newInstance(type);
                break;
            case "Nine":
                fragment = IndexNineNewFragment.newInstance(type);
                break;
            case "CategoryPage":
                fragment = IndexCategoryPro1Fg.newInstance();
                break;
            case "Collection":
                fragment = IndexCollectFragment.newInstance(type);
                break;
            case "OwnPage":
                fragment = IndexPersonalFragment.newInstance(type);
                break;
            case "DdqList":
                fragment = IndexDdqNewFragment.newInstance(type);
                break;
            case "EditorSay":
                fragment = new IndexEditorSayFragment();
                break;
        }
        return fragment;
    }

    /**
     * Reports every existing page as gone on each notifyDataSetChanged, so after setTabs the pages
     * are rebuilt from the new list instead of kept at their old positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * The adapter keeps the caller's list itself, so later edits to that list are seen on the next
     * pager query.
     */
    public void setTabs(List<IndexPageTab> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return tabs != null ? tabs.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a non-null list and a position below getCount().
        return tabs.get(position).getTitle();
    }

    /**
     * Linear scan that returns the first tab whose type equals the argument, or -1 if none does.
     * For example, with tabs [HomePage, Nine] and "Nine", it returns 1. The argument must not be
     * null, since equals is called on it.
     */
    public int indexOfType(String type) {
        for (int i = 0; i < getCount(); i++) {
            if (type.equals(tabs.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new fragment on every call with no caching, so callers get a different instance
     * from the one the pager holds.
     */
    public BaseChildFragment getFragment(int position) {
        return createFragment(tabs.get(position));
    }
}
