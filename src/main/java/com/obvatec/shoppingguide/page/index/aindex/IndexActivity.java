/*
 * Main tabbed screen: a pager that cannot be swiped holds five pages, home at 0 and then nine,
 * category, ddq and personal at 1 to 4, and most setup is delegated to an IndexPresenter2 that
 * reaches the views through the IndexView getters. onCreate and onNewIntent both route push
 * intents to a page, and a type-6 push is also handed to the home fragment through PushIntentPrefs
 * and the static fromPush flag. onKeyDown gives the current page's fragment the first chance at a
 * key, then makes Back return to home or, on home, exit after a second press within two seconds.
 */
package com.obvatec.shoppingguide.page.index.aindex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.aapush.PushController;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.prefs.PopControllerPrefs;
import com.obvatec.shoppingguide.prefs.PushIntentPrefs;
import com.obvatec.shoppingguide.page.index.aindex.presenter.IndexPresenter;
import com.obvatec.shoppingguide.page.index.aindex.presenter.IndexPresenter2;
import com.obvatec.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obvatec.shoppingguide.page.index.home.IndexHomeFragment;
import com.obvatec.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obvatec.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.obvatec.shoppingguide.ui.widget.NoScrollViewPager;
import com.obvatec.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.update.DownloadAppHelper;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.b.i;

public final class IndexActivity extends BaseIndexActivity implements IndexView {
    /**
     * Assigned in onCreate, so it holds the most recently created instance.
     */
    public static Activity currentActivity;

    @Bind(R.id.btn_test_remove)
    Button btnRemoveTest;
    @Bind(R.id.btn_test_add)
    Button btnAddTest;

    /**
     * Set true only by a type-6 push in handlePushIntent and false only when an intent lacks push
     * extras; types -1, 3 and any other type leave the previous value in place, and exitApp does
     * not reset it.
     */
    public static boolean fromPush = false;// 用于判断是否从推送消息打开

    @Bind(R.id.index_view_pager)
    NoScrollViewPager indexViewPager;

