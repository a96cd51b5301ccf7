/*
 * Shows a refreshable goods list screen whose title and page name come from the launching intent,
 * and hands all list logic to a GoodsListPresenter. The activity implements GoodsListView, so the
 * presenter reaches the RecyclerView, swipe container, floating buttons, error and loading views
 * through its getters. It also implements OnRefreshListener, so a pull-to-refresh calls back into
 * the presenter. The first load asks the presenter for refresh(70002) and later pulls ask for
 * refresh(70001). The presenter alone interprets those codes.
 */
package com.obvatec.shoppingguide.page.list;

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
import com.obvatec.shoppingguide.page.list.presenter.GoodsListPresenter;
import com.obvatec.shoppingguide.page.list.presenter.ListPresenter;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

public class APIGoodsListActivity extends BaseActivity implements OnRefreshListener, GoodsListView {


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
     * The default text is replaced in initView by the intent's "intent_title" extra.
     */
    private String title = "Title";

    /**
     * Created in initPresenter. initData and onRefresh call it without a null check, so
     * initPresenter must run before them.
     */
    private ListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the GoodsListView, which gives the presenter access to the
        // getters below.
        presenter = new GoodsListPresenter(this);

    }

    @Override
    protected void initData() {
        // The load runs only while the list has no adapter. A repeat initData call after the
        // presenter has set one therefore does not restart the list.
        if (recyclerGoodsList.getAdapter() == null) {
            // init comes before the first refresh so the presenter is prepared before any data is
            // requested.
            presenter.init();
            presenter.refresh(70002);
        }
    }

    @Override
    protected void initPageName() {
        // If the "intent_tag" extra is absent, getStringExtra returns null and string
        // concatenation yields "_null".
        pageName = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void onClick(View v) {
        // Only the back container has a handler. Clicks on any other view that uses this listener
        // are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the title from the inherited intent field, so that field must be set before
        // initView runs.
        title = intent.getStringExtra("intent_title");

        // Registering here makes a pull on the swipe container call onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        linearRightBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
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
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return linearFloatBtnToTop;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    // pull-to-refresh callback
    @Override
    public void onRefresh() {
        // A pull uses code 70001, while the first load in initData uses 70002.
        presenter.refresh(70001);
    }
}
