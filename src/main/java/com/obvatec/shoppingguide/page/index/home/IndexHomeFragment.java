/*
 * Drives the home page: a ViewPager of categories with a tab strip, and a drop-down grid (the pop)
 * that jumps to a category. It also runs a title bar with a search entry and a button that opens
 * BrowseGoodsActivity, a draggable float view and a float button. findViews inflates the layout
 * into static view fields, and ButterKnife fills the @Bind fields. initViews then wires the clicks
 * and asks the TodayPresenter from initPresenter to load its data. Static state lets the activity
 * call handleBackKey, applyPushSelection and refreshList without an instance. onDestroyView clears
 * that state and resets the pending push category.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.home.category.TodayPresenter;
import com.obvatec.shoppingguide.prefs.PushIntentPrefs;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.ui.widget.DragFloatView;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.MyGridView;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 今日新闻页 - Fragment
 */
public class IndexHomeFragment extends BaseChildFragment implements HomeFragmentViews,
        View.OnClickListener {
    /**
     * Holds whether the last applyPushSelection call applied a push; static so it outlives
     * instances, and set to false in onDestroyView.
     */
    public static boolean pushPending = false;

    /**
     * Static so refreshList can reach it without an instance; created in initPresenter and nulled
     * in onDestroyView, which is why refreshList checks for null.
     */
    private static TodayPresenter presenter;

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    private CustomTabLayout tabLayout;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Returns the cut line found in findViews, or null before findViews runs and after
     * onDestroyView clears it.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Reloaded on each toggle; rotateAnim must be non-null before toggleTodayPop calls reset on
     * it, and the deploy click loads it before any toggle.
     */
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    /**
     * 0 while the pop is closed, 1 while it is open; the deploy click reads it to choose between
     * opening and closing.
     */
    private static int popState;
    //  接口声明
    private VisibilityListener visibilityListener;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;

    /**
     * The static views below are assigned in findViews so that static methods and getters can act
     * on the live instance's views.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    private static LinearLayout linearTitleTodayNew;
    private static View viewCutLine;

    /**
     * Returns true when the key counts as handled: a back press with the pop showing closes it and
     * returns true. A back press with no pop showing returns false for the caller to handle. Any
     * other key code also returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop != null && layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * These float-button getters return views assigned in findViews, or null before that and after
     * onDestroyView.
     */
    public static RelativeLayout getFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatToTop() {
        return linearFloatBtnToTop;
    }


    /**
     * Does nothing when no presenter exists, as after onDestroyView.
     */
    public static void refreshList() {
        if (presenter != null) {
            presenter.loadSearchHot();
        }
    }

    public static void applyPushSelection() {
        // Only a created pop layout plus IndexActivity.fromPush lets the switch run.
        pushPending = layoutTodayPop != null && IndexActivity.fromPush;

        if (pushPending) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = TodayPresenter.todayClassifies;
            LogUtil.logDebug("push-todayClassifyList-->" + todayClassifyList.size());
            // Defaults to page 0. The loop keeps the last index whose cid, turned into a string,
            // equals the pushed id. With cids 3, 7, 9 and a pushed id of "7", the pager moves to
            // page 1; with no match it stays on 0.
            int currentPage = 0;

            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String pushMessageCategoryId = PushIntentPrefs.getPushIntentClassify();

                for (int index = 0; index < todayClassifyList.size(); index++) {
                    String cid = "" + todayClassifyList.get(index).getCid();
                    if (cid.equals(pushMessageCategoryId)) {
                        currentPage = index;
                    }
                }
            }

            LogUtil.logDebug("push-currentPage-->" + currentPage);

            // Clearing the flag makes later calls return early until fromPush is set again.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }

    }

    private void selectPage(int pos) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(pos, true);
    }


    /**
     * Called each time the pop opens, it rebuilds the pager adapter through the presenter and
     * re-registers the grid listener. A tap on grid item n then selects pager page n and hides the
     * float button.
     */
    private void setupGridItemClick() {
        presenter.setupPagerAdapter();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * After the i.a call, closes the pop and then lets the presenter open the search page.
     */
    private void onSearchClick() {
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.openSearchPage();
    }

    /**
     * After the i.a call, closes the pop and starts BrowseGoodsActivity from the host activity.
     */
    private void onFootClick() {
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores the tag in the arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opening rotates the arrow 0 to 180 and shows the layout with the grid's show animation.
     * Closing runs only while the layout is shown, rotating 180 to 360 and playing the grid's
     * dismiss animation. Needs rotateAnim and the static views to be non-null.
     */
    private static void toggleTodayPop(boolean popOn) {
        if (popOn) {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils
                    .loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(rotateAnim);
            popAnim = AnimationUtils
                    .loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnim);
            popDismissAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_layout_dismiss);

            // The layout is hidden only when the grid's dismiss animation ends, so it stays on
            // screen while the grid animates out; the label goes as the animation starts.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Drops to 0 at once, before the animation ends, so a deploy click during the dismiss
            // takes the open branch.
            popState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Replaces the static presenter, so refreshList always uses the one from the newest instance.
     */
    @Override
    public void initPresenter() {
        presenter = new TodayPresenter(this);
    }

    @Override
    protected void onLazyInit() {

    }

    /**
     * After the i.b and TrackUtil calls, tells the visibility listener, if one is set, that the
     * page is shown.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_首页");
        TrackUtil.trackPage(getContext(), "首页");

        LogUtil.logDebug("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * The listener is told first; the i.d call runs only when the inherited analyticsStarted flag
     * is set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        if (analyticsStarted) {
            i.d();
            LogUtil.logDebug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.logDebug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }


    /**
     * Uses both the static views from findViews and the bound fields, and calls the presenter, so
     * findViews, binding and initPresenter must all have run first.
     */
    @Override
    protected void initViews() {
        //  动态导入Layout
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        //  初始化TabLayout
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        // The tab strip's scroll offset is the negated result of DisplayUtil.dpToPx(28.0).
        int offset = -DisplayUtil.dpToPx(28.0);
        tabLayout.setScrollOffset(offset);

        presenter.loadAppConfig();
        presenter.loadSearchHot();
        presenter.loadTabs();
        presenter.loadAdPopularize();

        //  设置标题搜索点击
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // The pop starts closed, so the first deploy click opens it.
        popState = 0;

        // init pop layout
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading rotateAnim here also makes sure toggleTodayPop finds it non-null.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);

                // 0 rebuilds the grid handling and opens the pop; 1 closes it and makes the pager
                // non-focusable.
                if (popState == 0) {
                    setupGridItemClick();
                    toggleTodayPop(true);
                } else if (popState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //  设置Pager滚动设置
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 belongs to the separate pick label, so it gets one color when that page
                // is selected and another for every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }

            }
        });


        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start and shows page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigning the static views here points every static accessor at this instance's
        // layout.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Fragment getSupportFragmentManager() {
        // Returns the fragment itself, which HomeFragmentViews types as Fragment.
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Only the instance whose rootView still holds the static viewPager clears the statics. An
        // older instance destroyed after a newer one's findViews leaves the newer views and
        // presenter in place.
        if (viewPager == rootView.findViewById(R.id.viewpager)) {
            presenter = null;
            viewPager = null;
            layoutTodayPop = null;
            imgTodayDeploy = null;
            gridTodayDeployPop = null;
            tvTodayChoseType = null;
            viewPopClose = null;
            tvFloatBtnNumCurrent = null;
            tvFloatBtnNumTotal = null;
            linearFloatBtnNum = null;
            linearFloatBtnToTop = null;
            relativeFloatBtn = null;
            linearTitleTodayNew = null;
            viewCutLine = null;
        }

        // 重置推送
        PushIntentPrefs.setPushIntentClassify("-1");
        // Together with the push category reset, this runs on every destroy, whichever branch ran
        // above.
        pushPending = false;

        LogUtil.logDebug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar views registered in initViews reach this; other ids are ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
            default:
                break;
        }
    }
}
