/*
 * Robolectric tests of the index screen, each run against the local server that AppDriver starts
 * before it. Most tests reach the screen through openIndex, which goes through the launcher, and
 * then poll with AppDriver.runUntil until the server's answers show up in the views. The checks
 * cover the bottom tabs, an in-app link to the home page, the back key, a forced update prompt,
 * the offline default home page and the opening pops. AppDriver.texts ends each text with a
 * newline, as the expected strings show.
 */
package com.obvatec.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.UpdateInfoBiz;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.Update_Info_Bean;
import com.obvatec.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.obvatec.shoppingguide.page.index.home.IndexHomeFragment;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.support.v7.widget.RecyclerView;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void withdrawRelease() {
        // Runs after every test; the forced-update test is the one that gives GuideServer.release
        // real values, and this call passes zeros and nulls instead.
        GuideServer.release(0, null, 0, null);
    }

    /** From the launcher (not the first run) its skip button opens the index screen. */
    static IndexActivity openIndex() throws Exception {
        // The launcher's stored version name is set to the running one before the launcher starts,
        // and then its skip view is clicked. nextStarted waits up to 5000 ms for the intent the
        // launcher fires, and start brings that activity up.
        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        Activity launcher = AppDriver.start(AppDriver.launcherIntent());
        launcher.findViewById(R.id.linear_launcher_skip).performClick();
        return AppDriver.start(AppDriver.nextStarted(launcher, 5000));
    }

    @Test
    public void tabsOfThePageConfigShowAndATapShowsItsPage() throws Exception {
        IndexActivity index = openIndex();
        RecyclerView tabs = index.findViewById(R.id.recycler_indicator);
        // The tab texts are read only after the stored bottom-tab version turns to "1" and 200 ms
        // more have run; the six labels must come in this exact order.
        assertTrue(AppDriver.runUntil(() -> "1".equals(AppConfigPrefs.getIndexHomeBottomVersion()), 10000));
        AppDriver.run(200);
        assertEquals("首页\n上新\n9.9包邮\n分类\n收藏\n我的\n", AppDriver.texts(tabs));

        // Child 3 of the indicator must move the pager to item 3, whose fragment must be an
        // IndexCollectFragment marked visible to the user.
        tabs.getChildAt(3).performClick();
        ViewPager pager = index.getViewPager();
        assertTrue(AppDriver.runUntil(() -> pager.getCurrentItem() == 3, 5000));
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 3);
        assertTrue(page instanceof IndexCollectFragment);
        assertTrue(page.getUserVisibleHint());
        // Only the tapped child shows its selected mark; the first child hides its mark as
        // INVISIBLE.
        assertEquals(View.VISIBLE, tabs.getChildAt(3).findViewById(R.id.img_tab_selected).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(0).findViewById(R.id.img_tab_selected).getVisibility());
    }

    @Test
    public void anInAppLinkToTheHomePageOpensTheIndexOnce() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(4);
        bean.setUrl("HomePage");
        PushIntentDispatcher.dispatch(bean, from);
        // Robolectric hands out each started intent once, so the null that follows shows the
        // dispatch started exactly one activity.
        assertEquals(IndexActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void backOnATabReturnsHomeAndTwiceOnHomeExits() throws Exception {
        IndexActivity index = openIndex();
        RecyclerView tabs = index.findViewById(R.id.recycler_indicator);
        tabs.getChildAt(4).performClick();
        AppDriver.run(200);
        assertEquals(4, index.getViewPager().getCurrentItem());

        // Back from tab 4 returns the pager to item 0; the next back only shows the exit toast,
        // and a third back finishes the activity.
        back(index);
        assertEquals(0, index.getViewPager().getCurrentItem());
        back(index);
        assertEquals("再按一次就退出\n", AppDriver.texts(ShadowToast.getLatestToast().getView()));
        assertFalse(index.isFinishing());
        back(index);
        assertTrue(index.isFinishing());
    }

    @Test
    public void aForcedNewerVersionPromptsTheUpdateWithoutAClose() throws Exception {
        // The release is set before the index opens; the stored Update_Info_Bean must later hold
        // 60100, the same number passed here.
        GuideServer.release(60100, "6.1.0", 1, new byte[]{1, 2, 3});
        IndexActivity index = openIndex();
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog2
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog prompt = ShadowDialog.getLatestDialog();
        String texts = AppDriver.texts(prompt.getWindow().getDecorView());
        assertTrue(texts, texts.contains("最新版本：6.1.0\n修复已知问题，优化体验") && texts.contains("下载更新"));
        assertEquals(View.GONE, prompt.findViewById(R.id.linear_update_dialog_close_button).getVisibility());
        Update_Info_Bean stored = new UpdateInfoBiz().findAll("id=id", "id").get(0);
        assertEquals(60100, stored.getLatest_version_code());
    }

    /** With no server and nothing stored the home still has its default page. */
    @Test
    public void withoutTheServerTheHomeKeepsItsDefaultPage() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 yields a free port, which try-with-resources closes at once; pointing
        // http.proxyPort at it makes proxied requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
            AppDriver.run(3000);
        } finally {
            // Restored in finally so that later tests use the proxy again even if starting the
            // activity throws.
            System.setProperty("http.proxyPort", port);
        }
        // IndexHomeFragment.viewPager is read as a static field; without server data it must hold
        // a single page titled 上新.
        ViewPager home = IndexHomeFragment.viewPager;
        assertEquals(1, home.getAdapter().getCount());
        assertEquals("上新", home.getAdapter().getPageTitle(0));
    }

    /** Opening the index shows the server's ad pop and timed pop; a tap on each opens its goods. */
    @Test
    public void openingPopsShowAndATapOpensTheirGoods() throws Exception {
        IndexActivity index = openIndex();
        View ad = index.findViewById(R.id.relative_index_ad_base);
        View timed = index.findViewById(R.id.relative_tools_user_dialog_base);
        assertTrue(AppDriver.runUntil(() -> ad.isShown() && timed.isShown(), 10000));
        timed.performClick();
        // Each tap must start a goods page whose intentBean id belongs to that pop: 1003 for the
        // timed pop and 1029 for the ad.
        assertEquals("1003", ((IntentGoodsDetailBean) AppDriver.nextStarted(index, 5000).getSerializableExtra("intentBean")).getId());
        ad.performClick();
        assertEquals("1029", ((IntentGoodsDetailBean) AppDriver.nextStarted(index, 5000).getSerializableExtra("intentBean")).getId());
        assertFalse(ad.isShown() || timed.isShown());
    }

    /**
     * Sends only the ACTION_DOWN of a back key, then runs 100 ms so that the resulting page change
     * or toast takes place before the next check.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.run(100);
    }
}
