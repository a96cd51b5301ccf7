/*
 * Builds one IndexDdqNewListFragment page for each RushBuyRoundBean and titles each page with that
 * round's getRound_show text. setData replaces the rounds and calls notifyDataSetChanged; because
 * getItemPosition answers -2 (POSITION_NONE), every existing page is then rebuilt from the new
 * list.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class DdqNewFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqNewFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }
    @Override
    public int getItemPosition(Object object) {
        // always recreate pages when the data changes
        return -2;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getPageTitle and createFragment, which index the list
        // directly, are only asked for positions below this count.
        return rounds != null ? rounds.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }

  public BaseFragment createFragment(int position) {
        return IndexDdqNewListFragment.newInstance(rounds.get(position));
    }
}
