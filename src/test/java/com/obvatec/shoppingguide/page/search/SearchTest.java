/*
 * Tests of keyword search, covering the search page, its results page, the whole-net search page
 * and the stored search history, each run against AppDriver's local server. openSearchPage starts
 * the search page and waits for its keyword box. results types a keyword there and starts the
 * results page the search page asks for. The search helpers feed the keyword box either a key
 * event or an editor action. settle advances the main looper so the filter drawer can finish
 * sliding, and searches and keywords read back the server's routes and the stored history.
 */
package com.obvatec.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.biz.GoodsSearchBiz;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The search page, opened with the intent that the home's search bar (TodayPresenter.openSearchPage) builds. */
    private static Activity openSearchPage() throws Exception {
        AppDriver.startServer();
        // The entry passed under intent_search_data_from holds the name and describe 搜索, type 0
        // and assign 1; emptyKeywordIsRefused also opens the page without it.
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setDescribe("搜索");
        hot.setName("搜索");
        hot.setType(0);
        hot.setAssign(1);
        Bundle extras = new Bundle();
        extras.putSerializable("intent_search_data_from", hot);
        Activity page = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class).putExtras(extras));
        assertTrue(AppDriver.runUntil(() -> page.findViewById(R.id.edt_search_keyword) != null, 10000));
        return page;
    }

    /** Types a keyword and presses the keyboard's search (enter) key. */
    private static void search(Activity activity, String keyword) {
        search(activity.getWindow().getDecorView(), keyword);
    }

    private static void search(View screen, String keyword) {
        EditText edit = (EditText) screen.findViewById(R.id.edt_search_keyword);
        edit.setText(keyword);
        // Both the down and the up of the enter key are sent, so a handler bound to either one
        // sees the key.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Types a keyword and takes the keyboard's search action, which comes without a key event. */
    private static void searchAction(View screen, String keyword) {
        EditText edit = (EditText) screen.findViewById(R.id.edt_search_keyword);
        edit.setText(keyword);
        // onEditorAction is invoked directly on the box with IME_ACTION_SEARCH.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets the clock run frame by frame while the drawer slides, as drawing would, until it settles. */
    private static void settle(Activity activity) {
        View drawer = activity.findViewById(R.id.drawer_search_filter);
        // Sixty frames of 16 ms advance the clock by 960 ms, and computeScroll moves the drawer
        // one step per frame because nothing draws it.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /** Sets a price range in the filter drawer and applies it. */
    private static void filterByPrice(Activity results, String low, String high) {
        // The drawer is settled after opening, so that its price boxes can be filled, and settled
        // again after the set button is tapped.
        results.findViewById(R.id.linear_order_by_filter).performClick();
        settle(results);
        ((EditText) results.findViewById(R.id.edt_filter_price_low)).setText(low);
        ((EditText) results.findViewById(R.id.edt_filter_price_high)).setText(high);
        results.findViewById(R.id.tv_filter_set).performClick();
        settle(results);
    }

    /**
     * Counts every list/search request the server has seen, so a test can compare the count before
     * and after an action.
     */
    private static int searches() {
        int n = 0;
        for (String r : GuideServer.getRoutes()) {
            n += "list/search".equals(r) ? 1 : 0;
        }
        return n;
    }

    /**
     * Stored keywords come newest first, ordered by search_time descending, so get(0) is the last
     * search.
     */
    private static List<String> keywords() {
        List<String> words = new ArrayList<>();
        for (Goods_Search_History h : new GoodsSearchBiz().findSearchHistory("search_time DESC")) {
            words.add(h.getKeyword());
        }
        return words;
    }

    /**
     * Fails unless the search page starts an intent within 5000 ms whose goods_search_click entry
     * carries the typed keyword; that intent is then started as the results page.
     */
    private static Activity results(Activity page, String keyword) throws Exception {
        search(page, keyword);
        Intent next = AppDriver.nextStarted(page, 5000);
        assertNotNull(next);
        assertEquals(keyword, ((Goods_Search_Hot_New) next.getSerializableExtra("goods_search_click")).getName());
        return AppDriver.start(next);
    }

    @Test
    public void keywordSearchListsMatchingGoodsAndKeepsHistory() throws Exception {
        Activity results = results(openSearchPage(), "夹克");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("工装夹克外套"), 15000));
        String shown = AppDriver.texts(list);
        // In the default order 男士连帽夹克 comes before 工装夹克外套; orderAndFilterChangeTheList relies on
        // the sell order reversing this.
        assertTrue(shown.indexOf("男士连帽夹克") < shown.indexOf("工装夹克外套"));
        assertFalse(shown.contains("蓝牙无线耳机"));
        // A typed search is kept in the history, newest first.
        assertEquals("夹克", keywords().get(0));
    }

    @Test
    public void hotWordSearchesWithoutKeepingHistory() throws Exception {
        Activity page = openSearchPage();
        ViewGroup hot = (ViewGroup) page.findViewById(R.id.flowlayout_search_hot);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(hot).contains("耳机"), 10000));
        for (int i = 0; i < hot.getChildCount(); i++) {
            // Every child whose trimmed text is exactly 耳机 is clicked; the trim allows for
            // whitespace around the label.
            if (AppDriver.texts(hot.getChildAt(i)).trim().equals("耳机")) {
                hot.getChildAt(i).performClick();
            }
        }
        Intent next = AppDriver.nextStarted(page, 5000);
        assertEquals("耳机", ((Goods_Search_Hot_New) next.getSerializableExtra("goods_search_click")).getName());
        Activity results = AppDriver.start(next);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("蓝牙无线耳机"), 15000));
        assertTrue(keywords().isEmpty());
    }

    @Test
    public void typingShowsAssociateWordsThatSearch() throws Exception {
        Activity page = openSearchPage();
        ((EditText) page.findViewById(R.id.edt_search_keyword)).setText("充电");
        ListView words = (ListView) page.findViewById(R.id.list_relative_search_word);
        // Setting the text alone, with no key or action, must bring up the associate words; 磁吸充电宝
        // must be listed and 快充数据线1米 must not.
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(words).contains("磁吸充电宝"), 15000));
        assertFalse(AppDriver.texts(words).contains("快充数据线1米"));
        for (int i = 0; i < words.getChildCount(); i++) {
            if (AppDriver.texts(words.getChildAt(i)).contains("磁吸充电宝")) {
                // The click goes to the row's item_list_linear_bac view rather than to the row
                // itself.
                words.getChildAt(i).findViewById(R.id.item_list_linear_bac).performClick();
            }
        }
        Intent next = AppDriver.nextStarted(page, 5000);
        assertEquals("磁吸充电宝", ((Goods_Search_Hot_New) next.getSerializableExtra("goods_search_click")).getName());
    }

    @Test
    public void orderAndFilterChangeTheList() throws Exception {
        Activity results = results(openSearchPage(), "夹克");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("工装夹克外套"), 15000));

        results.findViewById(R.id.linear_order_by_sell).performClick();
        assertTrue(AppDriver.runUntil(() -> {
            String s = AppDriver.texts(list);
            // indexOf gives -1 for a missing text, so the first check stops an absent 工装夹克外套 from
            // counting as placed first.
            return s.indexOf("工装夹克外套") >= 0 && s.indexOf("工装夹克外套") < s.indexOf("男士连帽夹克");
        }, 15000));

        // the drawer's price range, from 50 to 100: the 14.9 jacket goes, the 73.9 one stays
        filterByPrice(results, "100", "50");
        assertTrue(AppDriver.runUntil(() -> !AppDriver.texts(list).contains("工装夹克外套"), 15000));
        assertTrue(AppDriver.texts(list).contains("男士连帽夹克"));
    }

    @Test
    public void wholeNetSearchListsMatchingGoods() throws Exception {
        AppConfigPrefs.setAppWholeSearch(1); // what the home keeps from home/index-init's whole_net_search
        Activity page = openSearchPage();
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        ((CustomTabLayout) page.findViewById(R.id.custom_smart_text_tab)).getTabView(1).performClick();
        // After tab 1 is clicked and 300 ms have run, instantiateItem gives its fragment, whose
        // view holds the second keyword box.
        AppDriver.run(300);
        View all = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        search(all, "充电宝");
        Intent next = AppDriver.nextStarted(page, 5000);
        // A search from that box opens GoodsSearchAllActivity instead of the results page used by
        // the other tests.
        assertEquals(GoodsSearchAllActivity.class.getName(), next.getComponent().getClassName());
        Activity results = AppDriver.start(next);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("磁吸充电宝"), 15000));
        String shown = AppDriver.texts(list);
        // The charger goods must be listed and the earphones must not.
        assertTrue(shown.contains("20000毫安充电宝") && shown.contains("无线充电器"));
        assertFalse(shown.contains("蓝牙无线耳机"));
    }

    @Test
    public void theKeyboardsSearchActionSearchesFromEverySearchBox() throws Exception {
        AppConfigPrefs.setAppWholeSearch(1);
        Activity page = openSearchPage();
        // The action is tried on four boxes in turn: the search page, the results page, the
        // whole-net tab and the whole-net results page.
        searchAction(page.getWindow().getDecorView(), "夹克");
        Intent next = AppDriver.nextStarted(page, 5000);
        assertNotNull(next);
        Activity results = AppDriver.start(next);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("工装夹克外套"), 15000));
        // On the results page the action searches again in place, and the same list must then show
        // 蓝牙无线耳机.
        searchAction(results.getWindow().getDecorView(), "耳机");
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("蓝牙无线耳机"), 15000));

        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        ((CustomTabLayout) page.findViewById(R.id.custom_smart_text_tab)).getTabView(1).performClick();
        AppDriver.run(300);
        searchAction(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView(), "充电宝");
        next = AppDriver.nextStarted(page, 5000);
        assertEquals(GoodsSearchAllActivity.class.getName(), next.getComponent().getClassName());
        Activity all = AppDriver.start(next);
        RecyclerView allList = (RecyclerView) all.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(allList).contains("磁吸充电宝"), 15000));
        // After another second, the associate word layout must not be shown over the finished
        // results.
        AppDriver.run(1000);
        assertFalse("associate words cover the results", all.findViewById(R.id.layout_search_word_relative).isShown());
        searchAction(all.getWindow().getDecorView(), "耳机");
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(allList).contains("蓝牙无线耳机"), 15000));
    }

    @Test
    public void aSearchWithoutGoodsClearsTheLastResults() throws Exception {
        Activity results = results(openSearchPage(), "夹克");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("工装夹克外套"), 15000));
        // The 5000 to 9000 range must match nothing, so the recommend layout has to appear and the
        // earlier jackets have to leave the list.
        filterByPrice(results, "5000", "9000");
        assertTrue(AppDriver.runUntil(() -> results.findViewById(R.id.layout_search_result_recommend).isShown(), 15000));
        assertTrue(AppDriver.runUntil(() -> !AppDriver.texts(list).contains("工装夹克外套"), 5000));
    }

    @Test
    public void clearingHistoryEmptiesIt() throws Exception {
        // A keyword is stored before the page opens, so the history and its clear button are shown
        // from the start.
        new GoodsSearchBiz().saveSearchHistory("夹克");
        Activity page = openSearchPage();
        assertTrue(AppDriver.texts(page.findViewById(R.id.flowlayout_search_history)).contains("夹克"));
        View clear = page.findViewById(R.id.linear_clear_history);
        assertTrue(clear.isShown());
        clear.performClick();
        assertTrue(keywords().isEmpty());
        assertFalse(clear.isShown());
        assertFalse(AppDriver.texts(page.findViewById(R.id.flowlayout_search_history)).contains("夹克"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        Activity page = openSearchPage();
        // Two spaces count as empty: no activity may start within 1000 ms.
        search(page, "  ");
        assertNull(AppDriver.nextStarted(page, 1000));
        // A page opened without any extras must refuse an empty keyword the same way.
        Activity bare = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class));
        assertTrue(AppDriver.runUntil(() -> bare.findViewById(R.id.edt_search_keyword) != null, 10000));
        search(bare, "");
        assertNull(AppDriver.nextStarted(bare, 1000));

        Activity results = results(page, "耳机");
        RecyclerView list = (RecyclerView) results.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list).contains("降噪头戴耳机"), 15000));
        // The list/search count taken here must not grow from the empty search, which shows a
        // toast and leaves the old results in place.
        int sent = searches();
        search(results, "");
        AppDriver.run(1000);
        assertEquals("请输入搜索的关键字", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_custom)).getText().toString());
        assertEquals(sent, searches());
        assertTrue(AppDriver.texts(list).contains("降噪头戴耳机"));
    }
}
