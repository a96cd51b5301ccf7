/*
 * Opens two in-app pages by their page names through PushIntentDispatcher with type 4, then reads
 * the pages of their ViewPagers. open starts the server, dispatches from a bare activity, and
 * starts the resulting intent. page asks the adapter for the fragment at a position and reads its
 * texts. Each test waits for a page to show an expected title and checks which titles it must and
 * must not hold. It then clicks a tab and checks the page at that tab's position.
 */
package com.obvatec.shoppingguide.page.discount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    /** Opens an in-app page the way a push or banner does: PushIntentDispatcher with type 4 and the page's name. */
    private static Activity open(String page) throws Exception {
        // The server is started inside open, so each test gets it without a @Before method.
        AppDriver.startServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(4);
        bean.setUrl(page);
        PushIntentDispatcher.dispatch(bean, host);
        Intent next = AppDriver.nextStarted(host, 2000);
        assertNotNull(next);
        return AppDriver.start(next);
    }

    /** The texts of the pager's page at a position. */
    private static String page(ViewPager pager, int position) {
        // Returns empty until the adapter exists and has a page at that position, so waits keep
        // polling instead of throwing.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= position) {
            return "";
        }
        // instantiateItem hands back the adapter's fragment for the position. A fragment whose
        // view is still null also yields empty.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView() == null ? "" : AppDriver.texts(fragment.getView());
    }

    @Test
    public void discountListsTheGoodsOfEachClassify() throws Exception {
        Activity activity = open("DeepDiscount");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // list/reduce-twice: the classify's goods with a coupon of 10 or more
        assertTrue(AppDriver.runUntil(() -> page(pager, 0).contains("碎花雪纺连衣裙"), 15000));
        String first = page(pager, 0);
        // The first classify must list its three matching goods and leave out two others, one of
        // which belongs to the third classify.
        assertTrue(first.contains("纯棉短袖T恤女") && first.contains("高腰A字半身裙"));
        assertFalse(first.contains("法式方领连衣裙") || first.contains("每日坚果混合装"));

        ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTabView(2).performClick();
        // The tab at index 2 pairs with pager page 2. Once clicked, that page must show the third
        // classify's goods and nothing from the first.
        assertTrue(AppDriver.runUntil(() -> page(pager, 2).contains("每日坚果混合装"), 15000));
        String third = page(pager, 2);
        assertTrue(third.contains("麻辣零食大礼包") && third.contains("碧螺春绿茶"));
        assertFalse(third.contains("夏威夷果奶油味") || third.contains("碎花雪纺连衣裙"));
    }

    @Test
    public void halfFareListsTheGoodsOfEachRound() throws Exception {
        Activity activity = open("HalfPrice");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // ddq/half-price: round k holds every fifth goods of the catalogue from the k-th on
        String[] firstOfRound = {"碎花雪纺连衣裙", "纯棉短袖T恤女", "高腰A字半身裙", "法式方领连衣裙", "宽松印花T恤"};
        // Waits for the pager to settle on the round it opens at, and reads that position instead
        // of working it out from the clock.
        assertTrue(AppDriver.runUntil(() -> pager.getAdapter() != null && !page(pager, pager.getCurrentItem()).isEmpty(), 15000));
        int current = pager.getCurrentItem();
        // other is the next round, wrapping around: current 4 gives other 0.
        int other = (current + 1) % firstOfRound.length;
        // The page position equals the round index, so page current must list
        // firstOfRound[current].
        assertTrue(AppDriver.runUntil(() -> page(pager, current).contains(firstOfRound[current]), 15000));
        assertFalse(page(pager, current).contains(firstOfRound[other]));
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_half_fare);
        assertTrue(AppDriver.texts(tabs.getTabView(current)).endsWith("\n正在疯抢\n")); // the round's state under its time

        // Clicking the other round's tab must load its page without the current round's goods.
        tabs.getTabView(other).performClick();
        assertTrue(AppDriver.runUntil(() -> page(pager, other).contains(firstOfRound[other]), 15000));
        assertFalse(page(pager, other).contains(firstOfRound[current]));
    }
}
