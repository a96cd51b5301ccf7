/*
 * Shows a horizontal list of recommended goods inside the goods detail list. The constructor sets
 * up the inner RecyclerView with a horizontal LinearLayoutManager and a spacing decoration.
 * bindItem passes the holder's list to bindList, which hides the block for a null or empty list.
 * Otherwise it creates the adapter on the first bind, or hands the new list to the existing
 * adapter on later binds. Tapping an item opens that item's detail page through
 * GoodsDetailLauncher.
 */
package com.obvatec.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.adapter.RecGoodsDetailRecommendAdapter;
import com.obvatec.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.obvatec.shoppingguide.page.detail.model.DetailRecommendHolder;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 描述 相关商品
 */

public class GoodsDetailModule4Recommend extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.linear_goods_detail_recommend_base) LinearLayout linear_goods_detail_recommend_base;
    @Bind(R.id.recycler_goods_detail_recommend) BetterRecyclerView recommendRecycler;

    /**
     * These last for the holder's lifetime; adapter stays null until the first non-empty list
     * arrives.
     */
    private LinearLayoutManager layoutManager;
    private RecGoodsDetailRecommendAdapter adapter;
    private SpaceItemDecoration itemDecoration;

    public GoodsDetailModule4Recommend(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

        layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(layoutManager);
        // The decoration is attached in the constructor, which runs once per holder, so rebinding
        // never adds more spacing.
        itemDecoration = new SpaceItemDecoration(context,10010,5);
        recommendRecycler.removeItemDecoration(itemDecoration);
        recommendRecycler.addItemDecoration(itemDecoration);
    }

    private void bindList(DetailRecommendHolder detailRecommendHolder) {
        List<DetailRecommendBean> recommendBeen = detailRecommendHolder.getRecommends();
        if (null != recommendBeen) {
            if (recommendBeen.size() > 0) {
                linear_goods_detail_recommend_base.setVisibility(View.VISIBLE);
                // Reusing the adapter means the adapter, the click listener and the touch listener
                // are not set again on every bind; only the data changes.
                if(null != adapter){
                    //已有适配器则刷新
                    adapter.setGoods(recommendBeen);
                }else {
                    //没有适配器 初始化
                    adapter = new RecGoodsDetailRecommendAdapter(activity,recommendBeen);
                    // The listener reads the adapter's goods at click time, so after setGoods it
                    // opens the item at that position in the newest list.
                    adapter.setOnItemClickListener(new RecGoodsDetailRecommendAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            intentGoodsDetailBean.setId(adapter.getGoods(position).getId());
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(adapter.getGoods(position).getTitle());
                            GoodsDetailLauncher.open(activity,intentGoodsDetailBean);
                        }
                    });
                    // The adapter and the touch listener are attached only on this first-bind
                    // path, so each is added to the list once.
                    recommendRecycler.setAdapter(adapter);
                    addScrollListener();
                }
            } else {
                linear_goods_detail_recommend_base.setVisibility(View.GONE);
            }
        } else {
            linear_goods_detail_recommend_base.setVisibility(View.GONE);
        }
    }

    /**
     * The visible flag is only logged.
     */
    public void bindItem(DetailRecommendHolder detailRecommendHolder, boolean visible) {
        LogUtil.logDebug("GoodsDetailModule4Recommend--bindItem-visible-->" + visible);
        bindList(detailRecommendHolder);

    }


    public void addScrollListener() {
        // onInterceptTouchEvent returns false, so this listener never takes over touches on the
        // horizontal list, and they reach the list and its items as usual.
        recommendRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
    }
}
