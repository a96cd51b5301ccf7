/*
 * Tests the 9.9 tab and the gather lists it leads to. index() starts GuideServer and opens
 * IndexActivity. openNine clicks the second indicator child, then calls shownList again on every
 * poll until the visible NineNewListFragment lists its first page. The gather test instead sends
 * IntentDataBean values through PushIntentDispatcher and starts the activity each dispatch picks,
 * and finally opens the snap list straight from an intent.
 */
package com.obvatec.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineTest {

    /** 打开首页的九块九 tab，等精选 tab 的第一页列出 */
    private static NineNewListFragment openNine(IndexActivity index) {
        RecyclerView bar = index.getIndicatorView();
        // Child 1 is clicked next, so at least two indicator children must exist.
        assertTrue(AppDriver.runUntil(() -> bar.getChildCount() > 1, 10000));
        bar.getChildAt(1).performClick();
        // A one-element array lets the lambda hand back the fragment it found, since locals used
        // in a lambda must be effectively final.
        NineNewListFragment[] list = new NineNewListFragment[1];
        // The fragment is looked up again on each poll, because it may not exist or have a view at
        // first.
        assertTrue(AppDriver.runUntil(() -> (list[0] = shownList(index)) != null
                && AppDriver.texts(list[0].getView()).contains("纯棉四件套"), 15000));
        return list[0];
    }

    private static IndexActivity index() throws Exception {
        AppDriver.startServer();
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
    }

    /** 九块九 tab：精选 tab 的第一页（疯抢模块 + 6 件），滑到底加载下一页 */
    @Test
    public void tabListsFirstPageThenNextOnLoadMore() throws Exception {
        NineNewListFragment list = openNine(index());
        String first = AppDriver.texts(list.getView());
        assertTrue(first, first.contains("9.9疯抢榜") && first.contains("高腰A字半身裙") && first.contains("工装夹克外套"));
        // This goods is on the next page only.
        assertFalse(first, first.contains("冰丝防晒袖套"));

        // The scroll goes far past the end so the list loads its next page.
        list.getRecyclerView().smoothScrollBy(0, 100000);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(list.getView()).contains("冰丝防晒袖套"), 10000));
        assertTrue(AppDriver.texts(list.getView()).contains("无线充电器"));
    }

    /** 导航格打开九块九包邮合集；疯抢模块的查看更多（逾 10 件时显示）打开疯抢榜 */
    @Test
    public void navigationCellAndLookMoreOpenTheirLists() throws Exception {
        IndexActivity index = index();
        View more = openNine(index).getView().findViewById(R.id.linear_load_more);
        // A positive layout width shows the view is laid out, not shrunk to zero.
        assertTrue(more.getLayoutParams().width > 0);
        AppDriver.clickable(more).performClick();
        assertEquals(NineGatherSnapGoodsListActivity.class.getName(), AppDriver.nextStarted(index, 5000).getComponent().getClassName());

        ((RecyclerView) index.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(0).performClick();
        // The first top navigation cell, clicked just above, must start an activity; it is then
        // started here.
        Activity gather = AppDriver.start(AppDriver.nextStarted(index, 5000));
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(gather.getWindow().getDecorView()).contains("海苔脆片小包装"), 10000));
        assertTrue(gather instanceof NineGatherGoodsListActivity);
    }

    /** 类型 8 / 100 按标签打开九块九合集：列出该标签的商品，标签下没有商品时显示空提示；疯抢榜（-1）按销量列出 */
    @Test
    public void gatherListShowsTheTagsGoods() throws Exception {
        AppDriver.startServer();
        // A bare activity serves as the context from which the dispatcher starts the list.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentDataBean bean = new IntentDataBean();
        bean.setType(8);
        // For this type, the url field carries the tag name.
        bean.setUrl("充电宝");
        bean.setTitle("充电宝专场");
        PushIntentDispatcher.dispatch(bean, from);
        // start runs the intent the dispatcher sent; the check below asserts its class.
        Activity gather = AppDriver.start(AppDriver.nextStarted(from, 1000));
        assertTrue(gather instanceof NineGatherGoodsListActivity);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(gather.getWindow().getDecorView()).contains("无线充电器"), 10000));
        String texts = AppDriver.texts(gather.getWindow().getDecorView());
        assertTrue(texts, texts.contains("充电宝专场") && texts.contains("20000毫安充电宝"));
        // Goods outside the tag must not be listed.
        assertFalse(texts, texts.contains("宽松印花T恤"));

        // The same bean is reused, keeping its title, with type 100 and a tag that has no goods.
        bean.setType(100);
        bean.setUrl("无此标签");
        PushIntentDispatcher.dispatch(bean, from);
        Activity none = AppDriver.start(AppDriver.nextStarted(from, 1000));
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(none.getWindow().getDecorView()).contains("当场好货还在精心挑选中"), 10000));

        // Opened straight from intent extras rather than through the dispatcher.
        Activity snap = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NineGatherSnapGoodsListActivity.class)
                .putExtra("intent_tag", "-1").putExtra("intent_title", "9.9疯抢榜"));
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(snap.getWindow().getDecorView()).contains("20000毫安充电宝"), 10000));
        texts = AppDriver.texts(snap.getWindow().getDecorView());
        // The charger must come before the jacket, which is the sales order this list is expected
        // to follow.
        assertTrue(texts, texts.indexOf("20000毫安充电宝") < texts.indexOf("工装夹克外套") && texts.contains("高腰A字半身裙"));
        assertFalse(texts, texts.contains("柠檬蜂蜜茶"));
    }

    private static NineNewListFragment shownList(IndexActivity index) {
        // Scans every fragment of the activity for the 9.9 tab fragment that has a view.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment && f.getView() != null) {
                FragmentManager children = f.getChildFragmentManager();
                // getFragments can be null on older support libraries, so an empty list is used in
                // its place.
                for (Fragment c : children.getFragments() == null ? new java.util.ArrayList<Fragment>() : children.getFragments()) {
                    // The user-visible hint picks the child page that is actually shown among the
                    // pages kept alive.
                    if (c instanceof NineNewListFragment && c.getUserVisibleHint() && c.getView() != null) {
                        return (NineNewListFragment) c;
                    }
                }
            }
        }
        // Null makes the caller's wait keep polling.
        return null;
    }
}
