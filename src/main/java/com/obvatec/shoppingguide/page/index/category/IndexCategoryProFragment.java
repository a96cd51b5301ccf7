/*
 * Shows a two-pane category browser: a narrow level-1 list of top categories beside a three-column
 * level-2 grid. For each category the grid holds a header row, an optional banner row and its
 * sub-class cells. Categories are fetched over the API, flattened into both lists and handed to
 * their adapters, and pull-to-refresh fetches them again. Tapping a level-1 entry highlights it
 * and smooth-scrolls the grid to that category, while scrolling the grid by hand works out which
 * header is near the top and highlights the matching level-1 entry. The field level2TargetPosition
 * decides which of these two directions is active, and tapping a grid row dispatches its jump type
 * and value.
 */
package com.obvatec.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.index.category.base.OnItemClickListener;
import com.obvatec.shoppingguide.page.index.category.util.ScreenSize;
import com.obvatec.shoppingguide.page.index.category.util.TextUtil;
import com.obvatec.shoppingguide.page.index.category.adapter.CategoryLevel1Adapter;
import com.obvatec.shoppingguide.page.index.category.adapter.CategoryLevel2Adapter;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.page.index.category.decoration.CategoryIndexDecoration;
import com.obvatec.shoppingguide.page.index.category.manager.TopSnappedLayoutManager;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe : 分类
 */
public class IndexCategoryProFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {

    //一级列表
    @Bind(R.id.ervLevel1)
    RecyclerView mErvLevel1;
    //二级菜单
    @Bind(R.id.swipe_target)
    RecyclerView mErvLevel2;
    //下拉刷新视图
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //适配器
    public CategoryLevel1Adapter level1Adapter;
    public CategoryLevel2Adapter level2Adapter;
    //布局管理
    public LinearLayoutManager level1LayoutManager;
    public TopSnappedLayoutManager level2LayoutManager;

    /**
     * Cut-off height for deciding whether a header still belongs to the previous category. A value
     * of -1 means it has not been measured yet; it is set once to half the grid's height and then
     * kept.
     */
    private float scrollThreshold = -1;

    /**
     * Grid position that a level-1 tap scrolled to. While it differs from defaultPosition, scroll
     * callbacks skip syncing level 1, so the tap-driven scroll does not reselect entries on its
     * way. It is reset to the sentinel when scrolling goes idle or the user starts dragging.
     */
    private int level2TargetPosition;

    /**
     * Level-1 index last highlighted by syncLevel1, so recentering and reselecting happen only
     * when the index changes. It starts at 0.
     */
    private int lastSyncedPosition;

    /**
     * Sentinel meaning no tap-driven scroll is pending. It is kept apart from -1, which the bounds
     * check in scrollLevel2ToCategory treats as no scroll.
     */
    private final int defaultPosition = -1024;

    public IndexCategoryProFragment() {
        level2TargetPosition = defaultPosition;
    }

    private void initData() {

    }

    /**
     * Adapters and layout managers must exist before loadCategories runs, because its success
     * callback writes straight into both adapters.
     */
    private void initCategoryViews() {

        initLevel1();
        initLevel2();

        loadCategories();

    }

    //TODO 初始化一级
    private void initLevel1() {

//        初始化适配器
        level1Adapter = new CategoryLevel1Adapter();//一级适配器
        level1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
//                选中并且滑动到相应分类
                onLevel1Selected(position);
            }
        });
