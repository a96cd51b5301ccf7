/*
 * Feeds a ViewPager with a caller-supplied list of fragments and takes each page title from the
 * tab at the same index in a parallel list of tab beans. setData swaps both lists and triggers a
 * refresh, so it must run before the pager asks for getCount.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.List;

public class NineNewListFgAdapter extends FragmentStatePagerAdapter {
    private List<NineNewTabBean> tabs;
    private List<BaseFragment> fragments;

    public NineNewListFgAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // new fragment list takes effect instead of old pages being kept.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void setData(List<NineNewTabBean> tabs, List<BaseFragment> fragments) {
        this.tabs = tabs;
        this.fragments = fragments;

        LogUtil.logDebug("NineNewListFgAdapter--fragments->" + fragments.size());

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }
}
