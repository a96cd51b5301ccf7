/*
 * Shows the user's browsing footprint as a vertical pull-to-refresh list, plus a two-column
 * recommendation grid and loading, error and empty-state views. The activity builds the views and
 * layout managers, then hands them to a BrowseGoodsPresenter, which reaches them through the
 * FootprintView getters and drives the loading. The first load runs from loadDataIfEmpty, and only
 * while the list has no adapter. A pull-to-refresh goes through onRefresh with a different load
 * code. A click on back finishes the screen, and a click on the clear row asks the presenter to
 * confirm clearing all entries.
 */
package com.obvatec.shoppingguide.page.footprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.footprint.presenter.BrowseGoodsPresenter;
import com.obvatec.shoppingguide.page.footprint.presenter.BrowsePresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

/**
 * 内容摘要： 我的->我的足迹
 */
public class BrowseGoodsActivity extends BaseActivity implements
        OnRefreshListener, FootprintView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_foot_goods_title)
    TextView tvFootGoodsTitle;
    @Bind(R.id.linear_foot_goods_clear)
    LinearLayout linearFootGoodsClear;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerFootGoods;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tv_fix_width)
    TextView tvFixWidth;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.btn_empty_to_shopping)
    TextView btnEmptyToShopping;
    @Bind(R.id.recycler_empty_recommend)
    RecyclerView recyclerEmptyRecommend;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Created in initPresenter. Every load and the clear-all click go through it, so it must be
     * set before loadDataIfEmpty, onRefresh or onClick run.
     */
    private BrowsePresenter presenter;
    /**
     * Kept as a field so that getLayoutManager gives the presenter the same instance the footprint
     * list uses.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_browse_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //足迹商品列表
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerFootGoods.setLayoutManager(linearLayoutManager);
        recyclerFootGoods.addItemDecoration(new SpaceItemDecoration(this.getApplicationContext(), 10020, 0));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //推荐商品列表
        gridLayoutManager = new GridLayoutManager(BrowseGoodsActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerEmptyRecommend.setLayoutManager(gridLayoutManager);
        recyclerEmptyRecommend.addItemDecoration(new SpaceItemDecoration(this.getApplicationContext(), 10003, 5));
        tvFootGoodsTitle.setText("我的足迹");
        linearLeftBack.setOnClickListener(this);
        linearFootGoodsClear.setOnClickListener(this);
    }

    @Override
    protected void loadDataIfEmpty() {
        // An adapter on the list means data has already been shown, so returning to the screen
        // does not refetch. Only a list without an adapter triggers load code 70002.
        if (recyclerFootGoods.getAdapter() == null) {
            presenter.loadData(70002);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrowseGoodsPresenter(this);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001 instead of the first-load code 70002, which lets the
        // presenter tell the two apart.
        presenter.loadData(70001);
    }

    public void goBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the intent field inherited from BaseActivity.
        return intent;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getHomeTipLayout() {
        return relativeEmptyBase;
    }

    @Override
    public TextView getHomeButton() {
        return btnEmptyToShopping;
    }

    @Override
    public RecyclerView getRecommendRecyclerView() {
        return recyclerEmptyRecommend;
    }

    /**
     * The presenter's content layout is the clear-all row. The empty-text and error-text getters
     * below return the loading message view and the tv_fix_width view. Changing any of these
     * mappings changes what the presenter updates.
     */
    @Override
    public LinearLayout getContentLayout() {
        return linearFootGoodsClear;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerFootGoods;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public TextView getEmptyText() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getErrorText() {
        return tvFixWidth;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void onClick(View v) {
        // Other ids fall through the switch and are ignored; the listeners for both handled ids
        // are set in initView.
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                goBack();
                break;
            case R.id.linear_foot_goods_clear://确认清空
                presenter.confirmClearAll();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume, so that the start and
        // end events pair up.
        StatService.onPageEnd(this.getApplicationContext(), "我的-我的足迹");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this.getApplicationContext(), "我的-我的足迹");
        // Tracked under a shorter name than the StatService page name.
        TrackUtil.trackPage(getApplicationContext(), "足迹");
    }
}
