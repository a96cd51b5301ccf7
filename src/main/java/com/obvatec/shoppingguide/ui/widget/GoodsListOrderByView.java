/*
 * A horizontal bar of four sort tabs for a goods list: overall, newest, sales and price. initView
 * inflates the layout into this LinearLayout, looks up the tabs and binds their click handlers.
 * Each click recolours the tabs, reports an analytics event, and calls the listener only when the
 * sort key held in orderTag changes. The price tab alternates between ascending "price" and
 * descending "price-down", storing the next direction in its view tag. selectTab sets a tab from
 * outside, for example to restore a saved order, and updates orderTag without notifying the
 * listener.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

/**
 * 商品列表排序View
 */

public class GoodsListOrderByView extends LinearLayout {

    /** 默认排序类型：综合排序 */
    private String orderTag = "average";
    /**
     * Kept for the colour lookups and analytics calls made by the click handlers.
     */
    private Context context;

    private LinearLayout
            averageTab,//综合排序
            latestTab,//新品排序
            sellTab,//销量排序
            priceTab; //价格排序

    private TextView
            averageText,
            latestText,
            sellText,
            priceText;

    private ImageView priceIcon;

    /**
     * Receives the new sort key, which is one of "average", "latest", "sell", "price" or
     * "price-down".
     */
    public interface OnOrderByChangeListener {
        /** 排序类型改变回调 */
        void onOrderChanged(String order);
    }

    /**
     * Holds a single callback and is null until setListener is called; clicks still recolour the
     * tabs while it is null, but nobody is notified.
     */
    private OnOrderByChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout as children, so the returned view is
        // this view and the lookups below search inside it.
        View view = mInflater.inflate(R.layout.layout_order_by_view, this);

        averageTab = (LinearLayout) view.findViewById(R.id.linear_order_by_average);
        latestTab = (LinearLayout) view.findViewById(R.id.linear_order_by_latest);
        sellTab = (LinearLayout) view.findViewById(R.id.linear_order_by_sell);
        priceTab = (LinearLayout) view.findViewById(R.id.linear_order_by_price);

        averageText = (TextView) view.findViewById(R.id.tv_order_by_average);
        latestText = (TextView) view.findViewById(R.id.tv_order_by_latest);
        sellText = (TextView) view.findViewById(R.id.tv_order_by_sell);
        priceText = (TextView) view.findViewById(R.id.tv_order_by_price);

