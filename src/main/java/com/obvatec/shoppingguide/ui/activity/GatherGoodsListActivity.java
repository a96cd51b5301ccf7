/*
 * Shows a two-column grid of goods for one launch intent, with pull-to-refresh, a floating number
 * display and back-to-top control, an order-by bar, and loading and error-reload panels. The
 * activity only builds and holds the views. GoodsListPresenter, created in createPresenter, drives
 * loading and reaches the views through the GoodsOrderView getters. initView reads the intent's
 * title and type and wires the grid, decoration and listeners. initData asks the presenter to
 * reset and load unless the list already has an adapter. Pull-to-refresh and the back control come
 * back through onRefresh and onClick.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.obvatec.shoppingguide.forecast.presenter.GoodsListPresenter;
import com.obvatec.shoppingguide.forecast.presenter.contract.IGoodsListPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.GoodsOrderView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

public class GatherGoodsListActivity extends BaseActivity implements
        OnRefreshListener, GoodsOrderView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;

    @Bind(R.id.order_view_goods_list)
    GoodsListOrderByView orderByView;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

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

    /**
     * Defaults used only until initView overwrites them from the launch intent; type falls back to
     * 3 when the intent has no intent_type extra.
     */
    private String title = "Title";
    private int type = 3;

    private IGoodsListPresenter presenter;

    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTag() {
        // String concatenation turns a missing intent_tag extra into the tag "_null" instead of
        // failing.
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void createPresenter() {
        presenter = new GoodsListPresenter(this);
    }

    @Override
    protected void initData() {
        // A list that already has an adapter keeps its items, so the reset and the initial page
        // request run only when no adapter has been set yet.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.onPageReset();
            presenter.onPageSelected(70002);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when intent_title is absent, and that null is what setText
        // receives below.
        title = intent.getStringExtra("intent_title");
        type = intent.getIntExtra("intent_type", 3);

        // Kept in a field so the presenter can read the same manager back through
        // getLayoutManager.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getApplicationContext(), 10004, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Clicks on the back container arrive in onClick below with the id linear_left_back.
        linearRightBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public SpaceItemDecoration getHeaderDecoration() {
        return null;
    }

    @Override
    public SpaceItemDecoration getFooterDecoration() {
        return null;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTitleView() {
        return tvLoadingMessage;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.onPageSelected(70001);
    }
}
