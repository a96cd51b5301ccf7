/*
 * Shows a pull-to-refresh list of a store's goods, with its title taken from the launching intent,
 * and hands the loading to a StoreGoodsPresenterImpl. initView needs the bound views to wire the
 * title, refresh listener and back button, and loadData needs the presenter made in initPresenter.
 * The presenter reaches the list, float-button, error and loading views through the
 * StoreGoodsListView getters, which return the fields filled by the companion view binder.
 */
package com.obvatec.shoppingguide.page.detail;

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
import com.obvatec.shoppingguide.page.detail.presenter.StoreGoodsPresenter;
import com.obvatec.shoppingguide.page.detail.presenter.StoreGoodsPresenterImpl;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.pinniuniu.guide.R;

public class StoreGoodsListActivity extends BaseActivity implements OnRefreshListener,
        StoreGoodsListView {
    /**
     * Created in initPresenter and used by loadData and onRefresh, so it must exist before either
     * of them runs.
     */
    private StoreGoodsPresenter presenter;
    /*标题文字控件*/
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * Placeholder value that initView replaces with the intent_title extra before showing it.
     */
    private String title = "Title";
    /*返回控件*/
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    /*商品列表列表控件*/
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /*悬浮按钮布局*/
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
    /*错误提示布局上组件*/
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /*错误提示布局*/
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /*加载布局*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /*加载布局上组件*/
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout returned here must hold every id bound in this class, because binding requires
     * each one of them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_store_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent is inherited from BaseActivity; the extra read here is shown in the title view
        // below.
        this.title = intent.getStringExtra("intent_title");
        //下拉刷新控制组件监听事件
        getSwipeToLoadLayout().setOnRefreshListener(this);
        //返回
        linearRightBack.setOnClickListener(this);
        //初始化标题
        tvGoodsListTitle.setText(title);
    }

    /**
     * The activity passes itself as the StoreGoodsListView, so the presenter reads and changes
     * this screen's views through the getters below.
     */
    @Override
    public void initPresenter() {
        presenter = new StoreGoodsPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // The adapter check makes the fetch run only while the list has no adapter yet, so once
        // one is attached, later loadData calls do nothing. setUp runs before the first loadPage
        // call.
        if (recyclerGoodsList.getAdapter() == null) {
            //初始化数据
            presenter.setUp();
            // The first load passes 70002, while a pull-to-refresh passes 70001.
            presenter.loadPage(70002);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNum() {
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

    /**
     * SwipeToLoadLayout calls this when the user pulls down, through the listener set in initView.
     * It reloads without the adapter check that loadData applies.
     */
    @Override
    public void onRefresh() {
        presenter.loadPage(70001);
    }

    @Override
    protected void initTag() {
        // The tag is an underscore followed by the intent_tag extra, so "shoes" gives "_shoes",
        // and with no such extra string concatenation yields "_null".
        this.pageTag =  "_"+intent.getStringExtra("intent_tag");
    }

    @Override
    public void onClick(View view) {
        // Only the back layout is handled, and it closes the screen; clicks from any other view
        // that reach this listener do nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }
}