//        初始化布局管理器
        level1LayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        mErvLevel1.setLayoutManager(level1LayoutManager);//设置布局管理器
        mErvLevel1.setAdapter(level1Adapter);
        mErvLevel1.addItemDecoration(new CategoryIndexDecoration(0));
        // The level-1 list takes a quarter of the screen width; initLevel2 gives the refresh
        // layout that holds the grid the other three quarters.
        mErvLevel1.getLayoutParams().width = (int) (ScreenSize.screenWidth * 0.25);
    }

    //TODO 初始化二级
    private void initLevel2() {
        level2Adapter = new CategoryLevel2Adapter();
        level2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onLevel2Clicked(position);
            }
        });
        // Three columns per row, which the span lookup below relies on.
        level2LayoutManager = new TopSnappedLayoutManager(getActivity().getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);//3列列表
        level2LayoutManager.setSnapEnabled(true);
        //每个item所占的列数：头部和banner占满一行
        level2LayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 0 and 2 span all 3 columns, so each header or banner fills its own
                // row; every other type takes one column, so sub-class cells sit three to a row.
                // Example: 5 cells after a header fill one row of three and one of two.
                switch (level2Adapter.getViewType(position)) {
                    case 0:
                    case 2: {
                        return 3;
                    }
                    default:
                        return 1;
                }
            }
        });
        mErvLevel2.setLayoutManager(level2LayoutManager);
        mErvLevel2.setItemViewCacheSize(10);
        mErvLevel2.addItemDecoration(new CategoryIndexDecoration(1));
        mErvLevel2.setAdapter(level2Adapter);//二级数据源
        //滑动时同步一级列表
        mErvLevel2.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both IDLE and DRAGGING end a tap-driven scroll: once the list settles or the
                // user grabs it, manual syncing resumes.
                switch (newState) {
                    //滑动状态
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
//                        IDLE_0:空闲
//                        DRAGGING_1:手指拖动
                        level2TargetPosition = IndexCategoryProFragment.this.defaultPosition;
                        break;
                    }
                }
            }

            //滑动过程中回调
            @Override
            public void onScrolled(RecyclerView recyclerView, int scrollX, int scrollY) {
                // Level 1 is synced only when no tap target is pending, that is for user drags and
                // the fling that follows them, since SETTLING does not set the field again.
                super.onScrolled(recyclerView, scrollX, scrollY);
//                滑动中，而没有点击一级目录产生的目标位置，通常是手滑动
                if (level2TargetPosition == IndexCategoryProFragment.this.defaultPosition) {
//                    同步栏目到一级目录
                    syncLevel1();
                }
            }
        });
        //子视图缓存
        RecyclerView.RecycledViewPool recycledViewPool = mErvLevel2.getRecycledViewPool();
        // Keeps up to 20 detached views of view type 1, the sub-class cells, for reuse.
        recycledViewPool.setMaxRecycledViews(1, 20);

//        设置SwipeToLoadLayout的宽度为手机屏幕的75%
        mSwipeToLoadLayout.getLayoutParams().width = (int) (ScreenSize.screenWidth * 0.75);

    }

    //TODO 请求地址接口
    private void loadCategories() {

        Map<String, Object> params = new HashMap<>();
        // Both parameters are URL-encoded before being packed, together with the activity, into
        // the request body.
        params.put("r", RequestBodyAssembler.urlEncode("home/agg-class"));
        params.put("type", RequestBodyAssembler.urlEncode("0"));

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // adapters may be changed.
        ApiClient.create("http://mapi.example/").getCategoryPro(RequestBodyAssembler.buildRequestBody(params, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // The refresh layout is null-checked because onDestroyView unbinds the
                        // views, and the response can arrive after that.
                        if (mSwipeToLoadLayout != null) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }
                        LogUtil.logDebug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());

                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> list_level1 = responseCategoryPro.getData();//一级目录数据源
                            List<CategoryLevel1> level1List = new ArrayList<>();//一级列表数据源
                            List<CategoryLevel2> level2List = new ArrayList<>();//二级列表数据源
                            // Each top-level entry i adds one level-1 item. In the grid it adds a
                            // header (type 0) if its name is non-empty, a banner (type 2) if its
                            // banner is non-empty, then one type-1 cell per sub-class, all tagged
                            // with parent position i and the parent's cid. Example: A with a
                            // banner and 2 subs, plus B with no banner and 1 sub, gives [A header,
                            // A banner, A1, A2, B header, B1] with parent positions 0,0,0,0,1,1.
                            for (int i = 0; i < list_level1.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = list_level1.get(i);//单个分类
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                level1List.add(categoryLevel1);

                                String header = dataBean.getName();//二级头部
                                if (!TextUtil.isEmpty(header)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(0);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setPic(header);
                                    // Header rows carry jump type 0 and an empty jump value, and a
                                    // tap on one dispatches exactly those.
                                    categoryLevel2.setJump_type(0);
                                    categoryLevel2.setJump_value("");
                                    level2List.add(categoryLevel2);
                                }
                                String banner = dataBean.getBanner();//二级banner
                                if (!TextUtil.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(dataBean.getCid());
                                    categoryLevel2.setItem_type(2);
                                    categoryLevel2.setTitle(dataBean.getName());
                                    categoryLevel2.setPic(banner);
                                    categoryLevel2.setJump_type(dataBean.getJump_type());
                                    categoryLevel2.setJump_value(dataBean.getJump_value());
                                    level2List.add(categoryLevel2);
                                }

                                List<Map<String, String>> levelList = new ArrayList<>();

                                List<ResponseCategoryPro.DataBean.SubClassBean> list_category = dataBean.getSub_class();//二级分类
//                                    二级内容
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : list_category) {

                                    CategoryLevel2 level2 = new CategoryLevel2();
                                    level2.setParentPosition(i);
                                    level2.setC_id(dataBean.getCid());
                                    level2.setItem_type(1);
                                    level2.setTitle(subClassBean.getName());
                                    level2.setPic(subClassBean.getIcon());
                                    level2.setJump_type(subClassBean.getJump_type());
                                    level2.setJump_value(subClassBean.getJump_value());
                                    level2List.add(level2);
                                }

                            }

