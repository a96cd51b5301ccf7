/*
 * Drives LauncherActivity under Robolectric through three paths, with AppDriver.startServer run
 * before each test. With the stored launcher version equal to the app's own, the guide stays
 * hidden, the start page is shown and counted, classify and config data are saved, and a countdown
 * ends in IndexActivity. Destroying the activity during the countdown must start nothing. With no
 * version stored first, the guide pager gets four pages, the version is saved, and clicking the
 * last page opens IndexActivity.
 */
package com.obvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.StartPageBiz;
import com.obvatec.shoppingguide.biz.TodayClassifyBiz;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void splashShowsTheStartPageStoresTheConfigAndCountsDownToTheIndex() throws Exception {
        // A stored version equal to the current one marks this as a repeat launch, which is why
        // the guide is expected to be GONE.
        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        LauncherActivity launcher = AppDriver.start(AppDriver.launcherIntent());
        assertEquals(View.GONE, launcher.findViewById(R.id.relative_launcher_guide_base).getVisibility());
        ImageView startPage = launcher.findViewById(R.id.image_launcher_goods);
        StartPageBiz startPages = new StartPageBiz();
        // Both must hold at once: the image has a drawable and the row for page_id 1 has
        // show_times exactly 1, so a page counted twice fails too.
        assertTrue("start page shown and counted", AppDriver.runUntil(() -> startPage.getDrawable() != null
                && !startPages.findAll("page_id = 1 and show_times = 1", "id").isEmpty(), 10000));
        assertTrue(AppDriver.runUntil(() -> !new TodayClassifyBiz().findAll("title = '女装'", "id").isEmpty()
                && !new AppConfigBiz().findAll("", "").isEmpty(), 10000));
        assertEquals("导购助手", ((App_Config) new AppConfigBiz().findAll("", "").get(0)).getApp_name());
        List<String> counts = new ArrayList<>();
        TextView count = launcher.findViewById(R.id.tv_launcher_display_second);
        Intent next = null;
        // Polls by wall clock for up to 10000 ms, 100 per nextStarted call; if nothing starts,
        // next stays null and the component check below throws a NullPointerException.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            next = AppDriver.nextStarted(launcher, 100);
            // The label is read on every poll, so only its first appearance is kept and counts
            // ends up in display order, such as 3 then 2.
            if (!counts.contains(count.getText().toString())) {
                counts.add(count.getText().toString());
            }
        }
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("from_type", -1));
        assertTrue("counted down " + counts, counts.contains("3") && counts.contains("2"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void leavingDuringTheCountdownOpensNothing() throws Exception {
        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        ActivityController<LauncherActivity> launch = Robolectric.buildActivity(LauncherActivity.class, AppDriver.launcherIntent()).setup();
        launch.pause().stop().destroy();
        // Gives any pending countdown time to fire; none may start an activity once the launcher
        // is destroyed.
        AppDriver.run(5000);
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }

    @Test
    public void firstRunShowsTheServersGuidePagesStoresTheVersionAndTheLastPageOpensTheIndex() throws Exception {
        LauncherActivity launcher = AppDriver.start(AppDriver.launcherIntent());
        // Nothing here stores the version first, so this launch takes the first-run path.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.relative_launcher_guide_base).getVisibility());
        assertEquals(AppConfig.getAppVersionName(), AppConfigPrefs.getAppLauncherVersionName());
        HackyViewPager pager = launcher.findViewById(R.id.viewpager_launcher_guide);
        assertTrue(AppDriver.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4, 10000));

        // Index 3 is the last of the four pages; the jump skips animation and the short run lets
        // the pager settle before the indicator check.
        pager.setCurrentItem(3, false);
        AppDriver.run(200);
        assertEquals(View.GONE, launcher.findViewById(R.id.tab_launcher_guide).getVisibility());
        View lastPage = null;
        // The image with a click listener is taken as the last page's; if none has one, lastPage
        // stays null and the click throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.iv_pager_guide_pic);
            if (image.hasOnClickListeners()) {
                lastPage = image;
            }
        }
        lastPage.performClick();
        Intent next = AppDriver.nextStarted(launcher, 5000);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomePage", ((IntentDataBean) next.getSerializableExtra("intentBean")).getUrl());
    }
}
