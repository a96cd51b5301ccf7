/*
 * Shows the goods list for one category: newInstance stores the category id and title in the
 * arguments, and createFragmentView reads them back into fields. initViews sets up a vertical
 * list, marks the fragment prepared and calls lazyLoad, which starts the first load only once the
 * fragment is both visible and prepared. Visibility callbacks switch load more on and off, and a
 * swipe refresh calls retryLoad. The float button, to-top and count views come from
 * DiscountActivity's static fields rather than this fragment's own layout.
 */
package com.obvatec.shoppingguide.page.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.obvatec.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

/**
 * Discount goods list of one category.
 * <p>
 * Driven by {@link DiscountListPresenterImpl} through {@link DiscountListView}.
 */

public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, DiscountListView {

    //Bind the configurable recycler view
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    //Control swipe refresh layout external display and statue
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Bound fields are package-private because DiscountListFragment$$ViewBinder assigns them
     * directly.
     */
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

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    //The pager category ID of current discount list
    private int categoryId = -1;
    //current page banner title
    private String bannerTitle = "";

/**
 * The float button getters on DiscountActivity are static, so calls made through this instance
 * read the views stored by the running activity's onCreate.
 */
DiscountActivity activity = new DiscountActivity();
    /**
     * The id is autoboxed to an Integer and the title stored as-is; createFragmentView reads them
     * back with getInt and getString under the same keys.
     */
    public static DiscountListFragment newInstance(int cateId, String cateTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cid", cateId);
        bundle.putSerializable("cBanner", cateTitle);
        DiscountListFragment discountListFragment = new DiscountListFragment();
        discountListFragment.setArguments(bundle);

        return discountListFragment;
    }

  @Override
  public void onResumeState() {
    super.onResumeState();
    // Static, so one value is shared by every instance: 1 after a resume, 0 after a pause.
    resumedFlag = 1;
  }

  @Override
  public void onPauseState() {
    super.onPauseState();
    resumedFlag = 0;
  }

  //Fragment no visible handler
    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Skips the presenter call until the view has been created.
        if (isViewCreated) {
            if (presenter != null) {
                //Close load more
                presenter.setLoadMoreEnabled(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.logDebug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        //If it's visible,then load current page data
        if (isVisibleToUser && isPrepared) {
            presenter.reportScroll(1);
            if (recyclerGoodsList != null) {
                // A null adapter means no list has been shown yet, so this is the first load.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (hostActivity != null) {
                        // Refreshes and then retries with its own code, and only while
                        // hostActivity is set.
                        presenter.onRefresh();
                        presenter.retryLoad(70004);
                    }
                } else {
                    // On later visits only the last visible position is reported, using the
                    // manager created in initViews.
                    presenter.reportScroll(layoutManager.findLastVisibleItemPosition());
                }
            }

        }
    }

    /**
     * Kept in a field because lazyLoad and getLayoutManager both need the same manager the list
     * uses.
     */
    private LinearLayoutManager layoutManager;
    private DiscountListPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    private int pageNumber = 0;

    @Override
    protected void onVisible() {
        super.onVisible();
        // As in onInvisible, nothing happens before the view exists.
        if (isViewCreated) {
            //Page statistics
            TrackUtil.trackPage(getContext(), "\u6298\u4e0a\u6298");

            LogUtil.logDebug("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null) {
                //Open load more
                presenter.setLoadMoreEnabled(true);
            }
        }

    }

    @Override
    protected void initViews() {
        //Add layout manger onto recycler view
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed, so findLastVisibleItemPosition counts from the top of the
        // list.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //SpaceInterval
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 5));
        //Views are ready for lazy loading
        isPrepared = true;
        // Calling lazyLoad here makes a fragment that is already visible load at once instead of
        // waiting for the next visibility change.
        lazyLoad();
        //Set swipe refresh
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }





    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
//DiscountListView

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Returns DiscountActivity's static view, which is null if no activity has run onCreate or its
     * onDestroy has cleared it.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return activity.getFloatButton();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

  /**
   * Shared static state across all list fragments; onResumeState and onPauseState overwrite it.
   */
  public static int resumedFlag = 0;

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Returns -1 until createFragmentView has read the arguments.
     */
    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public String getBannerTitle() {
        return bannerTitle;
    }

    /**
     * Called by the swipe layout, as registered in initViews.
     */
    @Override
    public void onRefresh() {
        //重新加载当前碎片数据
        presenter.retryLoad(70001);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class and is then bound, so the bound fields are only
        // usable after this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        // getArguments must be non-null here, so instances are expected to come from newInstance.
        int cateId = getArguments().getInt("cid");
        String cateTitle = getArguments().getString("cBanner");
        categoryId = cateId;
        bannerTitle = cateTitle;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so later presenter calls
        // through the getters get null views.
        ButterKnife.unbind(this);

    }
}
