package com.obvatec.shoppingguide.page.index.ddq.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.m;
import android.support.v4.app.p;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class DdqNewFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqNewFragmentAdapter(p fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }
    @Override
    public m a(int position) {
        return createFragment(position);
    }
    @Override
    public int a(Object object) {
        // always recreate pages when the data changes
        return -2;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        c();
    }

    @Override
    public int b() {
        return rounds != null ? rounds.size() : 0;
    }

    @Override
    public CharSequence b(int position) {
        return rounds.get(position).getRound_show();
    }

  public BaseFragment createFragment(int position) {
        return IndexDdqNewListFragment.newInstance(rounds.get(position));
    }
}
