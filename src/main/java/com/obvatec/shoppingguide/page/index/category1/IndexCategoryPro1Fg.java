/*
 * Shows a two-pane category browser: a vertical tab strip of top-level categories linked to a
 * vertical pager whose pages each hold one category's title row, optional banner and sub-category
 * items. The base class's lazyLoad first fills the search box from TodayPresenter's hot words. If
 * the pager has no adapter yet, it then requests the category tree on an io thread and builds the
 * tab and page data on the main thread. The views, activity and pager adapter live in static
 * fields set in initView and cleared in onDestroyView, so the static setTabs and
 * setCategoryContent work only between those calls. A failed request shows a reload panel whose
 * button repeats the request.
 */
package com.obvatec.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.page.index.category.util.DensityUtil;
import com.obvatec.shoppingguide.page.index.category.util.TextUtil;
import com.obvatec.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.obvatec.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.obvatec.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.obvatec.shoppingguide.page.index.home.category.TodayPresenter;
import com.obvatec.shoppingguide.page.search.GoodsSearchProActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener
        , OnRefreshListener {

    /**
     * Attaches an empty argument Bundle; nothing is passed in through it.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * These four fields are static, so they are shared by every instance: a later instance's
     * initView overwrites them, and onDestroyView clears them only while they still point at this
     * instance's pager.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static FragmentActivity activity;
    static CategoryLevel2FgAdapter adapter;
    /**
     * Chosen in setSearchKeywordText and read again by the search box click handler, which may
     * replace it with a default entry.
     */
    Goods_Search_Hot_New hotSearch;



    /**
     * 搜索框赋值
     */
    private void setSearchKeywordText() {

        // Skips the work when the ButterKnife-bound view is not set, which is the case before
        // binding and after unbinding.
        if (tvSearch != null) {

            List<Goods_Search_Hot_New> hotSearchList = TodayPresenter.searchHotWords;
            LogUtil.logDebug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());

            // Starts from an empty entry so getName below has an object even when no word matches;
            // the loop keeps the last entry whose assign is 1, e.g. with assign values 0, 1, 1 the
            // third entry wins.
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {

                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String name = hotSearch.getName();
            // A null or empty name falls back to a fixed default label.
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * 初始化绑定事件
     */
    private void bindTabListeners() {
        // Tab selection moves the pager, and the page listener below moves the tab, so the two
        // stay in step whichever one the user touches.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 加载分类,网络请求分类数据并设置标签数据,设置基础数据到内容List
     */
    private void loadCategories() {
        //显示加载视图控件,隐藏内容控件
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE hides the content while keeping it in the layout, until the response swaps it
        // back in.
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // An adapter with an empty list is installed before the request starts, so lazyLoad's
        // null-adapter check sees an adapter and does not start a second request; the pages arrive
        // later through setCategoryContent.
        List<CategoryLevel2Base> categories = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categories);
        viewPager.setAdapter(adapter);
        // Pages are separated by an 80dp gap drawn in white.
        viewPager.setPageMargin(DisplayUtil.dpToPx(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);

        //网络请求
        Map<String, Object> params = new HashMap<>();
        // Each parameter value is URL-encoded on its own before the map is assembled into the
        // request body with the activity.
        params.put("r", RequestBodyAssembler.urlEncode("home/agg-class"));
        params.put("type", RequestBodyAssembler.urlEncode("0"));
        // The call runs on an io thread and its callbacks run on the Android main thread, so both
        // handlers may touch views directly.
        ApiClient.create("http://mapi.shopping.example/")
                .getCategoryPro(RequestBodyAssembler.buildRequestBody(params, getActivity()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 hands over an Object, which is cast to the expected
                        // response type.
                        ResponseCategoryPro responseCategoryPro = (ResponseCategoryPro) o;
                        LogUtil.logDebug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> categoryList = responseCategoryPro.getData();

                            //L1分类列表
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<>();

                            //L2二级分类数据集合
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();

                            //L2三级数据集合
                            List<CategoryLevel2> l2List;
                            // Each top-level entry at index i yields one tab model and one page
                            // model in the same order, so tab i and page i match; i is also stored
                            // as parentPosition on every row of that page.
                            for (int i = 0; i < categoryList.size(); i++) {
                                ResponseCategoryPro.DataBean categoryBean = categoryList.get(i);

                                //设置分类顶部标题
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(categoryBean.getCid());
                                categoryLevel1.setTitle(categoryBean.getName());
                                categoryLevel1s.add(categoryLevel1);

                                //构建L2基础数据实体
                                String tabTitle = categoryBean.getName();
                                CategoryLevel2Base categoryLevelBase = new CategoryLevel2Base();
                                l2List = new ArrayList<>();

                                //判断title
                                if (!TextUtil.isEmpty(tabTitle)) {

                                    categoryLevelBase.setC_id(categoryBean.getCid());
                                    categoryLevelBase.setC_name(tabTitle);

                                    //L2 的第一位是title
                                    CategoryLevel2 l2title = new CategoryLevel2();
                                    l2title.setParentPosition(i);
                                    l2title.setC_id(categoryBean.getCid());
                                    l2title.setItem_type(4);
                                    l2title.setTitle(categoryBean.getName());
                                    l2title.setJump_type(categoryBean.getJump_type());
                                    l2title.setJump_value(categoryBean.getJump_value());
                                    l2List.add(l2title);
                                }

                                //判断banner图片
                                String bannerPic = categoryBean.getBanner();
                                if (!TextUtil.isEmpty(bannerPic)) {
                                    //L2 的第二位是banner
                                    CategoryLevel2 l2banner = new CategoryLevel2();
                                    l2banner.setParentPosition(i);
                                    l2banner.setC_id(categoryBean.getCid());
                                    l2banner.setItem_type(2);
                                    l2banner.setTitle(categoryBean.getName());
                                    l2banner.setPic(bannerPic);
                                    l2banner.setJump_type(categoryBean.getJump_type());
                                    l2banner.setJump_value(categoryBean.getJump_value());

                                    l2List.add(l2banner);
                                }

                                //判断item
                                List<CategoryLevel2> mList = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassList = categoryBean.getSub_class();
                                for (ResponseCategoryPro.DataBean.SubClassBean sub_class : subClassList) {
                                    CategoryLevel2 l2Item = new CategoryLevel2();
                                    l2Item.setParentPosition(i);
                                    // Sub-class rows carry the parent's cid, but their own name,
                                    // icon and jump fields.
                                    l2Item.setC_id(categoryBean.getCid());
                                    l2Item.setItem_type(1);
                                    l2Item.setTitle(sub_class.getName());
                                    l2Item.setPic(sub_class.getIcon());
                                    l2Item.setJump_type(sub_class.getJump_type());
                                    l2Item.setJump_value(sub_class.getJump_value());

                                    l2List.add(l2Item);
                                }

                                //将三级数据设置到二级实体
                                categoryLevelBase.setCategoryLevel2(l2List);

                                //add到二级数据集中
                                categoryLevel2BaseList.add(categoryLevelBase);
                            }

                            // Loading is swapped for content before the tabs and pages are filled
                            // in.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            //设置标签
                            setTabs(categoryLevel1s);
                            //设置分类内容
                            setCategoryContent(categoryLevel2BaseList);
                        } else {
                            showErrorView();
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // Any error from the request shows the reload panel and is logged; the
                        // loading view is hidden there too.
                        Throwable throwable = (Throwable) o;
                        showErrorView();
                        LogUtil.logDebug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.logError("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * A null linearErrorReload means ButterKnife has unbound the views, so nothing is shown then.
     * Each call sets a new click listener on the reload button, replacing the previous one, and
     * that listener reruns the full load.
     */
    private void showErrorView() {

        //判断linearErrorReload是否为空,表示fragment是否已被回收
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 设置TabLayout
     */
    public static void setTabs(List<CategoryLevel1> categoryLevel1List) {
        // Uses a fixed 45dp tab height and a fresh adapter that replaces any earlier tabs; it
        // needs tabLayout and activity to be set, which holds only between initView and
        // onDestroyView.
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryLevel1Adapter tabAdapter = new CategoryLevel1Adapter(activity, categoryLevel1List);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns false only for the back key and true for every other key code; the event itself is
     * not inspected.
     */
    public static boolean shouldConsumeKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //返回键
            return false;
        } else {  //其他按键
            return true;
        }
    }

    /**
     * 设置分类内容
     */
    public static void setCategoryContent(List<CategoryLevel2Base> l2List) {
        // The adapter is null after onDestroyView has cleared it, and the data is dropped then.
        if (adapter != null) {
            adapter.setData(l2List);
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void onStartLoad() {
        super.onStartLoad();
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 懒加载,设置热门搜索文字、加载一级分类数据
     */
    @Override
    protected void lazyLoad() {
        // Both base-class flags must be true. initView calls this right after setting
        // isViewCreated, so a fragment that is not yet visible returns here until it is.
        if (!isVisible || !isViewCreated) {
            return;
        }

        setSearchKeywordText();

        try {
            // An existing adapter means a load has already started, so coming back to the fragment
            // does not fetch again; exceptions raised here, such as from a cleared static pager,
            // are only logged.
            if (viewPager.getAdapter() == null) {
                //网络请求分类数据
                loadCategories();
            }
        } catch (Exception e) {
            LogUtil.logError("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * 页面统计
     */
    @Override
    protected void onResumeStat() {
        // Both statistics services get the same page name at start; the page end below is sent
        // only when isStatStarted is set.
        super.onResumeStat();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        AnalyticsAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        if (isStatStarted) {
            try {
                // getActivity may be null once detached; the catch keeps a failure here from
                // reaching the pause path.
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                AnalyticsAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 填充视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化监听器,设置搜索框点击事件并绑定标签与分页联动
     */
    @Override
    protected void initListeners() {
        // Opens the search page and passes hotSearch as a serializable extra. When it has no
        // usable name, a default entry with type 0 and assign 1 is built, stored back in the field
        // and reused by later clicks.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);

                Bundle bundle = new Bundle();
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.logDebug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch
                        .getDescribe());
                LogUtil.logDebug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });

        // Tab and pager listeners need the static views, which initView sets before the base class
        // calls this.
        bindTabListeners();

    }

    /**
     * 初始化视图,绑定控件
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载视图
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        // ButterKnife fills the annotated fields; the static tab layout and pager are looked up by
        // hand because ButterKnife binds instance fields.
        ButterKnife.bind(this, rootView);

        //绑定相关控件
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);

        activity = getActivity();

        // The flag must be set before lazyLoad, or its guard would return at once.
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 销毁视图,解绑butterknife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Static state is cleared only if the static pager still belongs to this fragment's root
        // view, so a newer instance's views are left in place.
        if (viewPager == rootView.findViewById(R.id.vertical_viewpager_category_level1)) {
            tabLayout = null;
            viewPager = null;
            activity = null;
            adapter = null;
        }
    }

    /**
     * 刷新---重新加载网络数据--加载分类
     */
    @Override
    public void onRefresh() {
        // A refresh reruns the full load, which installs a new empty adapter before the request
        // and fills it when the response arrives.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