        priceIcon = (ImageView) view.findViewById(R.id.img_order_by_price);
        // This must run after the lookups, because binding uses the tab fields.
        setupListeners();
    }


    //综合排序
    private void bindAverageClick() {
        averageTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recolouring and the analytics event happen on every click, even when this tab is
                // already selected.
                setTabAverageSelected(false);
                // orderTag is compared before it is reassigned, so a repeat click on the selected
                // tab does not fire the listener.
                if (!orderTag.equals("average") && listener != null) {
                    listener.onOrderChanged("average");
                }
                orderTag = "average";
            }
        });
    }

    //新品排序
    private void bindLatestClick() {
        latestTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setTabLatestSelected(false);
                if (!orderTag.equals("latest") && listener != null) {
                    listener.onOrderChanged("latest");
                }
                orderTag = "latest";
            }
        });
    }

    //销量排序
    private void bindSellClick() {
        sellTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setTabSellSelected(false);
                if (!orderTag.equals("sell") && listener != null) {
                    listener.onOrderChanged("sell");
                }
                orderTag = "sell";
            }
        });
    }

    //价格排序
    private void bindPriceClick() {
        // The tag holds the direction the next click will select: "price" means ascending and
        // "price-down" means descending.
        priceTab.setTag("price");
        priceTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String tabTag = "price";
                // If the tag were cleared, the click falls back to ascending.
                if (priceTab.getTag() != null){
                    tabTag = (String) priceTab.getTag();
                }

                LogUtil.logDebug("GoodsListOrderByView_onClick--tabTag-->" + priceTab.getTag().toString());
                // First click: the tag is "price", so ascending is selected and "price-down" is
                // stored. Second click: descending is selected and "price" is stored again, so
                // clicks alternate.
                if (tabTag.equals("price")){//点击后：升序
                    setTabPriceUpSelected(false);
                    if (!orderTag.equals("price") && listener != null) {
                        listener.onOrderChanged("price");
                        // This event is sent only when the order changes, on top of the one
                        // already sent by setTabPriceUpSelected.
                        AnalyticsAgent.onEvent(context, "tab_order_by_view", "price_up");
                    }
                    orderTag = "price";

                }else {//price_down 点击后：降序
                    setTabPriceDownSelected(false);
                    if (!orderTag.equals("price-down") && listener != null) {
                        listener.onOrderChanged("price-down");
                        AnalyticsAgent.onEvent(context, "tab_order_by_view", "price_down");
                    }
                    orderTag = "price-down";

                }
            }
        });
    }

    /**
     * Highlights only the price text and dims the other three; both price selections use it.
     */
    private void resetTextColors(){
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));

    }

    /**
     * 选中综合排序标签
     * @param fromClick 为true时不上报统计
     */
    private void setTabAverageSelected(boolean fromClick){
        // Resetting the tag makes the next price click start from ascending.
        priceTab.setTag("price");

        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);

        if (!fromClick)
            AnalyticsAgent.onEvent(context,"tab_order_by","average");
    }

    /**
     * 选中新品排序标签
     * @param fromClick 为true时不上报统计
     */
    private void setTabLatestSelected(boolean fromClick){
        priceTab.setTag("price");

        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);

        if (!fromClick)
            AnalyticsAgent.onEvent(context,"tab_order_by","latest");
    }

    /**
     * 选中价格降序排序标签
     * @param fromClick 为true时不上报统计
     */
    private void setTabPriceDownSelected(boolean fromClick){
        // The tag goes back to "price", so the next price click selects ascending.
        resetTextColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_down);
        priceTab.setTag("price");

        if (!fromClick)
            AnalyticsAgent.onEvent(context,"tab_order_by","price_down");
    }

    /**
     * 选中价格升序排序标签
     * @param fromClick 为true时不上报统计
     */
    private void setTabPriceUpSelected(boolean fromClick){
        resetTextColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_up);
        // The next price click will select descending.
        priceTab.setTag("price-down");

        if (!fromClick)
            AnalyticsAgent.onEvent(context,"tab_order_by","price_up");
    }

    /**
     * 选中销量排序标签
     * @param fromClick 为true时不上报统计
     */
    private void setTabSellSelected(boolean fromClick){
        priceTab.setTag("price");

        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);

        if (!fromClick)
            AnalyticsAgent.onEvent(context,"tab_order_by","sell");
    }
    /**
     * 为排序标签设置监听事件
     */
    public void setupListeners() {
        // Calling this again replaces every tab's click handler and resets the price tag to
        // "price".
        bindAverageClick();
        bindLatestClick();
        bindSellClick();
        bindPriceClick();
    }

    /** 设置排序变化回调监听 */
    public void setListener(OnOrderByChangeListener listener) {
        // Replaces any previous listener; passing null stops notifications.
        this.listener = listener;
    }

    /**
     * 根据orderTag选中相应的标签
     * @param fromClick 为true时不上报统计
     */
    public void selectTab(boolean fromClick,String orderTag){
        // orderTag must be non-null. A value that matches no branch changes nothing, and unlike a
        // click, no branch notifies the listener.
        if (orderTag.equals("average")){//综合排序
            this.setTabAverageSelected(fromClick);
            this.orderTag = "average";
        }else if (orderTag.equals("latest")){//新品排序
            this.setTabLatestSelected(fromClick);
            this.orderTag = "latest";
        }else if (orderTag.equals("sell")){//销量排序
            this.setTabSellSelected(fromClick);
            this.orderTag = "sell";
        }else if (orderTag.equals("price")){//价格升序
            // Selecting ascending also stores "price-down" as the next direction, so a later click
            // on price goes to descending.
            this.setTabPriceUpSelected(fromClick);
            this.orderTag = "price";
        }else if (orderTag.equals("price-down")){//价格降序

            this.setTabPriceDownSelected(fromClick);
            this.orderTag = "price-down";
        }
    }

    /** 获取当前排序方式 */
    public String getOrderTag() {
        // Holds only the five keys listed on OnOrderByChangeListener.
        return orderTag;
    }
}
