/*
 * Feeds a fragment pager from two parallel lists, where the fragment and the tab title at the same
 * index make up one page.
 */
package com.obvatec.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<BaseChildFragment> fragments;

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or this throws
        // IndexOutOfBoundsException for a later page.
        return titles.get(position);
    }

    /**
     * Only subclasses or classes in the same package can build this adapter.
     */
    protected BaseChildFragmentAdapter(FragmentManager fm, List<String> titles, List<BaseChildFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
}
