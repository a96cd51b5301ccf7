/*
 * Hosts a goods list page titled 我的收藏 with manage, select-all, invalid-item, floating-button,
 * error, loading and not-logged-in views. It hands those views to a CollectGoodsListPresenter,
 * which can reach them only through the CollectGoodsListView getters. inflateLayout builds
 * rootView. onCreateView binds the view returned by the base class. initView then wires
 * pull-to-refresh, sets the title and starts the presenter's loading. onVisible repeats a
 * presenter request, opens the login screen at most once and records a page view. The presenter is
 * null until initPresenter runs, and the bound views are usable only between onCreateView's
 * binding and onDestroyView.
 */
package com.obvatec.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.page.favorite.CollectGoodsListView;
import com.obvatec.shoppingguide.page.favorite.collect.CollectGoodsListPresenter;
import com.obvatec.shoppingguide.page.favorite.collect.FavoriteListener;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import data.holder.DataHolder;

/**
 * Serves as its own refresh listener, registered in initView, and as the view interface that
 * initPresenter hands to the presenter.
 */
public class IndexCollectFragment extends BaseChildFragment implements View
        .OnClickListener, OnRefreshListener, CollectGoodsListView {

    @Bind(R.id.tv_goods_list_title) TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back) LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage) LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage) TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base) LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx) LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid) CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind) TextView tv_collect_invalid_remind;
    @Bind(R.id.checkbox_collect_all) CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind) TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1) TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num) TextView tv_collect_all_num;

    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num) TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.tv_collect_all_bracket2) TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete) LinearLayout linear_collect_delete;

    @Bind(R.id.swipe_target) RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn) RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num) LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current) TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total) TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top) LinearLayout linearFloatBtnToTop;

    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload) LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading) LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login) LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login) TextView btn_to_login;

    /**
     * inflateLayout replaces this with a new DataHolder each time it runs, so a reference taken
     * before a later inflation still points at the old instance.
     */
    protected DataHolder adapter;

    /**
     * Null until initPresenter runs. initView, onVisible and onRefresh call it without a null
     * check, so initPresenter must run before any of them.
     */
    private FavoriteListener presenter;
    /**
     * Starts as the literal "Title" and becomes 我的收藏 in initView. onVisible passes whatever value
     * is current to TrackUtil.trackPage, so a visible callback before initView would track
     * "Title".
     */
    private String title = "Title";//当前模块标题
    private boolean loginChecked = false;// 是否已经检查过登录状态（避免重复弹出登录页）

    /**
     * 确保用户已登录，若未登录则跳转登录页（只跳转一次）
     */
    private void ensureLoggedIn() {
        // Both branches set loginChecked, so the check runs at most once per fragment instance.
        // For example, if the first visible call finds the app id configured, a later switch to
        // unconfigured never opens the login screen.
        if (!loginChecked) {
            // AppConfig.isAppIdConfigured is the only test here that decides whether
            // UserLoginActivity is started from the host activity.
            if (!AppConfig.isAppIdConfigured(getAppContext())) {
                // 未登录：跳转登录页
                Intent intent = new Intent(getHostActivity(), UserLoginActivity.class);
                getHostActivity().startActivity(intent);
                loginChecked = true;
            } else {
                // 已登录：标记为已检查
                loginChecked = true;
            }
        }
    }

    /**
     * Stores the argument under the key "tag" in the arguments Bundle. The title field is not set
     * from it here, so the text shown comes from initView.
     */
    public static IndexCollectFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();//New出Fragment实例
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This and the other getters return the bound fields unchanged, so each one returns null
     * before binding and after onDestroyView.
     */
    @Override public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    /**
     * Beyond super.onResume this only logs, since the visibleToUser branch holds no statements.
     */
    @Override public void onResume() {
        super.onResume();
        if (visibleToUser) {
            //在此写Fragment的Resume逻辑
        }

        LogUtil.logDebug("IndexPersonalFragment-onResume->");
    }

    @Override
    public com.aspsine.swipetoloadlayout.SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    /**
     * Passes this fragment so the presenter reads views through the getters. Calling it again
     * replaces the presenter with a new one.
     */
    @Override public void initPresenter() {
        presenter = new CollectGoodsListPresenter(this);
    }

    @Override public Activity getCurrentActivity() {
        return getHostActivity();
    }

    @Override public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * Both flags must be true to enter the block. initView sets viewInited at its start and calls
     * this method at its end.
     */
    @Override protected void loadIfReady() {
        if (dataLoaded && viewInited) {
            try {
                dataLoaded = true;

            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * Sends the same onTabChanged(70001) request as onRefresh every time the tab becomes visible,
     * then runs the one-time login check, then tracks the page. Because of this order, the
     * presenter request starts before any login screen opens.
     */
    @Override protected void onVisible() {
        super.onVisible();
        if (visibleToUser) {

            //在此写可见逻辑
            presenter.onTabChanged(70001);
            LogUtil.logDebug("IndexPersonalFragment-onVisible->");

            // 检查是否需要跳转登录页（仅未登录时跳转一次）
            ensureLoggedIn();

            TrackUtil.trackPage(getAppContext(), title);
        }
    }

    @Override public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override protected void onInvisible() {
        super.onInvisible();
        if (visibleToUser) {
            //在此写不可见逻辑

            LogUtil.logDebug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Binding must come after super.onCreateView because it needs the returned view, and every id
     * the binder looks up must exist in it.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    /**
     * viewInited is set first so that the loadIfReady call at the end already sees it as true.
     */
    @Override protected void initView() {
        viewInited = true;

        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "我的收藏";

        tvGoodsListTitle.setText(title);

        // reload runs before onTabChanged(70002). Both reach the views through the getters, so
        // binding must already have happened.
        presenter.reload();

        presenter.onTabChanged(70002);

        loadIfReady();
    }

    @Override protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds rootView itself. A fresh adapter is created
        // together with each inflated layout.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        adapter = new DataHolder();
    }

    /**
     * super.onDestroyView runs first, then unbind nulls every bound field. Presenter calls that
     * arrive after this point get null from the getters.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    /**
     * Pull-to-refresh reuses the onTabChanged(70001) request that onVisible sends, so both paths
     * ask the presenter for the same thing.
     */
    @Override public void onRefresh() {
        presenter.onTabChanged(70001);
    }

    @Override public void onClick(View view) {
        int viewId = view.getId();

    }

    @Override public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override public void onPause() {
        super.onPause();
        LogUtil.logDebug("IndexPersonalFragment-onPause->");
    }

    @Override public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    /**
     * These two are declared apart from the other bindings but are bound like them. The binder
     * fills and clears them in the same pass as every other field.
     */
    @Bind(R.id.linear_all_base) LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx) LinearLayout linear_all_cbx;

}
