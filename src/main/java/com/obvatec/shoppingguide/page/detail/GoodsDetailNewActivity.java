/*
 * Shows a goods detail screen whose views are bound from activity_goods_detail_new and handed,
 * through getters, to a GoodsDetailPresenter that does the page's work. createPresenter builds the
 * presenter from this activity, which holds it only as a StoreGoodsListener, and every later call
 * through that field needs it set first. Title and floating-button clicks, plus onResume and
 * onPause, are passed on to presenter callbacks, while the back key and the back title area close
 * the page. Resume and pause also open and close a Baidu statistics page session under one shared
 * label.
 */
package com.obvatec.shoppingguide.page.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.detail.presenter.GoodsDetailPresenter;
import com.obvatec.shoppingguide.page.detail.presenter.StoreGoodsListener;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.pinniuniu.guide.R;

/**
 * Serves as the DetailPageViews the presenter reads from. Each getter returns one bound field, but
 * the getter names do not follow the field names, so check the mapping here before changing a
 * layout id or a getter.
 */
public class GoodsDetailNewActivity extends BaseActivity implements DetailPageViews
{

    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout  linear_detail_indicator1;
    @Bind(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @Bind(R.id.view_detail_indicator1)
    View view_detail_indicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout  linear_detail_indicator2;
    @Bind(R.id.tv_detail_indicator2)
    TextView tv_detail_indicator2;
    @Bind(R.id.view_detail_indicator2)
    View view_detail_indicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout  linear_detail_indicator3;
    @Bind(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @Bind(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.relative_title_share)
    RelativeLayout relative_title_share;
    @Bind(R.id.view_title_share_bac)
    View view_title_share_bac;
    @Bind(R.id.image_title_share)
    ImageView image_title_share;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;

    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_float_version_switch)
    LinearLayout linear_float_version_switch;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linear_loading;
    @Bind(R.id.relative_have_no_data)
    RelativeLayout relative_have_no_data;
    @Bind(R.id.linear_detail_bottom_share)
    LinearLayout linear_detail_bottom_share;
    @Bind(R.id.linear_detail_bottom_collect)
    LinearLayout linear_detail_bottom_collect;
    @Bind(R.id.img_detail_bottom_collect)
    ImageView img_detail_bottom_collect;
    @Bind(R.id.tv_detail_bottom_collect)
    TextView tv_detail_bottom_collect;
    @Bind(R.id.linear_detail_bottom_coupon_not_start)
    LinearLayout linear_detail_bottom_coupon_not_start;
    @Bind(R.id.tv_detail_bottom_coupon_not_start_remind)
    TextView tv_detail_bottom_coupon_not_start_remind;
    @Bind(R.id.linear_detail_bottom_not_coupon)
    LinearLayout linear_detail_bottom_not_coupon;
    @Bind(R.id.tv_detail_bottom_goods_original_price)
    TextView tv_detail_bottom_goods_original_price;
    @Bind(R.id.linear_detail_bottom_coupon_to_buy)
    LinearLayout linear_detail_bottom_coupon_to_buy;
    @Bind(R.id.tv_detail_bottom_goods_price)
    TextView tv_detail_bottom_goods_price;
    @Bind(R.id.tv_detail_bottom_coupon_remind)
    TextView tv_detail_bottom_coupon_remind;

    /**
     * Assigned only in createPresenter and dereferenced in bindClickListeners, onClick, onPause
     * and onResume, so any of those throws a NullPointerException if it runs before
     * createPresenter.
     */
    private StoreGoodsListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Shared exit path for the back key and the back title area, so both routes leave the page the
     * same way through finish.
     */
    public void closePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_new;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @SuppressLint("NewApi")
    @Override
    public void bindClickListeners(Bundle savedInstanceState) {
        relative_title_back.setOnClickListener(this);
        relative_title_more.setOnClickListener(this);
        relative_title_share.setOnClickListener(this);
        linear_float_version_switch.setOnClickListener(this);
        presenter.onLoadStart();
    }

    @Override
    public void onClick(View view) {
        // Routes by view id. The back area closes the page, more calls onLoadError, share calls
        // onLoadComplete and the version switch calls onRetry. Any other id does nothing.
        switch (view.getId())
        {
            case R.id.relative_title_back:
                closePage();
                break;
            case R.id.relative_title_more:
                presenter.onLoadError();

                break;
            case R.id.relative_title_share:
                presenter.onLoadComplete();
                break;
            case R.id.linear_float_version_switch:
                presenter.onRetry();
                break;
        }

    }

    /**
     * Callers asking for the title text get the bottom bar's price view of the coupon-to-buy
     * block, and getSubtitleText gives that block's coupon reminder.
     */
    @Override
    public TextView getTitleText() {
        return tv_detail_bottom_goods_price;
    }


    @Override
    public TextView getSubtitleText() {
        return tv_detail_bottom_coupon_remind;
    }


    /**
     * getFirstLayout, getSecondLayout and getRelativeLayout hand out the error-reload, loading and
     * no-data containers. getActionButton gives the reload button and getThirdLayout the
     * float-to-top container.
     */
    @Override
    public LinearLayout getFirstLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getSecondLayout() {
        return linear_loading;
    }

    @Override
    public RelativeLayout getRelativeLayout() {
        return relative_have_no_data;
    }

    @Override
    public Button getActionButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getThirdLayout() {
        return linearFloatBtnToTop;
    }


    /**
     * dataHolder is not declared in this class, so subscriptions added through this getter go into
     * that shared CompositeSubscription.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getStatusTracker() {
        return dataHolder;
    }

    /**
     * Exposes pageIntent, which is not declared in this class, rather than calling getIntent.
     */
    @Override
    public Intent getPageIntent() {
        return pageIntent;
    }

    /**
     * The getters from here to getCoverImage expose the title bar: its background and cut line,
     * then the back, more and share buttons, each with its background view and icon.
     */
    @Override
    public LinearLayout getFourthLayout() {
        return linearTitleBac;
    }

    @Override
    public View getDividerView() {
        return viewTitleCutLine;
    }

    @Override
    public View getSeparatorView() {
        return viewTitleLeftBac;
    }

    @Override
    public ImageView getIconImage() {
        return imageTitleLeft;
    }

    @Override
    public View getBottomView() {
        return viewTitleRightBac;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return relative_title_more;
    }

    @Override
    public ImageView getBannerImage() {
        return imageTitleRight;
    }

    @Override
    public RelativeLayout getFooterLayout() {
        return relative_title_share;
    }

    @Override
    public View getMaskView() {
        return view_title_share_bac;
    }

    @Override
    public ImageView getCoverImage() {
        return image_title_share;
    }

    /**
     * The getters from here to getShadowView return the three detail indicators in order, each as
     * its container, its text and its view.
     */
    @Override
    public LinearLayout getContentLayout() {
        return linear_detail_indicator1;
    }

    @Override
    public TextView getCountText() {
        return tv_detail_indicator1;
    }

    @Override
    public View getLineView() {
        return view_detail_indicator1;
    }

    @Override
    public LinearLayout getActionLayout() {
        return linear_detail_indicator2;
    }

    @Override
    public TextView getNoteText() {
        return tv_detail_indicator2;
    }

    @Override
    public View getBorderView() {
        return view_detail_indicator2;
    }

    @Override
    public LinearLayout getExtraLayout() {
        return linear_detail_indicator3;
    }

    @Override
    public TextView getFooterText() {
        return tv_detail_indicator3;
    }

    @Override
    public View getShadowView() {
        return view_detail_indicator3;
    }

    /**
     * Returns this activity, so code holding only the DetailPageViews interface can reach an
     * Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Widens the BetterRecyclerView to plain RecyclerView for callers.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recycler_goods_detail;
    }

    /**
     * The remaining getters expose the bottom bar: the share area, the collect area with its icon
     * and text, the coupon-not-started block with its reminder, the no-coupon block with the
     * original price, and the coupon-to-buy block.
     */
    @Override
    public LinearLayout getBottomLayout() {
        return linear_detail_bottom_share;
    }

    @Override
    public LinearLayout getSideLayout() {
        return linear_detail_bottom_collect;
    }

    @Override
    public ImageView getCoverLayout() {
        return img_detail_bottom_collect;
    }

    @Override
    public TextView getHintText() {
        return tv_detail_bottom_collect;
    }

    @Override
    public LinearLayout getTipLayout() {
        return linear_detail_bottom_coupon_not_start;
    }

    @Override
    public TextView getTipText() {
        return tv_detail_bottom_coupon_not_start_remind;
    }

    @Override
    public LinearLayout getPanelLayout() {
        return linear_detail_bottom_not_coupon;
    }

    @Override
    public TextView getStatusText() {
        return tv_detail_bottom_goods_original_price;
    }

    @Override
    public LinearLayout getStatusLayout() {
        return linear_detail_bottom_coupon_to_buy;
    }

    @Override
    public void createPresenter() {
        // Passes this activity as the view, so the presenter reaches widgets through the getters
        // above.
        presenter = new GoodsDetailPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back key, so the default back handling in super does not
        // also run. Every other key goes to super.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page session that onResume started. The label must match the one in
        // onResume for the two calls to pair.
        StatService.onPageEnd(getApplicationContext(), "新版商品详情页");
        // The presenter learns of the pause through onLoadMore, the counterpart of onRefresh in
        // onResume.
        presenter.onLoadMore();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page session that onPause ends, then notifies the presenter through onRefresh
        // each time the page comes back to the foreground.
        StatService.onPageStart(getApplicationContext(), "新版商品详情页");
        presenter.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
