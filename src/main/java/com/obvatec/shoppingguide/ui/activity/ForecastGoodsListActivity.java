/*
 * Shows a two-column grid of goods with pull-to-refresh, plus a recommendation grid that does not
 * scroll, along with error, loading and empty views; all data work goes to a
 * ForecastGoodsListPresenter. ButterKnife fills the view fields, initViews sets up the grids and
 * listeners, and initPresenter creates the presenter with this activity as its view. As a
 * GoodsListView, the activity hands the presenter its views, the goods layout manager and its
 * intent, and several getters return views whose names differ from the getter. Refresh and
 * first-load requests both go to the presenter's onIndexChanged, each with its own code.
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
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.forecast.presenter.ForecastGoodsListPresenter;
import com.obvatec.shoppingguide.callback.IndexListener;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.GoodsListView;
import com.obvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

/**
 * Implements OnRefreshListener so that mSwipeToLoadLayout, registered in initViews, calls
 * onRefresh on this activity.
 */
public class ForecastGoodsListActivity extends BaseActivity implements OnRefreshListener, GoodsListView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    /**
     * Bound from linear_left_back despite the field name; initViews makes it the back control,
     * which closes the activity through onClick.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;

    @Bind(R.id.order_view_goods_list)
    GoodsListOrderByView orderByView;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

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

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.tv_empty_reminder)
    TextView tvEmptyReminder;
    @Bind(R.id.tv_empty_reminder_sub)
    TextView tvEmptyReminderSub;
    @Bind(R.id.linear_empty_recommend_top)
    LinearLayout linearEmptyRecommendTop;
    /**
     * Declared as TextView although the id names a button; getTitleView returns it.
     */
    @Bind(R.id.btn_empty_to_shopping1)
    TextView btn_empty_to_shopping1;
    @Bind(R.id.linear_empty_recommend_tag)
    LinearLayout linearEmptyRecommendTag;
    @Bind(R.id.recycler_empty_recommend)
    RecyclerView recyclerEmptyRecommend;

    /**
     * Kept in a field so getGoodsLayoutManager can return it; recommendLayoutManager is only ever
     * set on the recommendation grid.
     */
    private GridLayoutManager goodsLayoutManager;
    private GridLayoutManager recommendLayoutManager;

    /**
     * initViews overwrites this default with the "intent_title" extra, and getStringExtra returns
     * null when that extra is missing, so the default does not survive in that case either.
     */
    private String title = "Title";

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");

        goodsLayoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(goodsLayoutManager);

        // The decoration is created inline and not stored, which is why getListItemDecoration
        // cannot hand it out.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getApplicationContext(),
                10004, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Overriding canScrollVertically to return false keeps the recommendation grid from
        // scrolling vertically on its own.
        recommendLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerEmptyRecommend.setLayoutManager(recommendLayoutManager);
        recyclerEmptyRecommend.addItemDecoration(new SpaceItemDecoration(getApplicationContext(),
                10003, 5));

        tvGoodsListTitle.setText(title);
        // Passing this routes the tap to onClick, whose switch matches linear_left_back, the id
        // this field was bound from.
        linearRightBack.setOnClickListener(this);
    }

    /**
     * Null until initPresenter runs; onRefresh and loadDataIfEmpty call it without a check, so
     * both must only be reached after initPresenter.
     */
    private IndexListener presenter;

    @Override
    public void initPresenter() {
        presenter = new ForecastGoodsListPresenter(this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, while the initial load in loadDataIfEmpty passes 70002.
        presenter.onIndexChanged(70001);
    }

    @Override
    public void onClick(View view) {
        // Only linear_left_back is handled; a click from any other view registered with this
        // listener matches no case and does nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                close();
                break;
        }
    }

    //关闭
    public void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void loadDataIfEmpty() {
        // The request is made only while the goods grid has no adapter; once any adapter is
        // attached, later calls do nothing.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.onIndexChanged(70002);
        }
    }

    @Override
    protected void onEmptyHook() {

    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public GridLayoutManager getGoodsLayoutManager() {
        return goodsLayoutManager;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns the loading container linearLoading, so callers of getFilterLayout operate on the
     * loading view.
     */
    @Override
    public LinearLayout getFilterLayout() {
        return linearLoading;
    }

    /**
     * Returns the loading message text, tvLoadingMessage.
     */
    @Override
    public TextView getSortText() {
        return tvLoadingMessage;
    }

    /**
     * Callers always receive null here, and the same holds for getRecommendItemDecoration.
     */
    @Override
    public SpaceItemDecoration getListItemDecoration() {
        return null;
    }

    @Override
    public SpaceItemDecoration getRecommendItemDecoration() {
        return null;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return relativeEmptyBase;
    }

    @Override
    public TextView getTitleView() {
        // Returns the empty-state view btn_empty_to_shopping1, not tvGoodsListTitle.
        return btn_empty_to_shopping1;
    }

    @Override
    public TextView getCountView() {
        // Returns tvEmptyReminder; tvEmptyReminderSub is not exposed through any getter.
        return tvEmptyReminder;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerEmptyRecommend;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd receives the same page label as onPageStart in onResume, so each resume is
        // matched by the pause that follows it.
        StatService.onPageEnd(getApplicationContext(), "上线预告");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(getApplicationContext(), "上线预告");
    }
}
