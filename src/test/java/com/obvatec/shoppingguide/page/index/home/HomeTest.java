/*
 * Every test starts from the same setup: a local server, an IndexActivity with from_type 0, and a
 * wait until the pick page shows 降噪头戴耳机, which marks its modules and goods as loaded. The tests
 * then act on page(), the view of the home pager's current fragment, or on the classify tabs above
 * it. They read back started intents, texts, server routes and stored order settings.
 */
package com.obvatec.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.obvatec.shoppingguide.biz.GoodsListOrderByBiz;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.page.discount.DiscountActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.list.APIGoodsListActivity;
import com.obvatec.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.obvatec.shoppingguide.page.pin.PinWebActivity;
import com.obvatec.shoppingguide.page.rank.SnapUpNewActivity;
import com.obvatec.shoppingguide.server.GuideServer;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The HomePage tab: the pick page's modules and goods, module taps, a classify's goods page and its order. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both are set before each test by startIndex; page() reads through home.
     */
    private Activity index;
    private ViewPager home;

    @Before
    public void startIndex() throws Exception {
        AppDriver.startServer();
        index = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
        home = (ViewPager) index.findViewById(R.id.viewpager);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).contains("降噪头戴耳机"), 20000));
    }

    @Test
    public void pickPageShowsTheServersModulesRefreshesAndLoadsMoreGoods() {
        String shown = AppDriver.texts(index.findViewById(R.id.custom_smart_text_tab)) + AppDriver.texts(page());
        for (String text : new String[]{"精选", "居家", "女装专区", "今日上新：纯棉四件套限时领券", "今日爆款", "男装上新",
                "数码旗舰店", "蓝牙无线耳机", "超值券", "补水保湿面膜10片", "领券直播", "降噪头戴耳机"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        assertTrue(page().findViewById(R.id.home_modules_banner).isShown());
        // 玻尿酸精华面膜 is on a later goods page, so it must be missing until the list loads more.
        assertTrue(!shown.contains("玻尿酸精华面膜"));

        // The route count is taken before the refresh, so that only requests made after it are
        // searched for the two routes.
        int before = GuideServer.getRoutes().size();
        ((SwipeToLoadLayout) page().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        assertTrue(AppDriver.runUntil(() -> GuideServer.getRoutes().subList(before, GuideServer.getRoutes().size())
                .containsAll(Arrays.asList("modules/modules", "home/recommend")), 20000));
        AppDriver.run(1000); // the refresh's answers land before the scroll, or they would replace the next page
        ((RecyclerView) page().findViewById(R.id.swipe_target)).smoothScrollBy(0, 100000);
        // After a scroll of 100000 px past the end of the list, the next goods page with 玻尿酸精华面膜
        // must appear.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).contains("玻尿酸精华面膜"), 20000));
    }

    @Test
    public void moduleTapsOpenThePagesTheirIntentDataName() {
        View item = AppDriver.withText(page(), "床品");
        AdapterView<?> grid = (AdapterView<?>) page().findViewById(R.id.gird_home_modules_guidance);
        // The grid click goes through performItemClick with the position of the 床品 view; the list
        // it opens must carry tag 502 and that title.
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        Intent list = AppDriver.nextStarted(index, 5000);
        assertEquals(APIGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("502", list.getStringExtra("intent_tag"));
        assertEquals("床品", list.getStringExtra("intent_title"));

        // The banner image opens the detail page of goods 1001.
        page().findViewById(R.id.home_modules_banner).findViewById(R.id.img_new_banner).performClick();
        Intent detail = AppDriver.nextStarted(index, 5000);
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void guidanceOpensDiscountRankingHalfFareAndGroupBuy() {
        AdapterView<?> grid = (AdapterView<?>) page().findViewById(R.id.gird_home_modules_guidance);
        Object[][] pages = {{"超值折扣", DiscountActivity.class}, {"疯抢榜", SnapUpNewActivity.class},
                {"每日半价", HalfFareNewActivity.class}, {"聚划算拼团", PinWebActivity.class}};
        for (Object[] p : pages) {
            int at = 0;
            // Titles are searched from position 0 with no upper bound, so each name in the table
            // must be in the grid.
            while (!p[0].equals(((HomePageModulesDataBean) grid.getAdapter().getItem(at)).getTitle().getText())) {
                at++;
            }
            // Each match is clicked by position with a null view, and the page started must be the
            // class paired with that title.
            grid.performItemClick(null, at, 0);
            assertEquals(((Class<?>) p[1]).getName(), AppDriver.nextStarted(index, 5000).getComponent().getClassName());
        }
    }

    @Test
    public void brandAndCouponGoodsOpenTheirDetail() {
        // Pairs of a goods name and the goods id its detail page must receive.
        for (String[] goods : new String[][]{{"蓝牙无线耳机", "1026"}, {"补水保湿面膜10片", "1016"}}) {
            AppDriver.clickable(AppDriver.withText(page(), goods[0])).performClick();
            Intent detail = AppDriver.nextStarted(index, 5000);
            assertEquals(goods[1], ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
        }
    }

    @Test
    public void categoryPageShowsItsGoodsLoadsTheNextPageAndOpensAGoods() {
        AppDriver.clickable(AppDriver.withText(index.findViewById(R.id.custom_smart_text_tab), "居家")).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).contains("纯棉四件套"), 20000));
        String first = AppDriver.texts(page());
        // The first 居家 page has 铸铁珐琅锅 but neither 手摇磨豆机, which comes only with the next page, nor
        // the pick page's 降噪头戴耳机.
        assertTrue(first, first.contains("铸铁珐琅锅") && !first.contains("手摇磨豆机") && !first.contains("降噪头戴耳机"));
        ((RecyclerView) page().findViewById(R.id.swipe_target)).smoothScrollBy(0, 100000);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).contains("手摇磨豆机"), 20000));

        AppDriver.clickable(AppDriver.withText(page(), "手摇磨豆机")).performClick();
        Intent detail = AppDriver.nextStarted(index, 5000);
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1048", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void orderByPriceRelistsTheCategoryCheapestFirstAndIsKept() {
        AppDriver.clickable(AppDriver.withText(index.findViewById(R.id.custom_smart_text_tab), "居家")).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).contains("纯棉四件套"), 20000));
        assertTrue(AppDriver.texts(page()).indexOf("桌面收纳盒三件套") < AppDriver.texts(page()).indexOf("纯棉四件套"));
        page().findViewById(R.id.linear_order_by_price).performClick();
        // The relist is awaited by watching 加厚珊瑚绒毯 move above 桌面收纳盒三件套; the order must then be
        // 纯棉四件套, 记忆棉护颈枕, 加厚珊瑚绒毯, then 桌面收纳盒三件套.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(page()).indexOf("加厚珊瑚绒毯") < AppDriver.texts(page()).indexOf("桌面收纳盒三件套"), 20000));
        String shown = AppDriver.texts(page());
        assertTrue(shown, shown.indexOf("纯棉四件套") < shown.indexOf("记忆棉护颈枕") && shown.indexOf("记忆棉护颈枕") < shown.indexOf("加厚珊瑚绒毯"));
        // The choice is kept in the stored row whose goods_list is 'cid_5', the row this test
        // reads for the 居家 list; its first row must say price.
        assertEquals("price", new GoodsListOrderByBiz().findAll("goods_list='cid_5'", "id").get(0).getListOrderBy());
    }

    /** On a second opening the tabs come from the cache before the home page sets its own page listener; they still follow. */
    @Test
    public void theChosenTabIsMarkedAlsoWhenTheTabsComeFromTheCache() throws Exception {
        // A second IndexActivity is started while the one from startIndex still exists.
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
        View tab = AppDriver.clickable(AppDriver.withText(again.findViewById(R.id.custom_smart_text_tab), "居家"));
        tab.performClick();
        AppDriver.run(500);
        assertTrue(tab.isSelected());
    }

    @Test
    public void aClassifyWithoutGoodsOffersTheRetryInsteadOfLoading() {
        // The fragment is hosted alone in a bare FragmentActivity, outside the index, with the
        // name 空 and the id 99.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCategoryFragment empty = HomeCategoryFragment.newInstance("空", 99);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commit();
        // executePendingTransactions runs the commit now, so the fragment's views exist before the
        // wait starts.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(AppDriver.runUntil(() -> empty.getErrorLayout().isShown(), 15000));
        // Once the error layout is shown, the loading layout must be hidden; the two must not show
        // together.
        assertFalse(empty.getLoadingLayout().isShown());
    }

    /** The shown page of the HomePage tab's pager. */
    private View page() {
        // BaseFragmentAdapter.getItem gives the fragment at the current position, whose view holds
        // the shown page; it is looked up anew on each call, so it follows tab changes.
        return ((BaseFragmentAdapter) home.getAdapter()).getItem(home.getCurrentItem()).getView();
    }

}
