/*
 * Shows a pull-to-refresh goods list whose title comes from the launch intent, and hands all
 * loading to a NineAltLoader created as a NineNewGoodsListPresenter. The activity supplies its
 * layout id, sets up the title, refresh listener and back click in initViews, and gives its bound
 * views to the presenter through the NineNewHostView getters. The presenter's state changes come
 * from this class: 70002 on the first load and 70001 on a pull refresh. presenter stays null until
 * createPresenter runs, and both loadDataOnStart and onRefresh dereference it.
 */
package com.obvatec.shoppingguide.page.index.nine;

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
import com.obvatec.shoppingguide.page.index.nine.loader.NineAltLoader;
import com.obvatec.shoppingguide.page.index.nine.loader.NineNewGoodsListPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

public class NineGatherGoodsListActivity extends BaseActivity
        implements OnRefreshListener, NineNewHostView {

    @Bind(R.id.tv_goods_list_title) TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back) LinearLayout linearRightBack;

    @Bind(R.id.swipe_target) RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    //悬浮按钮相关
    @Bind(R.id.relative_float_btn) RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num) LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current) TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total) TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top) LinearLayout linearFloatBtnToTop;

    //无数据提醒
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading) LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message) TextView tvLoadingMessage;

    /**
     * The default is always replaced in initViews, even with null when the launch intent has no
     * title extra.
     */
    private String title = "Title";

    /**
     * Only NineAltLoader's interface is used here; createPresenter supplies the concrete instance
     * with this activity as its host.
     */
    private NineAltLoader presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // intent is an inherited field; getStringExtra returns null when no "intent_title" extra
        // was put.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity is the click listener, and onClick tells sources apart by view id.
        linearRightBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
    }

    @Override
    public void createPresenter() {
        presenter = new NineNewGoodsListPresenter(this);
    }

    @Override
    protected void loadDataOnStart() {
        // Loading only starts while the list has no adapter, so once an adapter is set, later
        // calls keep the items already shown.
        if (recyclerGoodsList.getAdapter() == null) {
            // reset comes first, then state 70002 is requested, and the order is kept on every
            // first load.
            presenter.reset();
            presenter.setState(70002);
        }
    }

    @Override
    protected void initPageTag() {
        // For an "intent_tag" extra of "shoes" the tag becomes "_shoes"; with no extra, string
        // concatenation gives "_null".
        tag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeRefresh() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getListView() {
        return recyclerGoodsList;
    }

    /**
     * Host roles are filled by views whose ids differ from the role names. The empty panel is the
     * floating-button container, the header panel is the to-top container, the content panel is
     * the number container, and the title and subtitle texts are the current and total counters.
     */
    @Override
    public RelativeLayout getEmptyPanel() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getHeaderPanel() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getContentPanel() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTitleText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getSubtitleText() {
        return tvFloatBtnNumTotal;
    }

    /**
     * The footer panel is the error-reload container, and the footer text below is the loading
     * message.
     */
    @Override
    public LinearLayout getFooterPanel() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingPanel() {
        return linearLoading;
    }

    @Override
    public TextView getFooterText() {
        return tvLoadingMessage;
    }

    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh requests state 70001 without calling reset, unlike the first load.
        presenter.setState(70001);
    }

}
