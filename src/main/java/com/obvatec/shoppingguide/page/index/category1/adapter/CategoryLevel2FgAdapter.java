/*
 * Pages a list of CategoryLevel2Base beans in a ViewPager, building a new CategoryLevel2Fragment
 * from the bean at each position and using the bean's name as the page title. A null list is
 * stored as an empty one, so getCount returns 0 instead of throwing. setData swaps in a new list
 * and makes the pager rebuild every page.
 */
package com.obvatec.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.obvatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类分页：每个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> categories;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> categories) {
        super(fm);
        this.categories = categories == null ? new ArrayList<CategoryLevel2Base>() : categories;
    }

    public void setData(List<CategoryLevel2Base> categories) {
        this.categories = categories == null ? new ArrayList<CategoryLevel2Base>() : categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and recreate every page on
        // notifyDataSetChanged, so pages built from the old list do not survive setData.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getC_name();
    }
}
