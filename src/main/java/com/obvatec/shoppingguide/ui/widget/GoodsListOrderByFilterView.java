/*
 * A horizontal sort-and-filter bar for a goods list, paired with a slide-out filter drawer. The
 * tab row (average, latest, sell, price, filter) is wired up at construction; each sort click
 * recolours the tabs, logs an analytics event and notifies the OrderByChangeListener only when the
 * sort key actually changes. The drawer side only works after setupDrawer has supplied the
 * Activity, DrawerLayout and FilterDao. Filter choices are written to the FilterDao as they are
 * made, mirrored in priceRange, sourceList and propertyList, and serialised to a JSON string. When
 * the drawer closes, that string is compared with the one taken on open to decide whether to call
 * the FilterChangeListener.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.adapter.FilterPropertyAdapter;
import com.obvatec.shoppingguide.adapter.FilterSourceAdapter;
import com.obvatec.shoppingguide.biz.api.FilterDao;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.obvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.obvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 排序及筛选
 */
public class GoodsListOrderByFilterView extends LinearLayout {

    /**
     * Kept from whichever constructor ran; used for inflation, the grid adapters and every colour
     * lookup.
     */
    private Context context;


    //主界面
    private LinearLayout averageLayout;
    private LinearLayout latestLayout;
    private LinearLayout sellLayout;
    private LinearLayout priceLayout;
    private LinearLayout filterLayout;
    private TextView averageText;
    private TextView latestText;
    private TextView sellText;
    private TextView priceText;
    private TextView filterText;
    private ImageView priceImage;
    private ImageView filterImage;
    private OrderByChangeListener orderByListener;

    private Activity activity;

    //侧滑筛选页面
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle = null;


    private EditText priceLowEdit;
    private EditText priceHighEdit;

    private GridView sourceGrid;
    private GridView propertyGrid;
    private LinearLayout sourceContainer;
    private LinearLayout propertyContainer;
    private FilterSourceAdapter sourceAdapter;
    private FilterPropertyAdapter propertyAdapter;

    private TextView resetText;
    private TextView confirmText;

    private FilterDao filterStore;
    /**
     * In-memory copy of the stored price range; bindFilterData replaces it from the store, and
     * saveLocalPriceRange updates it so that getFilterPara sees the latest input.
     */
    private Filter_Price_Rang priceRange = new Filter_Price_Rang();
    /**
     * Rows from filterStore.getSources, replaced on each bindFilterData; the grid click handlers
     * change these objects and the store together so both stay in step.
     */
    private List<Filter_Goods_Source> sourceList = new ArrayList<Filter_Goods_Source>();
    private List<Filter_Goods_Property> propertyList = new ArrayList<Filter_Goods_Property>();

    /**
     * Current sort key, one of "average", "latest", "sell", "price" or "price-down"; click
     * handlers compare against it to decide whether the listener must be told.
     */
    private String orderTag = "average";
    /**
     * Filter JSON last applied through setTabFilterChanged, or defaultFilterPara when nothing
     * differs from the defaults.
     */
    private String appliedFilterPara = "";
    /**
     * Snapshot of the filter JSON taken when the drawer finishes opening, compared on close to
     * detect a change.
     */
    private String tempFilterPara = "";
    /**
     * JSON for the all-cleared filter state, rebuilt by every resetFilterData; any other JSON
     * counts as an active filter.
     */
    private String defaultFilterPara = "";