    @Bind(R.id.frame_index_indicator_base)
    FrameLayout frameTabBac;

    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.relative_index_ad_base)
    RelativeLayout relativeIndexAdBase;
    @Bind(R.id.image_index_ad_reminder)
    ImageView imageIndexAdReminder;
    @Bind(R.id.linear_index_ad_close)
    LinearLayout linearIndexAdClose;
    @Bind(R.id.image_index_ad_close)
    ImageView imageIndexAdClose;

    private boolean viewsInitialized = false;
    private IndexPresenter presenter;

    /**
     * These statics are filled in initViews and are overwritten each time an instance initializes
     * its views.
     */
    private static int primaryStatusBarColor;
    private static RelativeLayout drawerLayout;

    @Override
    protected void initVariables() {
    }

    @Override
    public BaseIndexActivity getBaseActivity() {
        return this;
    }

    /**
     * The presenter calls run in a fixed order: the launch intent is handled before initView
     * builds the pages, the ad and timed pop-ups are requested before viewsInitialized is raised,
     * and the update check and visit report come last.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        primaryStatusBarColor = getResources().getColor(R.color.color_primary_statusbar);

        drawerLayout = (RelativeLayout) findViewById(R.id.drawer_layout);

        indexViewPager = (NoScrollViewPager) findViewById(R.id.index_view_pager);

        presenter.handleLaunchIntent();
        presenter.initView();

        presenter.loadAdPop();

        presenter.loadTimingPop();

        viewsInitialized = true;

        presenter.checkAppUpdate();

        presenter.reportUserVisit();

        LogUtil.logDebug("IndexActivity_initViews--BaiduMobStat-testDeviceId->" + StatService.getTestDeviceId(getApplicationContext()));
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the inherited currentIntent, which onDestroy and exitApp set to null.
     */
    @Override
    public Intent getIntentData() {
        return currentIntent;
    }

    @Override
    public NoScrollViewPager getViewPager() {
        return indexViewPager;
    }

    @Override
    public FrameLayout getTabBackground() {
        return frameTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public RelativeLayout getAdBaseLayout() {
        return relativeIndexAdBase;
    }

    @Override
    public ImageView getAdReminderImage() {
        return imageIndexAdReminder;
    }

    @Override
    public LinearLayout getAdCloseLayout() {
        return linearIndexAdClose;
    }

    @Bind(R.id.relative_tools_user_dialog_base)
    RelativeLayout relative_tools_user_dialog_base;
    @Bind(R.id.image_tools_user_dialog_content)
    ImageView image_tools_user_dialog_content;
    @Bind(R.id.linear_tools_user_dialog_close)
    LinearLayout linear_tools_user_dialog_close;
    @Bind(R.id.image_tools_user_dialog_close)
    ImageView image_tools_user_dialog_close;


    @Override
    public RelativeLayout getUserDialogBaseLayout() {
        return relative_tools_user_dialog_base;
    }

    @Override
    public ImageView getUserDialogContentImage() {
        return image_tools_user_dialog_content;
    }

    @Override
    public LinearLayout getUserDialogCloseLayout() {
        return linear_tools_user_dialog_close;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * presenter.initBaiduSdk runs right after super.onCreate, so createPresenter must already have
     * set presenter by then; push routing here reads the inherited currentIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentActivity = this;

        DownloadAppHelper.setCurrentDownloadStatus(4096);

        i.a();

        handlePushIntent(currentIntent, "onCreate");

        presenter.initBaiduSdk();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the same routing to an intent delivered to an existing instance, so a push
        // opened while the screen is alive still switches pages.
        handlePushIntent(intent, "onNewIntent");
    }

    /**
     * @param intent
     * @param from   来源, onCreate,onNewIntent
     */
    private void handlePushIntent(Intent intent, String from) {
        // Routing happens only when both the INTENT_FROM_TYPE extra and the serialized intentBean
        // are present; otherwise fromPush is cleared, the stored classify is reset to "-1" and the
        // current page is left as it was.
        LogUtil.logDebug("IndexActivity_fromPush--from-->" + from);

        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        LogUtil.logDebug("IndexActivity_fromPush--intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentDataBean != null) {
            String intent_param = intentDataBean.getUrl();

            LogUtil.logDebug("IndexActivity_fromPush--intent_param-->" + intent_param);

            // The bean's type picks the page: 3 chooses a tab by the name in url, 6 opens home and
            // passes url on as the push classify, and -1 or any other type falls back to home.
            // Each setCurrentItem call passes false, so the page changes without a scroll
            // animation.
            switch (intentDataBean.getType()) {
                case -1:
                    indexViewPager.setCurrentItem(0, false);

                    break;
                case 3:
                    // Name-to-tab map for type 3: "Nine" gives 1, "CategoryPage" 2, "DdqList" and
                    // "Ddq" 3, "OwnPage" 4, and "HomePage" or any unknown name 0; for example url
                    // "Ddq" opens tab 3.
                    if (intent_param.equals("HomePage")) {// 首页
                        indexViewPager.setCurrentItem(0, false);
                    } else if (intent_param.equals("HomePage")) {
                        indexViewPager.setCurrentItem(0, false);
                    } else if (intent_param.equals("Nine")) {
                        indexViewPager.setCurrentItem(1, false);
                    } else if (intent_param.equals("CategoryPage")) {
                        indexViewPager.setCurrentItem(2, false);
                    } else if (intent_param.equals("DdqList")) {
                        indexViewPager.setCurrentItem(3, false);
                    } else if (intent_param.equals("Ddq")) {
                        indexViewPager.setCurrentItem(3, false);
                    } else if (intent_param.equals("OwnPage")) {// 用户中心
                        indexViewPager.setCurrentItem(4, false);
                    } else {
                        indexViewPager.setCurrentItem(0, false);
                    }
                    break;
                case 6:
                    fromPush = true;
                    indexViewPager.setCurrentItem(0, false);
                    // The url is saved to PushIntentPrefs first, and only then is the home
                    // fragment told to apply the push selection.
                    PushIntentPrefs.setPushIntentClassify(intentDataBean.getUrl());
                    IndexHomeFragment.applyPushSelection();
                    break;
                default:
                    indexViewPager.setCurrentItem(0, false);
                    break;
            }
        } else {
            fromPush = false;
            PushIntentPrefs.setPushIntentClassify("-1");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.logDebug("IndexActivity_onDestroy---->");

        i.b();

        currentIntent = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtil.logDebug("IndexActivity_onPause---->");

        i.b();
    }

    /**
     * Time of the last Back press that showed the exit hint; it starts at 0, so the first press on
     * home is always outside the 2000 ms window.
     */
    private long lastBackPressTime;

    /**
     * The current tab decides the handling: that page fragment's static handler runs first, and a
     * true result consumes the key; otherwise Back on tabs 1 to 4 jumps to home, and any key
     * neither handles goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.logDebug("IndexActivity_onKeyDown---->" + keyCode);

        if (indexViewPager.getCurrentItem() == 0) {
            if (IndexHomeFragment.handleBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Example: a press at 10000 ms stores 10000 and shows the hint; a second press at
                // 11500 ms gives 1500, not over 2000, so exitApp runs; a second press at 12500 ms
                // gives 2500, so the hint shows again and the timestamp moves to 12500.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.show("再按一次就退出");
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                } else {
                    exitApp();
                    return true;
                }
            }

        } else if (indexViewPager.getCurrentItem() == 1) {
            if (IndexNineNewFragment.isNotBackKey(keyCode, event)) {
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                indexViewPager.setCurrentItem(0, false);
                return true;
            }
        } else if (indexViewPager.getCurrentItem() == 2) {
            if (IndexCategoryPro1Fg.shouldConsumeKey(keyCode, event)) {
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                indexViewPager.setCurrentItem(0, false);
                return true;
            }

        } else if (indexViewPager.getCurrentItem() == 3) {
            if (IndexDdqNewFragment.isNotBackKey(keyCode, event)) {
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                indexViewPager.setCurrentItem(0, false);
                return true;
            }
        } else if (indexViewPager.getCurrentItem() == 4) {
            if (IndexPersonalFragment.isNotBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                indexViewPager.setCurrentItem(0, false);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls PushService.clearAll, resets the stored push classify to "-1", drops currentIntent and
     * refreshes the activity stack before finishing.
     */
    public void exitApp() {
        com.obvatec.shoppingguide.aapush.service.PushService.clearAll(getApplicationContext());

        // 清空
        PushIntentPrefs.setPushIntentClassify("-1");
        currentIntent = null;

        ActivityStack.getInstance().refresh();

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The shared activity stack is refreshed on every resume, as exitApp also does before
        // finishing.
        ActivityStack.getInstance().refresh();

        if (PopControllerPrefs.getToolsOtherBuyIntervalTime() != 0) {
            if (presenter != null) {
            }
        } else {
            if (presenter != null) {
            }
        }
    }

    /**
     * Creates the IndexPresenter2 behind the presenter field; every presenter call in this class,
     * from initBaiduSdk to refreshData, goes through this instance.
     */
    @Override
    public void createPresenter() {
        presenter = new IndexPresenter2(this);
    }

    /**
     * Reloads the home page data through the presenter, so it can only run once createPresenter
     * has set it.
     */
    public void refreshData() {
        presenter.loadHomePageData();
    }

    public void logIndexData() {
        LogUtil.logDebug("IndexActivity--getIndexData->11");
    }

    /**
     * The view binder's required ids are looked up in the view tree built from this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }
}
