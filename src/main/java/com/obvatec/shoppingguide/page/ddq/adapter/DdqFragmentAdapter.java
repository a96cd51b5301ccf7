/*
 * Shows one list fragment per rush-buy round as a pager page, titled with that round's show text.
 * setRounds swaps the round list, and because every page reports POSITION_NONE, the pager drops
 * all its pages and builds them again from the new list.
 */
package com.obvatec.shoppingguide.page.ddq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.ddq.DdqListFragment;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class DdqFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes notifyDataSetChanged rebuild each page instead of
        // keeping fragments tied to the old rounds.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null round list yields zero pages rather than failing.
        return rounds == null ? 0 : rounds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }

    public BaseFragment getFragment(int position) {
        // Each call builds a new fragment around the round at this index.
        return DdqListFragment.newInstance(rounds.get(position));
    }

}