//                                  给数据
                            showLevel1(level1List);
                            showLevel2(level2List);

                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only stops the refresh indicator and logs; both lists keep
                        // whatever they showed before.
                        if (mSwipeToLoadLayout != null) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }
                        LogUtil.logDebug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.logError("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());

                        throwable.printStackTrace();
                    }
                });

    }

    //TODO 同步一级目录
    private void syncLevel1() {
        // Any exception while syncing is caught and printed, so a bad position does not escape the
        // scroll callback.
        try {
            int topParentPosition = findTopVisibleParentPosition();//寻找一级列表对应的位置
            // -1 means no header was visible, or the header of category 0 sat below the cut-off (0
            // - 1). In that case level 1 is left untouched.
            if (topParentPosition != -1) {
                //判断能否滑动
                if (!mErvLevel2.canScrollVertically(1)) {
                    // When the grid cannot scroll further down, the last level-1 entry is chosen
                    // regardless of which header is visible.
                    topParentPosition = level1Adapter.getLastIndex();
                }
                // First the entry is brought into view if it lies above or below the visible
                // level-1 rows.
                if (level1LayoutManager.findFirstVisibleItemPosition() > topParentPosition) {//一级列表第一个可见item
//                    当一级列表视图上滑超出可见
                    mErvLevel1.smoothScrollToPosition(topParentPosition);
                } else if (level1LayoutManager.findLastVisibleItemPosition() < topParentPosition) {//一级列表最后一个可见item
//                    当一级列表视图下滑超出可见
                    mErvLevel1.smoothScrollToPosition(topParentPosition);
                }

                // Recentering and reselecting happen only when the category changes, not on every
                // scroll step.
                if (lastSyncedPosition != topParentPosition) {
                    scrollLevel1ToPosition(topParentPosition);
                    lastSyncedPosition = topParentPosition;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //TODO 寻找一级列表对应的位置
    private int findTopVisibleParentPosition() {
        // Scans the visible grid positions in order and uses the first header (type 0) it meets.
        int firstVisibleItemPosition = level2LayoutManager.findFirstVisibleItemPosition();//第一个可见item
        int lastVisibleItemPosition = level2LayoutManager.findLastVisibleItemPosition();//最后一个可见item
        // The cut-off is measured on the first call and cached, so later changes in the grid's
        // height do not update it.
        if (scrollThreshold == -1) {
            scrollThreshold = mErvLevel2.getHeight() * 0.5f;
        }
        /**
         * 判断视图可见性
         */
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            Object object = level2Adapter.getItem(i);
//            判断是否为二级列表数据类型
            if (object instanceof CategoryLevel2) {
                CategoryLevel2 level2 = (CategoryLevel2) object;
//                根据标示来获取对应类型的数据
                if (level2.getItem_type() == 0) {
                    // Child views are indexed from the first visible position, so i minus that
                    // position maps the adapter position to its child view.
                    View sectionItem = mErvLevel2.getChildAt(i - firstVisibleItemPosition);//分类头部视图
//                    头部在列表下半部分时，仍属于上一个分类
                    if (sectionItem.getTop() > scrollThreshold) {
                        return level2.getParentPosition() - 1;
                    } else {
                        return level2.getParentPosition();
                    }
                }
            }
        }
        // No header is visible, for instance while one category's cells fill the whole screen.
        return -1;
    }

    //TODO 滑动到相应一级分类
    private void onLevel1Selected(int position) {
        // Level 1 is highlighted first. scrollLevel2ToCategory then sets level2TargetPosition, so
        // the grid scroll that follows does not resync level 1.
        scrollLevel1ToPosition(position);
        scrollLevel2ToCategory(position);
    }

    //TODO 一级列表数据
    private void showLevel1(List<CategoryLevel1> categories) {
        // Replaces the adapter data and redraws the whole list; a refresh therefore discards the
        // previous entries.
        LogUtil.logDebug("IndexCategoryProFragment_invalidateLevel1View---->" + categories.size());
        level1Adapter.setData(categories);
        level1Adapter.notifyDataSetChanged();
    }

    //TODO 点击二级目录——按跳转类型跳转
    private void onLevel2Clicked(int position) {
        // Any grid row, headers and banners included, is turned into a title, jump type and jump
        // value and handed to PushIntentDispatcher with the activity.
        Object object = level2Adapter.getItem(position);
        if (object instanceof CategoryLevel2) {
            CategoryLevel2 level2 = (CategoryLevel2) object;
            IntentDataBean dataBean = new IntentDataBean();
            dataBean.setTitle(level2.getTitle());
            dataBean.setType(level2.getJump_type());
            dataBean.setUrl(level2.getJump_value());
            PushIntentDispatcher.dispatch(dataBean, getActivity());
        }
    }

    //TODO 二级列表数据
    private void showLevel2(List<CategoryLevel2> level2s) {
        // Like showLevel1, replaces the grid's data wholesale and redraws every row.
        LogUtil.logDebug("IndexCategoryProFragment_invalidateLevel2View---->" + level2s.size());
        level2Adapter.setData(level2s);
        level2Adapter.notifyDataSetChanged();
    }

    //TODO 一级列表视图滑动效果（背景滑动）
    private void scrollLevel1ToPosition(int position) {
        try {
            // getChildAt returns null when the entry is not among the attached children, so only
            // those entries are centered; the selection in finally is applied either way, and also
            // after a caught exception.
            View view = mErvLevel1.getChildAt(position - level1LayoutManager.findFirstVisibleItemPosition());
            if (view != null) {
                int top = view.getTop();//上偏移
                // Example: a list height of 800 and an item top of 600 give y = 200, which moves
                // the item's top to 400, the list's middle.
                int y = top - mErvLevel1.getHeight() / 2;//视图中心为滚动到的位置

                mErvLevel1.smoothScrollBy(0, y);//把该项滚动到一级列表中部
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            //更新选中项
            level1Adapter.setSelected(position);
        }
    }

    //TODO 二级列表跟随一级列表滑动
    private void scrollLevel2ToCategory(int position) {
        Object object = level1Adapter.getItem(position);
        if (object instanceof CategoryLevel1) {
            CategoryLevel1 level1 = (CategoryLevel1) object;
            level2TargetPosition = level2Adapter.findPositionById(level1.getC_id());//根据id查找二级分类第一个对应项的位置
            // A negative result scrolls nothing. The field then still differs from
            // defaultPosition, so syncing stays off until the next idle or dragging state.
            if (level2TargetPosition > -1) {
                mErvLevel2.smoothScrollToPosition(level2TargetPosition);//跳转二级列表到该位置
            }
        }
    }



    @Override
    public void initPresenter() {

    }

    //下拉刷新——重新获取数据并填充至视图
    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches; the success and error callbacks both stop the refresh
        // indicator.
        loadCategories();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    //TODO 统计回调
    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page start to StatService under a fixed page name each time the fragment
        // becomes visible.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The matching page end is sent only when the inherited hasShown flag is set.
        if (hasShown) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
        }
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then marks the fragment prepared before
        // lazyLoad runs.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro, container, false);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void afterViewCreated() {
//        SwipeToLoadLayout刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The refresh listener is attached first so pull-to-refresh reaches onRefresh;
        // initCategoryViews then sets up the bound lists and starts the first load.
        initData();
        initCategoryViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields through the ViewBinder, which is why the network
        // callbacks null-check the refresh layout.
        ButterKnife.unbind(IndexCategoryProFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
