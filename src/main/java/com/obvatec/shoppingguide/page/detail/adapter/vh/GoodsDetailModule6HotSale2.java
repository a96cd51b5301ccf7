/*
 * Shows a block of hot-sale goods inside a goods-detail list row as a two-column grid. The
 * constructor binds the views, then gives the grid a layout manager and a spacing decoration.
 * setData passes a DetailSalesHolder to showHotSale, which builds the adapter on the first
 * non-empty list and only swaps the list on later calls. Tapping a cell opens that item's detail
 * page through GoodsDetailLauncher, using the adapter's current item at the tapped position.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.obvatec.shoppingguide.page.detail.model.DetailSalesHolder;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {

    private Activity activity;
    /**
     * The application context of the activity, used for the layout manager and the decoration; the
     * activity itself goes to the adapter and to GoodsDetailLauncher.
     */
    private Context context;

    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;

    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;

    /**
     * Stays null until the first setData call with a non-empty list, then is reused, so the click
     * listener and the touch listener are attached only once.
     */
    private RecGoodsDetailHotSaleAdapter hotSaleAdapter;

    private GridLayoutManager layoutManager;

    private SpaceItemDecoration spaceDecoration;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        // Binding must come before the grid is configured below, because hotRecyclerView is null
        // until then. The activity must be non-null, or the next lines throw on
        // getApplicationContext.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        // Grid that does not scroll on its own
        layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                // Returning false leaves vertical gestures to the enclosing scrolling list, so the
                // grid lays out all its rows in place.
                return false;
            }
        };

        hotRecyclerView.setLayoutManager(layoutManager);
        spaceDecoration = new SpaceItemDecoration(context, 10003, 5);
        hotRecyclerView.removeItemDecoration(spaceDecoration);
        hotRecyclerView.addItemDecoration(spaceDecoration);

    }

    private void showHotSale(DetailSalesHolder salesHolder) {

        List gdetailHotSaleBeanList = salesHolder.getSales();

        // A null or empty list leaves the grid exactly as it was, including any items set by an
        // earlier call.
        if (gdetailHotSaleBeanList != null) {

            LogUtil.logDebug("GoodsDetailModule6HotSale2--->"+gdetailHotSaleBeanList.size());

            if (gdetailHotSaleBeanList.size() > 0) {

                if (hotSaleAdapter != null) {
                    hotSaleAdapter.setSalesList(gdetailHotSaleBeanList);
                } else {
                    hotSaleAdapter = new RecGoodsDetailHotSaleAdapter(activity, gdetailHotSaleBeanList);
                    hotSaleAdapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.HotSaleItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean dcdIntentGoodsDetailBean = new IntentGoodsDetailBean();
                            // The item is read from the adapter at click time, so after
                            // setSalesList a tap maps to the new list's entry at that position.
                            // The value 20011 is passed on as the from-type unchanged.
                            dcdIntentGoodsDetailBean.setId(hotSaleAdapter.getItem(position).getId());
                            dcdIntentGoodsDetailBean.setFromType(20011);
                            dcdIntentGoodsDetailBean.setGoodsName(hotSaleAdapter.getItem(position).getTitle());
                            GoodsDetailLauncher.open(activity, dcdIntentGoodsDetailBean);
                        }
                    });

                    hotRecyclerView.setAdapter(hotSaleAdapter);
                    initTouchListener();
                }
            }
        }
    }

    public void setData(DetailSalesHolder salesHolder) {
        showHotSale(salesHolder);
    }

    public void initTouchListener() {
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }

}
