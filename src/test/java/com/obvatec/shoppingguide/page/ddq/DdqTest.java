/*
 * Drives the DdqActivity round screen twice: once as its own activity, and once as the fourth
 * bottom tab of IndexActivity after the server's tab setting is changed. Each test works out the
 * current round from the device clock with currentSlot. It waits until the visible list shows that
 * round's first goods and checks the indicator and pager positions. It then clicks the next
 * round's indicator entry and checks that the list switches to that round. shown picks the
 * fragment the user can see, texts reads its text, and shownPage combines the two for the
 * activity's pager.
 */
package com.obvatec.shoppingguide.page.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obvatec.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obvatec.shoppingguide.server.GuideServer;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DdqTest {
    /** 目录的场次时间与前五件商品：第 k 场的商品从第 k 件起每隔五件取一件 */
    private static final String[] ROUNDS = {"08:00", "10:00", "12:00", "15:00", "20:00"};
    /**
     * FIRST_GOODS[k] is the title the round at ROUNDS[k] lists first, and the tests use it as the
     * marker of which round a page shows.
     */
    private static final String[] FIRST_GOODS = {"碎花雪纺连衣裙", "纯棉短袖T恤女", "高腰A字半身裙", "法式方领连衣裙", "宽松印花T恤"};

    /** 咚咚抢：场次指示条选中按服务器时间的当前场并列出其商品，点下一场列出那一场的商品，点商品打开其详情 */
    @Test
    public void activityShowsCurrentRoundThenTheChosenOne() throws Exception {
        AppDriver.startServer();
        int slot = currentSlot();
        // The next round wraps around: at slot 4 (20:00) next is 0 (08:00).
        int next = (slot + 1) % ROUNDS.length;
        FragmentActivity ddq = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DdqActivity.class)
                .putExtra("intent_title", "").putExtra("intent_tag", ""));
        RecyclerView indicator = (RecyclerView) ddq.findViewById(R.id.recycler_indicator);
        ViewPager pager = (ViewPager) ddq.findViewById(R.id.viewpager);
        // Waits for the visible list to show the current round's first goods, so the data has
        // arrived before the layout checks below.
        assertTrue(AppDriver.runUntil(() -> shownPage(ddq).contains(FIRST_GOODS[slot]), 15000));
        // There is one indicator child per round. The test expects the current round at position 2
        // whatever slot it is, which puts the next round at position 3.
        assertEquals(5, indicator.getChildCount());
        assertEquals(2, pager.getCurrentItem());
        // AppDriver.texts ends each text with a newline, so an entry reads time, state line, then
        // a trailing newline. The current and next rounds carry different state words.
        assertEquals(ROUNDS[slot] + "\n正在疯抢\n", AppDriver.texts(indicator.getChildAt(2)));
        assertEquals(ROUNDS[next] + "\n即将开始\n", AppDriver.texts(indicator.getChildAt(3)));
        String current = shownPage(ddq);
        // The current page must show the buy label and must not list the next round's first goods.
        assertTrue(current, current.contains("马上抢") && !current.contains(FIRST_GOODS[next]));

        // Clicking indicator entry 3 is expected to move the pager to 3 and load that round.
        indicator.getChildAt(3).performClick();
        assertTrue(AppDriver.runUntil(() -> shownPage(ddq).contains(FIRST_GOODS[next]), 15000));
        assertEquals(3, pager.getCurrentItem());
        String chosen = shownPage(ddq);
        assertTrue(chosen, chosen.contains("即将开始"));
        assertFalse(chosen, chosen.contains(FIRST_GOODS[slot]));

        // Clicks the first row of the visible DdqListFragment. The detail id is expected to be
        // 1001 + next; for next = 2 that is "1003", the id of FIRST_GOODS[2] in the catalogue.
        shown(ddq.getSupportFragmentManager(), DdqListFragment.class).getRecyclerView().getChildAt(0).performClick();
        Intent detail = AppDriver.nextStarted(ddq, 1000);
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(1001 + next), ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    /** 底部导航配有咚咚抢时，点它的 tab：场次里选中当前场并列出其商品，点下一场列出那一场的商品 */
    @Test
    public void tabShowsCurrentRoundThenTheChosenOne() throws Exception {
        AppDriver.startServer();
        // setBottomTab returns the pair that was set for slot 3 before, and the finally block puts
        // it back.
        String[] collection = GuideServer.setBottomTab(3, "咚咚抢", "DdqList");
        try {
            int slot = currentSlot();
            int next = (slot + 1) % ROUNDS.length;
            IndexActivity index = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
            RecyclerView bar = index.getIndicatorView();
            // The bar is filled from the server's tab list, so the test waits for a fourth child
            // carrying the configured label before clicking it.
            assertTrue(AppDriver.runUntil(() -> bar.getChildCount() > 3 && AppDriver.texts(bar.getChildAt(3)).contains("咚咚抢"), 10000));
            bar.getChildAt(3).performClick();
            IndexDdqNewFragment[] tab = new IndexDdqNewFragment[1];
            // tab is a one-element array so the lambda can store the fragment it finds. The wait
            // holds until the tab fragment is visible and its visible child list shows the current
            // round's first goods.
            assertTrue(AppDriver.runUntil(() -> (tab[0] = shown(index.getSupportFragmentManager(), IndexDdqNewFragment.class)) != null
                    && texts(shown(tab[0].getChildFragmentManager(), IndexDdqNewListFragment.class)).contains(FIRST_GOODS[slot]), 15000));
            RecyclerView indicator = (RecyclerView) tab[0].getView().findViewById(R.id.recycler_indicator);
            assertEquals(ROUNDS[slot] + "\n正在疯抢\n", AppDriver.texts(indicator.getChildAt(2)));
            // Inside the tab, the round is tracked by the banner pager that getBannerPager
            // returns.
            assertEquals(2, tab[0].getBannerPager().getCurrentItem());

            indicator.getChildAt(3).performClick();
            assertTrue(AppDriver.runUntil(() -> texts(shown(tab[0].getChildFragmentManager(), IndexDdqNewListFragment.class))
                    .contains(FIRST_GOODS[next]), 15000));
            assertEquals(3, tab[0].getBannerPager().getCurrentItem());
            String chosen = texts(shown(tab[0].getChildFragmentManager(), IndexDdqNewListFragment.class));
            assertTrue(chosen, chosen.contains("即将开始") && !chosen.contains(FIRST_GOODS[slot]));
        } finally {
            GuideServer.setBottomTab(3, collection[0], collection[1]);
        }
    }

    /**
     * Returns the first fragment of the type that has the user-visible hint and a view, or null.
     * Fragment pager adapters clear that hint on pages other than the current one, so neighbours
     * that are already created are skipped. The null check covers a manager whose getFragments()
     * returns null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (type.isInstance(f) && f.getUserVisibleHint() && f.getView() != null) {
                    return (T) f;
                }
            }
        }
        return null;
    }

    /**
     * A null fragment yields an empty string, so a wait that runs before the fragment exists keeps
     * polling instead of throwing.
     */
    private static String texts(Fragment f) {
        return f == null ? "" : AppDriver.texts(f.getView());
    }

    /** 按本机时钟已开始的最近一场（早于第一场时为前一天的最后一场）在一天里的序号 */
    private static int currentSlot() {
        // HH:mm in Locale.ROOT gives zero-padded 24-hour text, so string comparison orders times.
        // At 11:30, both 08:00 and 10:00 compare <=, and slot ends at 1.
        String clock = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date());
        // Starting from the last index covers a clock before 08:00. At 07:15 no round compares <=,
        // so index 4 is kept.
        int slot = ROUNDS.length - 1;
        for (int i = 0; i < ROUNDS.length; i++) {
            if (ROUNDS[i].compareTo(clock) <= 0) {
                slot = i;
            }
        }
        return slot;
    }

    /** 当前页（对用户可见的场次列表）显示的文字 */
    private static String shownPage(FragmentActivity activity) {
        return texts(shown(activity.getSupportFragmentManager(), DdqListFragment.class));
    }
}
