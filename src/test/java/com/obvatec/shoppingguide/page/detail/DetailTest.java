/*
 * Tests the goods detail activity opened the way a push opens it: the footprint it records, and
 * its collect, share, buy and store-entry actions. The server is started before each test.
 * openGoods is public and static so other tests reuse it. It dispatches a type-1 push from a plain
 * activity, starts the intent that produced, and waits until the detail shows "立即领券". Each action
 * test clicks a view by id, then checks the next started intent, the clipboard, or the server's
 * collections.
 */
package com.obvatec.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.FootGoodsBiz;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.web.WebViewActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /** Opens a goods as a push does: PushIntentDispatcher type 1 builds the intent through GoodsDetailLauncher. */
    public static Activity openGoods(String id) throws Exception {
        // A bare Robolectric activity serves only as the context the dispatcher starts from, and
        // the detail intent is read back from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(1);
        // For type 1 the url field carries the detail id, such as "1001".
        bean.setUrl(id);
        PushIntentDispatcher.dispatch(bean, from);
        Activity detail = AppDriver.start(AppDriver.nextStarted(from, 1000));
        // Callers read the detail's views only after this text appears.
        assertTrue(AppDriver.runUntil(() -> shown(detail, "立即领券"), 15000));
        return detail;
    }

    static boolean shown(Activity activity, String text) {
        return AppDriver.texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void openingAGoodsShowsItFromTheServerAndRecordsTheFootprint() throws Exception {
        Activity detail = openGoods("1001");
        String texts = AppDriver.texts(detail.getWindow().getDecorView());
        // AppDriver.texts separates texts with newlines, so this checks that title, price label
        // and price appear in sequence.
        assertTrue(texts, texts.contains("碎花雪纺连衣裙\n券后价\n36.9\n"));
        assertEquals("领券购买", ((android.widget.TextView) detail.findViewById(R.id.tv_detail_bottom_coupon_remind)).getText().toString());
        // Reads up to 100 footprint rows, newest first. Opening detail 1001 must leave exactly one
        // row, holding goods_id 560007919 and the title.
        List<Foot_Goods_Local> foot = new FootGoodsBiz().findPage("", "browsing_time DESC", 100, 0);
        assertEquals(1, foot.size());
        assertEquals("560007919", foot.get(0).getGoods_id());
        assertEquals("碎花雪纺连衣裙", foot.get(0).getTitle());
    }

    @Test
    public void collectNeedsLoginThenAddsAndRemovesTheGoodsOnTheServer() throws Exception {
        Activity detail = openGoods("1002");
        View collect = detail.findViewById(R.id.linear_detail_bottom_collect);
        collect.performClick();
        // With no logged-in uid, the first click only starts the login screen.
        assertEquals(UserLoginActivity.class.getName(), AppDriver.nextStarted(detail, 1000).getComponent().getClassName());

        // Setting the uid in prefs is enough for the next click to act as user 200001 on the
        // server.
        AppConfigPrefs.setAppLoginUid("200001");
        collect.performClick();
        // Waits until the server holds 1002 and the view is enabled again, so the next click is
        // not made while the view is disabled. The second click must leave the set empty.
        assertTrue(AppDriver.runUntil(() -> GuideServer.getCollections("200001").contains("1002") && collect.isEnabled(), 10000));
        collect.performClick();
        assertTrue(AppDriver.runUntil(() -> GuideServer.getCollections("200001").isEmpty() && collect.isEnabled(), 10000));
    }

    @Test
    public void shareShowsTheServersShareTextWithTheGoodsLinkAndCopiesIt() throws Exception {
        Activity detail = openGoods("1001");
        detail.findViewById(R.id.relative_title_share).performClick();
        // Waits until the latest dialog contains the goods link, since the dialog carries text
        // from the server's answer.
        assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("http://item.guide.example/560007919"), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.linear_update_dialog_do_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, the after-coupon price with a currency sign, and the link,
        // separated by spaces.
        assertEquals("碎花雪纺连衣裙 券后￥36.9 http://item.guide.example/560007919", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buyOpensTheGoodsPageInTheWebViewWithoutTaobao() throws Exception {
        Activity detail = openGoods("1001");
        detail.findViewById(R.id.linear_detail_bottom_coupon_to_buy).performClick();
        // Buying starts the in-app WebViewActivity with the item link as its address extra.
        Intent next = AppDriver.nextStarted(detail, 1000);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://item.guide.example/560007919", next.getStringExtra("intent_webview_address"));
    }

    @Test
    public void storeEntryOpensTheStoresGoodsPageByPage() throws Exception {
        Activity detail = openGoods("1021");
        detail.findViewById(R.id.linear_goods_detail_to_store_goods_list).performClick();
        Intent next = AppDriver.nextStarted(detail, 1000);
        // Goods 1021 passes its store id 7005 in intent_tag.
        assertEquals("7005", next.getStringExtra("intent_tag"));
        Activity store = AppDriver.start(next);
        assertTrue(AppDriver.runUntil(() -> shown(store, "电热水壶"), 10000));
        String texts = AppDriver.texts(store.getWindow().getDecorView());
        // The first page must list two of the store's goods but not a third that comes only with
        // the next page, and must not list goods 1001's title.
        assertTrue(texts, texts.contains("桌面收纳盒三件套") && !texts.contains("手摇磨豆机") && !texts.contains("碎花雪纺连衣裙"));
        RecyclerView list = store.findViewById(R.id.swipe_target);
        // Scrolling to the last item is expected to load the next page. A second scroll after the
        // third goods appears should reach the end text "已全部加载".
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.runUntil(() -> shown(store, "手摇磨豆机"), 10000));
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.runUntil(() -> shown(store, "已全部加载"), 10000));
    }
}
