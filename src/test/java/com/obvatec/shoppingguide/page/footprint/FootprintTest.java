/*
 * Tests the footprint page, which lists viewed goods from the local table that FootGoodsBiz reads
 * and writes. Rows are created either by opening details with DetailTest.openGoods or by saving a
 * row directly. The page is then opened as the in-app page "BrowsingPage" through a type-4 push
 * dispatch. The tests check newest-first order, both clear actions on screen and in the table, and
 * the same-goods list opened from a failed row.
 */
package com.obvatec.shoppingguide.page.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.FootGoodsBiz;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.detail.DetailTest;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    /** The footprint page as the app opens it: the in-app page "BrowsingPage". */
    static Activity openFootprint() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(4);
        bean.setUrl("BrowsingPage");
        PushIntentDispatcher.dispatch(bean, from);
        return AppDriver.start(AppDriver.nextStarted(from, 1000));
    }

    /**
     * Joins every text under the window in on-screen order, so checks can compare positions with
     * indexOf.
     */
    static String texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void viewedGoodsAreListedLatestFirstAndClearingEmptiesTheFootprint() throws Exception {
        AppDriver.startServer();
        DetailTest.openGoods("1001");
        // Waits for the clock to pass into the next second before the second goods is opened.
        // Browsing times are stored as "yyyy-MM-dd HH:mm:ss" text, as the row saved below shows,
        // so the two times differ and the order is fixed.
        long second = System.currentTimeMillis() / 1000;
        AppDriver.runUntil(() -> System.currentTimeMillis() / 1000 > second, 3000);
        DetailTest.openGoods("1006");
        Activity footprint = openFootprint();
        assertTrue(AppDriver.runUntil(() -> texts(footprint).contains("碎花雪纺连衣裙"), 10000));
        String shown = texts(footprint);
        // The later-opened 1006 must come before 1001. The indexOf >= 0 check keeps a missing
        // title from passing.
        assertTrue(shown, shown.indexOf("商务免烫长袖衬衫") >= 0 && shown.indexOf("商务免烫长袖衬衫") < shown.indexOf("碎花雪纺连衣裙"));
        // A fresh footprint shows 7 days of remaining validity.
        assertTrue(shown, shown.contains("剩余有效期 7 天"));

        footprint.findViewById(R.id.linear_foot_goods_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positiveButton).performClick();
        assertTrue(AppDriver.runUntil(() -> !texts(footprint).contains("碎花雪纺连衣裙"), 10000));
        // Clearing must empty the table as well as the screen.
        assertEquals(0, new FootGoodsBiz().findPage("", "browsing_time DESC", 100, 0).size());
    }

    @Test
    public void goodsTheServerNoLongerHasShowAsFailedWithLookSameAndClearFailures() throws Exception {
        AppDriver.startServer();
        // Saves a row for detail id 1999 with overdue set to 1, and expects the page to show it as
        // a failed goods.
        Foot_Goods_Local gone = new Foot_Goods_Local();
        gone.setDetail_id("1999");
        gone.setGoods_id("561999999");
        gone.setTitle("已下架的蓝牙音箱");
        gone.setPrice("59.9");
        gone.setOverdue(1);
        gone.setBrowsing_time("2026-01-02 10:00:00");
        new FootGoodsBiz().saveAll(Collections.singletonList(gone));
        DetailTest.openGoods("1001");
        Activity footprint = openFootprint();
        assertTrue(AppDriver.runUntil(() -> texts(footprint).contains("已下架的蓝牙音箱"), 10000));
        assertTrue(texts(footprint).contains("碎花雪纺连衣裙"));

        RecyclerView list = footprint.findViewById(R.id.swipe_target);
        // The failed row is expected at adapter position 2, and the next line confirms it by its
        // title.
        View failed = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(AppDriver.texts(failed).contains("已下架的蓝牙音箱"));
        failed.findViewById(R.id.linear_recycler_look_same).performClick();
        Intent same = AppDriver.nextStarted(footprint, 1000);
        assertEquals(SameGoodsListActivity.class.getName(), same.getComponent().getClassName());
        // Look-same passes the row's goods_id as intent_param, not its detail id.
        assertEquals("561999999", same.getStringExtra("intent_param"));

        // Clearing failures must remove only the failed row, leaving the 1001 footprint both on
        // screen and in the table.
        footprint.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positiveButton).performClick();
        assertTrue(AppDriver.runUntil(() -> !texts(footprint).contains("已下架的蓝牙音箱"), 10000));
        assertTrue(texts(footprint).contains("碎花雪纺连衣裙"));
        List<Foot_Goods_Local> left = new FootGoodsBiz().findPage("", "browsing_time DESC", 100, 0);
        assertEquals(1, left.size());
        assertEquals("1001", left.get(0).getDetail_id());
    }

    @Test
    public void lookSameListsTheGoodsOfTheSameCategory() throws Exception {
        AppDriver.startServer();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts SameGoodsListActivity directly with goods_id 560007919, which belongs to goods
        // 1001. The list must hold goods of its category but neither that goods itself nor a goods
        // from another category.
        Activity same = AppDriver.start(new Intent(from, SameGoodsListActivity.class).putExtra("intent_param", "560007919"));
        assertTrue(AppDriver.runUntil(() -> texts(same).contains("纯棉短袖T恤女"), 10000));
        String shown = texts(same);
        assertTrue(shown, shown.contains("法式方领连衣裙") && !shown.contains("碎花雪纺连衣裙") && !shown.contains("商务免烫长袖衬衫"));
    }
}
