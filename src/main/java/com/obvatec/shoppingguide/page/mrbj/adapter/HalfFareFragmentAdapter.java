/*
 * Pages a ViewPager over rush-buy rounds, building one HalfFareNewGoodsListFragment from each
 * round's bean and titling each page with that round's round_show text.
 */
package com.obvatec.shoppingguide.page.mrbj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * @desc 半价抢购适配器
 */
public class HalfFareFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RushBuyRoundBean> rounds;

    public HalfFareFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no fragments until setRounds
        // supplies data.
        return rounds != null ? rounds.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return createPageFragment(position);
    }

    public BaseFragment createPageFragment(int position) {
        return HalfFareNewGoodsListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every fragment makes the notifyDataSetChanged in setRounds
        // drop and recreate all pages, so each page shows the new round list.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }
}