    public GoodsListOrderByFilterView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates the bar and binds only the tab-row views; the drawer fields stay null until
     * bindViews runs, so the filter tab must not be tapped before setupDrawer.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout directly under this LinearLayout,
        // so the returned view is this view itself.
        View view = layoutInflater.inflate(R.layout.layout_order_by_view_search, this);
        averageLayout = (LinearLayout) view.findViewById(R.id.linear_order_by_average);
        latestLayout = (LinearLayout) view.findViewById(R.id.linear_order_by_latest);
        sellLayout = (LinearLayout) view.findViewById(R.id.linear_order_by_sell);
        priceLayout = (LinearLayout) view.findViewById(R.id.linear_order_by_price);
        filterLayout = (LinearLayout) view.findViewById(R.id.linear_order_by_filter);
        averageText = (TextView) view.findViewById(R.id.tv_order_by_average);
        latestText = (TextView) view.findViewById(R.id.tv_order_by_latest);
        sellText = (TextView) view.findViewById(R.id.tv_order_by_sell);
        priceText = (TextView) view.findViewById(R.id.tv_order_by_price);
        filterText = (TextView) view.findViewById(R.id.tv_order_by_filter);
        priceImage = (ImageView) view.findViewById(R.id.img_order_by_price);
        filterImage = (ImageView) view.findViewById(R.id.img_order_by_filter);
        bindAllListeners();
    }

    /**
     * Rewrites the store to the default filter set, then reloads it into the UI and records the
     * resulting JSON as the default; requires filterStore and the drawer views to be set.
     */
    private void resetFilterData() {
        //清空数据
        filterStore.deleteAll();
        Filter_Price_Rang filterPriceRang = new Filter_Price_Rang();
        filterPriceRang.setPrice_low("");
        filterPriceRang.setPrice_high("");
        filterStore.insertPriceRange(filterPriceRang);

        List<Filter_Goods_Source> sourceList = new ArrayList<Filter_Goods_Source>();
        Filter_Goods_Source source1 = new Filter_Goods_Source();
        source1.setSrc_name("tian_mao");
        source1.setSrc_name_ch("天猫");
        source1.setSrc_value(0);
        sourceList.add(source1);

        Filter_Goods_Source source2 = new Filter_Goods_Source();
        source2.setSrc_name("jin_pai_mai_jia");
        source2.setSrc_name_ch("金牌卖家");
        source2.setSrc_value(0);
        sourceList.add(source2);

        filterStore.insertSources(sourceList);

        List<Filter_Goods_Property> propertyList = new ArrayList<Filter_Goods_Property>();
        Filter_Goods_Property property1 = new Filter_Goods_Property();
        property1.setPro_name("miao_sha");
        property1.setPro_name_ch("秒杀");
        property1.setPro_value(0);
        propertyList.add(property1);

        Filter_Goods_Property property2 = new Filter_Goods_Property();
        property2.setPro_name("yun_fei_xian");
        property2.setPro_name_ch("运费险");
        property2.setPro_value(0);
        propertyList.add(property2);

        Filter_Goods_Property property3 = new Filter_Goods_Property();
        property3.setPro_name("hai_tao");
        property3.setPro_name_ch("海淘");
        property3.setPro_value(0);
        propertyList.add(property3);

        Filter_Goods_Property property4 = new Filter_Goods_Property();
        property4.setPro_name("shi_pin");
        property4.setPro_name_ch("视频");
        property4.setPro_value(0);
        propertyList.add(property4);

        filterStore.insertProperties(propertyList);

        // The widgets are reloaded from the store rather than from the local lists, so the fields
        // and the store agree before the default JSON is taken.
        bindFilterData();
        // Must run after bindFilterData so that it serialises the freshly stored defaults; for
        // example, it yields price_low and price_high as empty strings and every source and
        // property key at 0.
        defaultFilterPara = getFilterPara();

    }

    /**
     * Reloads the price range, sources and properties from filterStore, pushes them into the two
     * EditTexts and fresh grid adapters, and sizes each grid container to fit its items.
     */
    private void bindFilterData() {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) sourceContainer
                .getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) propertyContainer
                .getLayoutParams();

        //赋值
        priceRange = filterStore.getPriceRange();
        sourceList = filterStore.getSources();
        propertyList = filterStore.getProperties();


        // A null range from the store leaves the price fields holding their previous text.
        if (priceRange != null) {
            LogUtil.logDebug("GoodsListOrderByFilterView_setFilterData--filterPriceRang-->" + priceRange
                    .getPrice_low() + "-" + priceRange.getPrice_high());
            priceLowEdit.setText(priceRange.getPrice_low());
            priceHighEdit.setText(priceRange.getPrice_high());

        }

        if (sourceList != null) {
            LogUtil.logDebug("GoodsListOrderByFilterView_setFilterData--sourceList-size->" +
                    sourceList.size());
            sourceAdapter = new FilterSourceAdapter(context, sourceList);
            sourceGrid.setAdapter(sourceAdapter);
            sourceAdapter.notifyDataSetChanged();

            // Height grows by 47 dp for each half of the item count, as passed through
            // NumUtil.ceil; for example, 4 properties give 4/2 = 2.0, and 2 × 47 = 94 dp before
            // dpToPx converts it to pixels. Two sources give 47 dp.
            layoutParams1.height = DisplayUtil.dpToPx(NumUtil.ceil((double) sourceList.size() /
                    2) * 47.0);
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            sourceContainer.setLayoutParams(layoutParams1);

            bindGridClickListeners();
        }

        if (propertyList != null) {
            LogUtil.logDebug("GoodsListOrderByFilterView_setFilterData--propertyList-size->");
            propertyAdapter = new FilterPropertyAdapter(context, propertyList);
            propertyGrid.setAdapter(propertyAdapter);
            propertyAdapter.notifyDataSetChanged();

            layoutParams2.height = DisplayUtil.dpToPx(NumUtil.ceil((double) propertyList.size() / 2)
                    * 47.0);
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            propertyContainer.setLayoutParams(layoutParams2);

            bindGridClickListeners();
        }
    }

    /**
     * Installs the tap handlers for both grids; they read the sourceList and propertyList fields
     * at click time, so the lists loaded by the latest bindFilterData are the ones used.
     */
    private void bindGridClickListeners() {
        sourceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap flips the source between 0 and 1 in memory and in the store, matched by
                // src_name, so the choice survives the drawer being reopened and reloaded.
                if (sourceList.get(position).getSrc_value() == 0) {
                    sourceList.get(position).setSrc_value(1);

                    String whereClause1 = "src_name='" + sourceList.get(position).getSrc_name() + "'";
                    ContentValues values1 = new ContentValues();
                    values1.put("src_value", 1);
                    filterStore.updateSource(values1, whereClause1);

                } else {
                    sourceList.get(position).setSrc_value(0);

                    String whereClause2 = "src_name='" + sourceList.get(position).getSrc_name() + "'";
                    ContentValues values2 = new ContentValues();
                    values2.put("src_value", 0);
                    filterStore.updateSource(values2, whereClause2);
                }

                // only one source may be selected at a time
                for (int i = 0; i < sourceList.size(); i++) {
                    if (i != position) {
                        sourceList.get(i).setSrc_value(0);

                        String whereClause2 = "src_name='" + sourceList.get(i).getSrc_name() + "'";
                        ContentValues values2 = new ContentValues();
                        values2.put("src_value", 0);
                        filterStore.updateSource(values2, whereClause2);
                    }
                }

                // Hands the changed list back so the grid redraws the new selection states.
                sourceAdapter.setSources(sourceList);//刷新界面

            }
        });

        // Unlike sources, properties toggle independently, so any number of them can be 1 at once.
        propertyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Value 0 becomes 1 and anything else becomes 0, both in the list item and in the
                // row whose pro_name matches.
                if (propertyList.get(position).getPro_value() == 0) {

                    propertyList.get(position).setPro_value(1);
                    String whereClause1 = "pro_name='" + propertyList.get(position).getPro_name() + "'";
                    ContentValues values1 = new ContentValues();
                    values1.put("pro_value", 1);
                    filterStore.updateProperty(values1, whereClause1);

                } else {
                    propertyList.get(position).setPro_value(0);
                    String whereClause2 = "pro_name='" + propertyList.get(position).getPro_name() + "'";
                    ContentValues values2 = new ContentValues();
                    values2.put("pro_value", 0);
                    filterStore.updateProperty(values2, whereClause2);

                }

                propertyAdapter.setProperties(propertyList);//刷新界面

            }
        });

    }

    /**
     * Reads both price fields and stores them both in priceRange and as a fresh single row in
     * filterStore.
     */
    private void saveLocalPriceRange() {
        String edt1 = priceLowEdit.getText().toString();
        String edt2 = priceHighEdit.getText().toString();
        priceRange.setPrice_low(edt1);
        priceRange.setPrice_high(edt2);
        Filter_Price_Rang filterPriceRang = new Filter_Price_Rang();
        if (edt1 != null && edt2 != null) {
            LogUtil.logDebug("GoodsListOrderByFilterView_updateLocalPriceRangFilterData--edt1-->" +
                    edt1);
            LogUtil.logDebug("GoodsListOrderByFilterView_updateLocalPriceRangFilterData--edt2-->" +
                    edt2);
            // When both bounds are filled they are parsed as whole numbers and put in order; for
            // example, low "500" and high "100" are stored as low "100" and high "500". parseInt
            // expects plain integer text.
            if(!edt1.equals("") && !edt2.equals("")) {
                int pri1 = Integer.parseInt(edt1);
                int pri2 = Integer.parseInt(edt2);
                String priceLow = "" + Math.min(pri1, pri2);
                String priceHigh = "" + Math.max(pri1, pri2);
                filterPriceRang.setPrice_low(priceLow);
                filterPriceRang.setPrice_high(priceHigh);
                priceRange.setPrice_low(priceLow);
                priceRange.setPrice_high(priceHigh);
                AnalyticsAgent.onEvent(activity, "filter_search_price_rang", priceLow + "-"
                        + priceHigh);
            } else {
                // With only one bound filled, the text is kept exactly as typed. priceRange
                // already holds it from the lines above.
                filterPriceRang.setPrice_low(edt1);
                filterPriceRang.setPrice_high(edt2);
                // Clearing both fields is only logged; an analytics event is sent only when at
                // least one bound is present.
                if(edt1.equals("") && edt2.equals("")) {
                    LogUtil.logDebug("GoodsListOrderByFilterView_updateLocalPriceRangFilterData" +
                            "--null-->" + edt1 + "-" + edt2);
                } else {
                    AnalyticsAgent.onEvent(activity, "filter_search_price_rang", edt1 + "-" + edt2);
                }
            }

        }

        // Delete-then-insert keeps a single price range row in the store.
        filterStore.deletePriceRange();
        filterStore.insertPriceRange(filterPriceRang);

    }


    /**
     * Builds the filter JSON from the in-memory state: price_low and price_high first, then one
     * key per src_name and per pro_name with its 0 or 1 value, in list order. Equal states
     * therefore give equal strings, which the default and open/close comparisons depend on.
     */
    private String getFilterPara() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price_low", priceRange.getPrice_low());
        jsonObject.addProperty("price_high", priceRange.getPrice_high());
        for (int i = 0; i < sourceList.size(); i++) {
            jsonObject.addProperty(sourceList.get(i).getSrc_name(), Integer.valueOf(sourceList.get(i)
                    .getSrc_value()));

            // Each call also sends one analytics event for every selected source and property, so
            // each call that sees selected items records them again.
            if (sourceList.get(i).getSrc_value() == 1) {
                AnalyticsAgent.onEvent(activity, "filter_search_goods_source", sourceList.get(i)
                        .getSrc_name_ch());
            }

        }
        for (int j = 0; j < propertyList.size(); j++) {
            jsonObject.addProperty(propertyList.get(j).getPro_name(), Integer.valueOf(propertyList.get(j)
                    .getPro_value()));

            if (propertyList.get(j).getPro_value() == 1) {
                AnalyticsAgent.onEvent(activity, "filter_search_goods_pro", propertyList.get(j)
                        .getPro_name_ch());
            }

        }
        // Serialising the JsonObject through Gson yields the compact string form used in every
        // comparison.
        String filterParaStr = new Gson().toJson(jsonObject);//json格式的筛选参数
        return filterParaStr;
    }

    /**
     * The tab is recoloured and analytics is sent on every tap, but the listener only hears about
     * a switch from another sort key.
     */
    private void bindLatestClick() {
        latestLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabLatestSelected(false);

                // A repeated tap on the active tab is a no-op for the listener.
                if (!orderTag.equals("latest")) {
                    if (orderByListener != null) {
                        orderByListener.onOrderByChanged("latest");
                    }
                }
                orderTag = "latest";

            }
        });
    }

    private void bindSellClick() {
        sellLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSellSelected(false);

                if (!orderTag.equals("sell")) {
                    if (orderByListener != null) {
                        orderByListener.onOrderByChanged("sell");
                    }
                }
                orderTag = "sell";
            }
        });
    }

    /**
     * The price tab cycles through a two-state tag. Tag "price" means the next tap selects
     * ascending and sets the tag to "price-down"; tag "price-down" means the next tap selects
     * descending and sets the tag back to "price". Tapping any other sort tab restores "price".
     */
    private void bindPriceClick() {
        priceLayout.setTag("price");// 设置默认排序方式
        priceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /*切换顺序排序图标*/
                String tabTag;
                if (priceLayout.getTag() != null) {
                    tabTag = (String) priceLayout.getTag();
                } else {
                    tabTag = "price";// 设置默认排序方式
                }
                LogUtil.logDebug("GoodsListOrderByFilterView_setOnTabPriceClick_onClick--tabTag-->"
                        +priceLayout.getTag().toString());

                // Example: starting from average, the first tap reports "price" and the second
                // reports "price-down". After a trip to another tab, the next price tap starts
                // again at "price".
                if (tabTag.equals("price")) {
                    setTabPriceUpSelected(false);

                    if (!orderTag.equals("price")) {
                        if (orderByListener != null) {
                            orderByListener.onOrderByChanged("price");
                        }
                    }
                    orderTag = "price";
                } else {
                    setTabPriceDownSelected(false);

                    if (!orderTag.equals("price-down")) {
                        if (orderByListener != null) {
                            orderByListener.onOrderByChanged("price-down");
                        }
                    }
                    orderTag = "price-down";
                }
            }
        });
    }

    /**
     * Despite its name, this highlights the price label and dims average, latest and sell; the
     * filter label is left as it is.
     */
    private void resetTabTextColors() {
        averageText.setTextColor(context.getResources().getColor(R.color
                .color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));

    }

    /**
     * The drawer is normally locked closed, so this tap is the only path that unlocks and opens
     * it. onDrawerClosed locks it again.
     */
    private void bindFilterClick() {
        filterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //开放筛选
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Reloading from the store just before opening makes the drawer show the persisted
                // selection, including price text saved on the last close.
                bindFilterData();
                drawerLayout.openDrawer(Gravity.END);
                AnalyticsAgent.onEvent(activity, "tab_order_by", "filter");
            }
        });
    }

    /**
     * Highlights the average label, restores the neutral price icon and the "price" tag, and sends
     * analytics unless called for the initial setup.
     */
    private void setTabAverageSelected(boolean isInitFirst) {
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        priceImage.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceLayout.setTag("price");// 重置排序方式
        // Programmatic selection passes true so that restoring a default tab is not recorded as a
        // user choice.
        if(!isInitFirst) {
            AnalyticsAgent.onEvent(activity, "tab_order_by", "average");
        }
    }

    private void setTabLatestSelected(boolean isInitFirst) {
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        priceImage.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceLayout.setTag("price");// 重置排序方式
        if(!isInitFirst) {
            AnalyticsAgent.onEvent(activity, "tab_order_by", "latest");
        }
    }

    /**
     * Marks ascending price and arms the tag so the next price tap selects descending.
     */
    private void setTabPriceUpSelected(boolean isInitFirst) {
        resetTabTextColors();

        priceImage.setBackgroundResource(R.drawable.icon_order_tab_up);
        priceLayout.setTag("price-down");// 重置排序方式
        if(!isInitFirst) {
            AnalyticsAgent.onEvent(activity, "tab_order_by", "price_up");
        }
    }

    /**
     * Marks descending price and rearms the tag so the next price tap returns to ascending.
     */
    private void setTabPriceDownSelected(boolean isInitFirst) {
        resetTabTextColors();

        priceImage.setBackgroundResource(R.drawable.icon_order_tab_down);
        priceLayout.setTag("price");// 重置排序方式
        if(!isInitFirst) {
            AnalyticsAgent.onEvent(activity, "tab_order_by", "price_down");
        }
    }

    /**
     * Same pattern as the latest tab, with the sell label enabled.
     */
    private void setTabSellSelected(boolean isInitFirst) {
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        priceImage.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceLayout.setTag("price");// 重置排序方式
        if(!isInitFirst) {
            AnalyticsAgent.onEvent(activity, "tab_order_by", "sell");
        }
    }


    /**
     * 重置筛选栏 初始化
     */
    public void resetView() {
        //关闭筛选项
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //恢复默认的排序tab
        selectOrderBy(true, "average");
        //重置筛选页
        resetFilterData();
        // A null argument forces the unfiltered look and sets appliedFilterPara to the default
        // JSON just rebuilt by resetFilterData.
        setTabFilterChanged(null);
    }


    /**
     * 初始化排序筛选栏
     */
    public void setupDrawer(Activity activity, DrawerLayout layout, FilterDao filterDao) {
        // The store must be assigned before bindViews, because bindViews immediately calls
        // resetFilterData, which writes through filterStore.
        drawerLayout = layout;
        this.activity = activity;
        filterStore = filterDao;

        bindViews(drawerLayout);//绑定页面数据与控件

        //默认进入时禁止滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The toggle doubles as the drawer listener. Opening snapshots the filter JSON, and
        // closing saves the price input, updates the filter tab and decides whether to notify.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.filter_open, R
                .string.filter_close) {
            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                KeyboardUtil.toggleKeyboard(priceLowEdit, 0);

                // Snapshot taken after bindFilterData has reloaded the lists, so it reflects
                // exactly what the user sees when the drawer opens.
                tempFilterPara = getFilterPara();
                LogUtil.logDebug("GoodsListOrderByFilterView_onDrawerOpened--filterParaStrTemp-->"
                        + tempFilterPara);
            }

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                KeyboardUtil.toggleKeyboard(priceLowEdit, 0);

                // Must precede getFilterPara, because it moves the typed and reordered bounds into
                // priceRange, which the JSON is built from.
                saveLocalPriceRange();
                setTabFilterChanged(getFilterPara());

                LogUtil.logDebug("GoodsListOrderByFilterView_onDrawerClosed--filterParaStr-->"
                        + appliedFilterPara);
                // Notifies only when the close-time state differs from the open-time snapshot. For
                // example, opening and closing without changes gives equal strings and no call;
                // selecting one source gives a differing string and one call.
                if ((filterChangeListener != null) && (!appliedFilterPara.equals(tempFilterPara))) {
                    filterChangeListener.onFilterChanged(getFilterPara());
                }

                //禁用滑动
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }
        };

        // Registering the toggle as the DrawerLayout listener is what makes onDrawerOpened and
        // onDrawerClosed run.
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);

    }


    /**
     * Looks up the filter widgets inside the drawer, loads the default filter state into them, and
     * wires the reset and confirm buttons; needs filterStore already assigned.
     */
    public void bindViews(DrawerLayout drawerLayout) {
        priceLowEdit = (EditText) drawerLayout.findViewById(R.id.edt_filter_price_low);
        priceHighEdit = (EditText) drawerLayout.findViewById(R.id.edt_filter_price_high);
        sourceContainer = (LinearLayout) drawerLayout.findViewById(R.id.linear_grid_goods_from_base);
        propertyContainer = (LinearLayout) drawerLayout.findViewById(R.id.linear_grid_goods_property_base);
        sourceGrid = (GridView) drawerLayout.findViewById(R.id.grid_filter_goods_from);
        propertyGrid = (GridView) drawerLayout.findViewById(R.id.grid_filter_goods_prop);
        resetText = (TextView) drawerLayout.findViewById(R.id.tv_filter_reset);
        confirmText =(TextView) drawerLayout.findViewById(R.id.tv_filter_set);
        // Each binding starts from cleared filters, overwriting whatever the store held before.
        resetFilterData();

        resetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset rewrites the store and widgets immediately; the change is reported only
                // when the drawer later closes.
                resetFilterData();
            }
        });

        confirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the drawer triggers onDrawerClosed above, which is where the filter is
                // actually applied.
                GoodsListOrderByFilterView.this.drawerLayout.closeDrawers();//关闭
            }
        });

    }

    /**
     * Receives the filter JSON after a drawer close in which the filter state changed; it may stay
     * null, in which case nothing is reported.
     */
    private FilterChangeListener filterChangeListener;


    public void setFilterChangeListener(FilterChangeListener listener) {
        filterChangeListener = listener;
    }

    public void setOrderByChangeListener(OrderByChangeListener listener) {
        orderByListener = listener;
    }

    /**
     * The argument is the JSON string built by getFilterPara.
     */
    public interface FilterChangeListener {
        void onFilterChanged(String filterPara);
    }

    /**
     * The argument is one of the sort keys also stored in orderTag.
     */
    public interface OrderByChangeListener {
        void onOrderByChanged(String orderByPara);
    }

    /**
     * 排序方式的改变
     *
     */
    public void selectOrderBy(boolean firstInit, String orderByPara) {
        // Unrecognised keys match no branch, so the tabs and orderTag stay unchanged. The listener
        // is never called from here, unlike from the tab clicks.
        if (orderByPara.equals("average")) {
            setTabAverageSelected(firstInit);
            orderTag = "average";
        } else if (orderByPara.equals("latest")) {
            setTabLatestSelected(firstInit);
            orderTag = "latest";
        } else if (orderByPara.equals("sell")) {
            setTabSellSelected(firstInit);
            orderTag = "sell";
        } else if (orderByPara.equals("price")) {
            setTabPriceUpSelected(firstInit);
            orderTag = "price";
        } else if (orderByPara.equals("price-down")) {
            setTabPriceDownSelected(firstInit);
            orderTag = "price-down";
        }

    }

    /**
     * 绑定所有监听
     */
    public void bindAllListeners() {
        // Only the tab-row listeners are set here; the drawer buttons are wired in bindViews.
        bindAverageClick();
        bindLatestClick();
        bindSellClick();
        bindPriceClick();
        bindFilterClick();
    }


    /**
     * Returns the sort key last set by a tab click or by selectOrderBy.
     */
    public String getOrderTag() {
        return orderTag;
    }

    /**
     * Decides whether the filter tab looks active and records which JSON counts as applied. A null
     * string or the default JSON shows it as inactive.
     */
    public void setTabFilterChanged(String filterPara) {
        // A plain string comparison is enough because getFilterPara writes keys in a fixed order
        // for the same lists.
        if (filterPara != null && !filterPara.equals(defaultFilterPara)) {
            appliedFilterPara = filterPara;
            filterText.setTextColor(context.getResources().getColor(R.color
                    .color_new_top_tab_enabled));
            filterImage.setBackgroundResource(R.drawable.icon_order_tab_filter_selected);
        } else {
            appliedFilterPara = defaultFilterPara;
            filterText.setTextColor(context.getResources().getColor(R.color
                    .color_new_top_tab_disabled));
            filterImage.setBackgroundResource(R.drawable.icon_order_tab_filter_normal);
        }
    }


    /**
     * Same pattern as the other sort tabs: recolour, then notify only on an actual change to
     * "average".
     */
    private void bindAverageClick() {
        averageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabAverageSelected(false);

                if (!orderTag.equals("average")) {
                    if (orderByListener != null) {
                        orderByListener.onOrderByChanged("average");
                    }
                }
                orderTag = "average";

            }
        });

    }

}
