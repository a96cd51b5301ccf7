/*
 * Shows the personal page of the index screen: user logo and name, a money-saved figure, shortcut
 * rows for orders, cart and other pages, and two version-update rows. ButterKnife fills the widget
 * fields in onCreateView. initViews then makes this fragment the click listener for every row,
 * starts the presenter, hooks a scroll listener that updates the title bar, and marks the fragment
 * prepared. The presenter does the real work, reading and filling widgets through the
 * IndexPersonalView getters and receiving most clicks as numeric codes. Visibility changes drive
 * user-info refresh, page statistics and a login check that runs once per fragment instance.
 */
package com.obvatec.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.page.index.personal.presenter.PersonalPresenter;
import com.obvatec.shoppingguide.page.index.personal.presenter.PersonalPresenterImpl;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.setting.UserSettingActivity;
import com.obvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obvatec.shoppingguide.ui.widget.NotifyingScrollView;
import com.obvatec.shoppingguide.util.TitleBarUtil;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

/*
 * 我的Fragment
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    // 标题栏
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    // 设置页面
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    // 个人信息布局
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    // 省钱模型
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    /**
     * Created in initPresenter and given this fragment as its view. It must exist before initViews
     * and lazyLoad run, since both call it without a null check.
     */
    private PersonalPresenter presenter;

    /**
     * Becomes true the first time redirectToLoginIfNeeded runs, in either branch. The login screen
     * therefore opens at most once per fragment instance, even if the page becomes visible many
     * times.
     */
    private boolean loginChecked = false;


    /**
     * 导航栏随滚动条滑动渐变
     */
    private void bindScrollListener() {
        // The listener stays attached until the view is destroyed. It runs on every scroll step,
        // so work done in TitleBarUtil.updateTitleBar affects scroll smoothness.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // t and oldt are the new and previous vertical offsets. For example, scrolling
                // from the top down by 120 pixels gives t = 120 and oldt = 0, and the title bar is
                // adjusted from those two values.
                TitleBarUtil.updateTitleBar(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 检查是否需要跳转到登录页面
     */
    private void redirectToLoginIfNeeded() {
        if (!loginChecked) {
            // The launch only happens when AppConfig reports no configured app id for this
            // context. Otherwise only the flag is set.
            if (!AppConfig.isAppIdConfigured(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Uses getActivity() directly, so this path needs the fragment to be attached. It
                // is only reached from onVisible while the view exists.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }

        }
    }

    /**
     * 进入设置页面
     */
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * 不是back的时候为true，否则为false
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is compared: it returns false for KEYCODE_BACK and true for every other
        // key.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }


    /**
     * 生成实例
     */
    public static IndexPersonalFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is stored under the key "tag". Code that reads it back from getArguments()
        // must use the same key.
        args.putString("tag", title);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexPersonalView, so it can fetch widgets
        // and the activity through the getters below.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the inflated
        // tree is stored in rootView for the base class to return.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new,
                container, false);
    }

    /**
     * 解除视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base teardown runs first, then ButterKnife.unbind nulls every bound widget field.
        // Nothing may touch those fields after this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViews() {
        // The share row and both update rows are registered here along with the navigation rows.
        // The title bar and the text views get no listener, so onClick only ever sees the ids
        // handled in its switch.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // presenter.init runs before the scroll listener is bound and before isPrepared is set.
        // Setting isPrepared just before lazyLoad lets a fragment that was already visible get its
        // first refresh now, instead of waiting for the next visibility change.
        presenter.init();
        bindScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Refreshes only when the fragment is both visible and prepared. Before initViews, or
        // while hidden, the call does nothing, and the refresh waits for the next call that meets
        // both conditions.
        if (isVisibleToUser) {
            if (isPrepared) {
                try {
                    presenter.refresh();
                    isVisibleToUser = true;
                } catch (Exception e) {
                    // Any exception from presenter.refresh is logged and swallowed, so a failed
                    // refresh leaves the page as it was instead of crashing.
                    LogUtil.logError("IndexFragments-error-->" + e.toString());
                }
            }
        }
    }

    // 可视状态
    @Override
    protected void onVisible() {
        super.onVisible();
        // Guarded by isViewCreated because refreshUserInfo and the login check reach the bound
        // widgets and the activity. Without the guard, a visibility change before the view exists
        // would hit null fields.
        if (isViewCreated) {
            presenter.refreshUserInfo();
            LogUtil.logDebug("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            AnalyticsAgent.onPageStart(this.getClass().getSimpleName()+"_我的页面");
            // Runs after the statistics page-start calls, so a redirect to the login screen still
            // counts as a visit to this page.
            redirectToLoginIfNeeded();
            TrackUtil.trackPage(getContext(), "我的");
        }
    }

    // 不可见状态
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.logDebug("IndexPersonalFragment-onInvisible->");
            // Pairs with the page-start calls in onVisible. Failures from the statistics calls are
            // only logged, so ending a page visit can never crash the fragment.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                AnalyticsAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.logDebug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows registered in initViews can reach here. Navigation rows pass a fixed numeric
        // code to the presenter, and its meaning is defined there, not in this fragment.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            case R.id.linear_to_my_order:
                // 我的订单
                presenter.handleLinkClick(30002);
                break;
            case R.id.linear_to_my_car:
                // 我的购物车
                presenter.handleLinkClick(30001);
                break;
            case R.id.linear_personal_favorite:
                // 我的收藏
                presenter.handleMenuClick(20005);
                break;
            case R.id.linear_personal_foot:
                // 我的足迹
                presenter.handleMenuClick(20006);
                break;
            case R.id.linear_personal_suggestion:
                // 意见反馈
                presenter.handleMenuClick(20007);
                break;
            case R.id.linear_personal_service:
                // 客服
                presenter.handleMenuClick(20008);
                break;
            case R.id.linear_personal_help:
                // 新手指南
                presenter.handleMenuClick(20010);
                break;
            case R.id.linear_personal_share:
                // 应用分享
                presenter.share();
                break;
            // 检查更新
            case R.id.linear_personal_update_old:
                // The two update rows call different presenter methods: checkVersion for the old
                // row and checkUpdate for the pro row.
                presenter.checkVersion();
                break;
            case R.id.linear_personal_update_pro:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                // 关于我们
                presenter.handleMenuClick(20009);
                break;
        }
    }

    /**
     * 获取UserLogo
     */
    @Override
    public ImageView getUserLogo() {
        // These getters hand out the bound widgets themselves, not copies. After onDestroyView
        // they return null, so the presenter must not use them once the view is gone.
        return img_personal_user_logo;
    }

    /**
     * 登录注册
     */
    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    /**
     * 用户名称
     */
    @Override
    public TextView getUserName() {
        return tv_personal_user_name;
    }

    /**
     * 省钱模型
     */
    @Override
    public LinearLayout getSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    /**
     * 省钱金额
     */
    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    /**
     * 应用分享
     */
    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    /**
     * 版本检查基布
     */
    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    /**
     * 提示
     */
    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    /**
     * 版本号
     */
    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    /**
     * 通知版本号
     */
    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    /**
     * 版本Pro基布
     */
    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    /**
     * 版本名称
     */
    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    /**
     * 版本提示
     */
    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * 版本Pro
     */
    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    /**
     * 版本通知Pro
     */
    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * 下载状态基布Pro
     */
    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    /**
     * 下载状态文本
     */
    @Override
    public TextView getDownloadStatusText() {
        return tv_personal_app_update_download_status;
    }

    // getActivity(): the final Fragment.getActivity() (j() in the obfuscated support library) implements it.
    // public Activity getActivity() {
    //     return getActivity();
    // }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, and binding happens only after super returns. The
        // widget fields are null until ButterKnife.bind completes on the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logDebug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {

        }
        LogUtil.logDebug("IndexPersonalFragment-onResume->");
    }
}
