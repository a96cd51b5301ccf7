/*
 * Tests the goods list screens reached through PushIntentDispatcher. open builds an IntentDataBean
 * from a type, url and title, and dispatches it from a bare activity. It then asserts which
 * activity class the started intent names and starts that activity; texts reads every text on that
 * activity's window. Tests then wait for GuideServer's goods to show and check paging, detail
 * taps, the advance-list route and price sorting.
 */
package com.obvatec.shoppingguide.page.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.obvatec.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts GuideServer before opening a list.
        AppDriver.startServer();
    }

    /** Opens a list as a push or an in-app link does, through PushIntentDispatcher. */
    static Activity open(int type, String url, String title, Class<?> expected) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        bean.setTitle(title);
        PushIntentDispatcher.dispatch(bean, from);
        // The dispatcher must start something within 1000.
        Intent intent = AppDriver.nextStarted(from, 1000);
        // Fails early if the type leads to a different screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    static String texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void apiListShowsTheCategorysGoodsAndOpensADetail() throws Exception {
        // Type 99 with url "3" opens the API list of the category whose goods are checked below.
        Activity list = open(99, "3", "美食", APIGoodsListActivity.class);
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("每日坚果混合装"), 10000));
        String shown = texts(list);
        assertTrue(shown, shown.contains("柠檬蜂蜜茶") && !shown.contains("碎花雪纺连衣裙"));
        // The bean's title appears as the list's title bar text.
        assertEquals("美食", ((TextView) list.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView recycler = list.findViewById(R.id.swipe_target);
        // The first item, adapter position 0, must open the detail with id 1011.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppDriver.nextStarted(list, 1000);
        assertEquals(GoodsDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1011", ((IntentGoodsDetailBean) next.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void apiListLoadsTheNextPageAtTheEnd() throws Exception {
        Activity list = open(99, "5", "居家", APIGoodsListActivity.class);
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("桌面收纳盒三件套"), 10000));
        // The next page's goods are absent until the end is reached.
        assertTrue(!texts(list).contains("手摇磨豆机"));
        RecyclerView recycler = list.findViewById(R.id.swipe_target);
        // The last position is computed again on each call, so the second scroll reaches the end
        // of the list as it stands after the first load.
        recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("手摇磨豆机"), 10000));
        recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // After the last page, the footer shows this text.
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("已全部加载"), 10000));
    }

    @Test
    public void forecastListShowsTheAdvanceGoods() throws Exception {
        // Type 4 with url AdvanceList and an empty title opens the forecast list.
        Activity list = open(4, "AdvanceList", "", ForecastGoodsListActivity.class);
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("碎花雪纺连衣裙"), 10000));
        // GuideServer records request routes, so this shows that the list asked for the advance
        // list.
        assertTrue(GuideServer.getRoutes().contains("home/advance-list"));
    }

    @Test
    public void gatherListShowsTheTagsGoodsAndSortsByPrice() throws Exception {
        Activity list = open(7, "防晒", "防晒专场", GatherGoodsListActivity.class);
        assertTrue(AppDriver.runUntil(() -> texts(list).contains("清爽防晒霜SPF50"), 10000));
        String shown = texts(list);
        assertTrue(shown, shown.contains("防晒专场") && shown.contains("冰丝防晒袖套") && !shown.contains("碎花雪纺连衣裙"));
        // Default order puts the sunscreen before the sleeves.
        assertTrue(shown, shown.indexOf("清爽防晒霜SPF50") < shown.indexOf("冰丝防晒袖套"));
        list.findViewById(R.id.linear_order_by_price).performClick();
        // Ordering by price swaps the two, putting the sleeves first.
        assertTrue(AppDriver.runUntil(() -> texts(list).indexOf("冰丝防晒袖套") < texts(list).indexOf("清爽防晒霜SPF50"), 10000));
    }
}
