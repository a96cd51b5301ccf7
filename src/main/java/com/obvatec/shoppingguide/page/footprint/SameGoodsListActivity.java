/*
 * Shows a pull-to-refresh list of similar goods under a fixed title. The activity only binds views
 * and passes them on. A SimilarGoodsPresenter, held through the PageStateListener interface,
 * receives the views through the FootprintLayout getters and is driven by state codes. The first
 * load resets the presenter and sets one code, and only while the list has no adapter. A
 * pull-to-refresh sets another code without a reset. The back control finishes the screen.
 */
package com.obvatec.shoppingguide.page.footprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.obvatec.shoppingguide.page.footprint.presenter.PageStateListener;
import com.obvatec.shoppingguide.page.footprint.presenter.SimilarGoodsPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

/**
 * 内容摘要： 更多相似商品列表
 */
public class SameGoodsListActivity extends BaseActivity implements
        OnRefreshListener, FootprintLayout {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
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

    /**
     * Typed as the PageStateListener interface, so only resetState and setState are called here.
     * It is created in initPresenter and must exist before loadDataIfEmpty or onRefresh run.
     */
    private PageStateListener presenter;
    /**
     * The initial value is replaced in initView before it is shown.
     */
    private String title = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_store_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = "更多相似商品";
        mSwipeToLoadLayout.setOnRefreshListener(this);
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
    }

    @Override
    protected void loadDataIfEmpty() {
        // Runs only while the list has no adapter, so coming back to a filled list does not
        // reload. The reset always comes before the first-load code 70002.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.resetState();
            presenter.setState(70002);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SimilarGoodsPresenter(this);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * These getters hand the presenter views by role. The tip layout is the floating button block,
     * and loading is the counter row. Footer is the error-reload row, and title and subtitle are
     * the current and total counters. Count text is the loading message, content is the loading
     * row, and bottom is the to-top row.
     */
    @Override
    public RelativeLayout getTipLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTitleText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getSubtitleText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public TextView getCountText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getContentLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Refresh sets code 70001 without calling resetState, unlike the first load.
        presenter.setState(70001);
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
