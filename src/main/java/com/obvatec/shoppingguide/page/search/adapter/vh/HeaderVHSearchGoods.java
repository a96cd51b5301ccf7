/*
 * Shows a two-column grid of goods inside a scrollable search header and opens a goods detail
 * screen when a cell is tapped. bindData stores the list and hides the scroll area when the list
 * holds ten or more entries. Otherwise it shows the area, builds or refreshes the grid through
 * initRecycler, and shows the reminder row only when tags is non-empty. The first non-empty list
 * creates the adapter, spacing decoration, click listener and touch listener; later calls only
 * pass the new list to the existing adapter.
 */
package com.obvatec.shoppingguide.page.search.adapter.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.page.index.home.IndexHomeFragment;
import com.obvatec.shoppingguide.page.search.adapter.RecAdapterSearchHead;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

public class HeaderVHSearchGoods extends RecyclerView.ViewHolder implements View.OnClickListener {
    private android.app.Activity activity;
    private Context context;
    private android.support.v7.widget.GridLayoutManager layoutManager;
    @Bind(R.id.recycler_header_search)    RecyclerView mRecyclerViewHot;
    @Bind(R.id.scroll_header_search)    ScrollView scroll_header_search;
    @Bind(R.id.linear_heard_sear_remind)    LinearLayout linear_heard_sear_remind;
    private RecAdapterSearchHead adapter;
    private List<NormGoodsBean> goodsList;
    private SpaceItemDecoration spaceDecoration;
    public HeaderVHSearchGoods(View v,android.app.Activity activity) {
        super(v);
        ButterKnife.bind(this, v);
        context = activity.getApplicationContext();
        this.activity=activity;
    }
    /**
     * Reads goodsList, so bindData must set it first. When the list is empty and no adapter exists
     * yet, nothing is built. When the list is empty and an adapter exists, the empty list is still
     * passed on so old cells are replaced.
     */
    private void initRecycler() {
        if (goodsList.size()>0){
            layoutManager = new android.support.v7.widget.GridLayoutManager(activity, 2);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            if (adapter!=null) {
                adapter.setGoods(goodsList);
            } else {
                // The decoration is added only on the path that creates the adapter, so repeated
                // binds of a non-empty list never stack extra spacing.
                spaceDecoration = new SpaceItemDecoration(context, 10009, 5);
                mRecyclerViewHot.removeItemDecoration(spaceDecoration);
                mRecyclerViewHot.addItemDecoration(spaceDecoration);
                adapter = new RecAdapterSearchHead(activity, goodsList);
                adapter.setListener(new RecAdapterSearchHead.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                        intentGoodsDetailBean.setImage(adapter.getItem(position).getImage());
                        intentGoodsDetailBean.setFromType(20011);
                        intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        intentGoodsDetailBean.setPrice(adapter.getItem(position).getPrice());
                        intentGoodsDetailBean.setCoupon_value(adapter.getItem(position).getCoupon_value());
                        intentGoodsDetailBean.setSell_num(adapter.getItem(position).getSell_num());
                        GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(adapter);
                // The touch listener is registered only alongside adapter creation, so it is added
                // once per holder rather than on every bind.
                setupTouchListener();

            }
        } else if (adapter != null) {
            adapter.setGoods(goodsList);
        }
    }

    public void bindData(List<NormGoodsBean> goods,List<NormGoodsBean> tags){
        this.goodsList=goods;
        // For example, a list of 10 hides the scroll area and skips initRecycler, so the grid
        // keeps its previous items; a list of 9 shows the area and refreshes the grid.
        if (goodsList.size()>=10){
            scroll_header_search.setVisibility(View.GONE);
        }else {
            scroll_header_search.setVisibility(View.VISIBLE);
            initRecycler();
            // tags must be non-null, but it is only read in this under-ten branch.
            if (tags.size()>0){
                linear_heard_sear_remind.setVisibility(View.VISIBLE);
            }else {
                linear_heard_sear_remind.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    public void setupTouchListener() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexHomeFragment.viewPager!=null){
                }

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Whenever the grid is asked whether to intercept, it tells the static shared
                // pager not to intercept the current gesture. Returning false leaves the events to
                // the RecyclerView's own handling.
                if (IndexHomeFragment.viewPager!=null){
                    IndexHomeFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexHomeFragment.viewPager!=null){
                }

            }
        });
    }
}
