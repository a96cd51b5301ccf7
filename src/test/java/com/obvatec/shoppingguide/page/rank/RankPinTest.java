/*
 * Robolectric tests for the sales ranking, the group-buy list and the group-buy web page, each run
 * against the local GuideServer that AppDriver starts before every test. Pages are reached either
 * the way a push reaches them, through PushIntentDispatcher with a type-4 bean naming the page and
 * launched from a bare host activity, or by starting the activity directly. Each test then polls
 * the page's views with AppDriver.runUntil until the expected goods or URL show up. The retry test
 * points the http.proxyPort system property at a port with no listener, so the link fetch fails,
 * and restores the property before pressing retry.
 */
package com.obvatec.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.pin.PinActivity;
import com.obvatec.shoppingguide.page.pin.PinWebActivity;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class RankPinTest {

    /**
     * Bare host activity that dispatched pushes start from; AppDriver.nextStarted reads the intent
     * it launched.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        // Started before any page is built, because every page here fetches its data from this
        // server as soon as it starts.
        AppDriver.startServer();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The app's "SnapUpList" page opens the ranking; its first tab (女装, cid 1) lists that classify by sales, best first. */
    @Test
    public void rankingListsClassifyGoodsInRankOrder() throws Exception {
        Activity rank = open("SnapUpList", SnapUpNewActivity.class);
        View pager = rank.findViewById(R.id.viewpager);
        // Waits until the fifth-ranked item appears, then reads the pager's texts once and checks
        // them all against that single snapshot.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(pager).contains("碎花雪纺连衣裙"), 20000));
        String shown = AppDriver.texts(pager);
        String[] ranked = {"宽松印花T恤", "法式方领连衣裙", "高腰A字半身裙", "纯棉短袖T恤女", "碎花雪纺连衣裙"};
        // Pairwise order check: for i = 1, the title 宽松印花T恤 must come before 法式方领连衣裙, and so on
        // down to the fifth title.
        for (int i = 1; i < ranked.length; i++) {
            assertTrue(shown, shown.indexOf(ranked[i - 1]) < shown.indexOf(ranked[i]));
        }
        // The rank number sits on its own line just before the title in AppDriver's text dump, so
        // this proves the first and fifth goods carry the labels 1 and 5.
        assertTrue(shown, shown.contains("1\n宽松印花T恤") && shown.contains("5\n碎花雪纺连衣裙"));
        String tabs = AppDriver.texts(rank.findViewById(R.id.tab));
        assertTrue(tabs, tabs.contains("女装") && tabs.contains("数码"));
        // A good from another classify must not leak into the first tab.
        assertFalse(shown.contains("商务免烫长袖衬衫"));
        // Proves the list came from the ranking route rather than from some other request.
        assertTrue(GuideServer.getRoutes().contains("home/rushing-ranking"));
    }

    /** The group-buy list shows the goods of its classify from ddq/jhs-group. */
    @Test
    public void pinListShowsItsGoods() throws Exception {
        // Opened directly with only a title extra; the page picks its goods itself.
        Activity pin = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PinActivity.class)
                .putExtra("intent_title", "拼团"));
        View pager = pin.findViewById(R.id.viewpager);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(pager).contains("法式方领连衣裙"), 20000));
        String shown = AppDriver.texts(pager);
        assertTrue(shown, shown.contains("碎花雪纺连衣裙") && shown.contains("宽松印花T恤"));
        // A good that belongs to no group-buy must stay out.
        assertFalse(shown, shown.contains("男士连帽夹克"));
    }

    /** The "JhsGroup" page loads the group-buy link that home/index-init gives. */
    @Test
    public void pinWebLoadsTheLinkItIsGiven() throws Exception {
        Activity web = open("JhsGroup", PinWebActivity.class);
        WebView webView = web.findViewById(R.id.swipe_target);
        // Polls until the WebView has loaded anything, then checks it is exactly the link that
        // home/index-init returned.
        assertTrue(AppDriver.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 20000));
        assertEquals("http://www.guide.example/pin", shadowOf(webView).getLastLoadedUrl());
    }

    /** When home/index-init can't be reached the pin web page offers a retry, which then loads the link. */
    @Test
    public void pinWebRetriesWhenTheLinkCannotBeFetched() throws Exception {
        // Saved so the real proxy port can be put back once the failure has been seen.
        String port = System.getProperty("http.proxyPort");
        // Port 0 asks for any free port; the socket closes at the end of this block, leaving that
        // port with nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Activity web;
        try {
            web = open("JhsGroup", PinWebActivity.class);
            View retry = web.findViewById(R.id.linear_error_reload);
            assertTrue(AppDriver.runUntil(() -> retry.getVisibility() == View.VISIBLE, 20000));
        } finally {
            // Restored in finally so that a timed-out wait cannot break later tests, and before
            // the retry below, which must reach the server.
            System.setProperty("http.proxyPort", port);
        }
        WebView webView = web.findViewById(R.id.swipe_target);
        // Nothing is loaded while the link is missing; only the retry layout is shown.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(AppDriver.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 20000));
        assertEquals("http://www.guide.example/pin", shadowOf(webView).getLastLoadedUrl());
        // A successful retry hides the error layout again.
        assertEquals(View.GONE, web.findViewById(R.id.linear_error_reload).getVisibility());
    }

    /**
     * Sends a type-4 bean whose url is the page name, checks that the started intent targets the
     * expected class, then starts that intent and returns the new activity. Fails if no intent
     * arrives within the 1000 limit.
     */
    private Activity open(String page, Class<?> expected) throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(4);
        bean.setUrl(page);
        PushIntentDispatcher.dispatch(bean, from);
        Intent next = AppDriver.nextStarted(from, 1000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }
}
