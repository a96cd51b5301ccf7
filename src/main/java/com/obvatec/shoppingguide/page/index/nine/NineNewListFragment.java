/*
 * Shows one tab's goods list inside the pager and loads it lazily. newInstance stores the tab bean
 * in the arguments, inflateViews reads it back, and the bound views reach a NineNewListPresenter
 * through the NineNewListView getters. Loading starts only after initViews has marked the fragment
 * prepared and onFragmentShown has marked it visible, and only while the list has no adapter yet;
 * reloadData lets the pager's presenter force a fresh load.
 */
package com.obvatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import com.obvatec.shoppingguide.page.index.nine.loader.ListPresenter;
import com.obvatec.shoppingguide.page.index.nine.loader.NineNewListPresenter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.pinniuniu.guide.R;

public class NineNewListFragment extends BaseFragment implements com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNewListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView       scrollLoadStatusBase;
    @Bind(R.id.image_error_reminder)
    ImageView              imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView               tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button                 btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout           linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout           linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout         relativeEmptyBase;

    private ListPresenter listPresenter;
    /**
     * Starts as an empty bean so getTabBean has a value before inflateViews replaces it with the
     * bean from the arguments.
     */
    private              NineNewTabBean tabBean                = new NineNewTabBean();
    /**
     * Static, so it is shared by every instance: onResume sets it to 0 and onPause to 1, leaving
     * it at the value of whichever fragment last changed state.
     */
    public static        int            reloadState            = 0;

    /**
     * Fragments must be created here, because inflateViews reads the bean back from the arguments
     * under this same key.
     */
    public static NineNewListFragment newInstance(NineNewTabBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", bean);
        NineNewListFragment fragment = new NineNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();
        reloadState = 0;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (isInitialized && tabBean.getTitle() != null) {
        }
    }

    /**
     * Both flags must be set, so whichever of initViews and onFragmentShown runs second triggers
     * the load. The tab is selected on every call, but the refresh and page load run only while
     * the list has no adapter and an activity is attached, so showing the tab again does not
     * refetch.
     */
    @Override
    protected void loadDataIfVisible() {
        if (isPrepared && isFragmentVisible) {
            listPresenter.selectTab(1);
            if (recyclerGoodsList.getAdapter() == null && activity != null) {
                listPresenter.refreshCurrent();
                listPresenter.loadPage(70004);
            }
        }
    }


    @Override
    protected void onFragmentShown() {
        isFragmentVisible = true;
        loadDataIfVisible();
    }

    @Override
    public void createPresenter() {
        listPresenter = new NineNewListPresenter(this);
    }

    /**
     * Called by NineNewNavPresenter.reload for pages after the first; unlike the first load it
     * skips selectTab and refreshCurrent and passes a different load type.
     */
    public void reloadData() {
        listPresenter.loadPage(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
        reloadState = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int i) {

    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }

    // getActivity(): the final Fragment.getActivity() (j() in the obfuscated support library) implements it.
    // public Activity getActivity() {
    //     return activity;
    // }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class's inflation so the @Bind fields are set before any
        // getter hands them out.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The header, footer and empty layouts come from static methods of IndexNineNewFragment rather
     * than from this fragment's bound views, while the error and loading layouts are this
     * fragment's own.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return IndexNineNewFragment.getFloatBtnToTop();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexNineNewFragment.getFloatBtnNum();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return IndexNineNewFragment.getFloatBtn();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollLoadStatusBase;
    }

    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * Setting isPrepared here is what lets loadDataIfVisible proceed once the fragment is also
     * visible.
     */
    @Override
    protected void initViews() {
        super.initViews();
        isPrepared = true;
        if (isInitialized && tabBean.getTitle() != null) {
            TrackUtil.trackPage(getContext(), "");
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        tabBean = (NineNewTabBean) getArguments().getSerializable("rushBuyRound");
    }
}
