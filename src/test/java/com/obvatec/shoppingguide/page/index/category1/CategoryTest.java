/*
 * Each test starts its own AppDriver server and an IndexActivity with from_type 0, finds views by
 * their text through AppDriver.withText, and waits on them with runUntil. The first test follows a
 * level-1 tab to its level-2 page, then to the goods list that page opens and that list's goods.
 * The second test recreates the activity and reads the restored level-2 fragments straight from
 * the fragment manager. The page helper picks the pager child that sits at the current item's
 * offset.
 */
package com.obvatec.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.list.APIGoodsListActivity;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The CategoryPage tab: level-1 categories beside the level-2 page of the chosen one; a level-2 tap opens its list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void levelTwoOfTheChosenCategoryOpensTheListOfItsId() throws Exception {
        AppDriver.startServer();
        Activity index = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
        // The 分类 label can only be found once the bottom indicator has been filled, so it is
        // awaited before the click.
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(index.findViewById(R.id.recycler_indicator), "分类") != null, 20000));
        AppDriver.clickable(AppDriver.withText(index.findViewById(R.id.recycler_indicator), "分类")).performClick();
        View tabs = index.findViewById(R.id.tab_layout_category_level1);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(tabs).contains("数码"), 20000));
        assertEquals("女装\n男装\n美食\n美妆\n居家\n数码\n", AppDriver.texts(tabs));

        ViewPager pages = (ViewPager) index.findViewById(R.id.vertical_viewpager_category_level1);
        AppDriver.clickable(AppDriver.withText(tabs, "美妆")).performClick();
        // 美妆 is the fourth level-1 name, so the pager must reach item 3 and show 口红 before the
        // page is read.
        assertTrue(AppDriver.runUntil(() -> pages.getCurrentItem() == 3 && AppDriver.texts(page(pages)).contains("口红"), 10000));
        String shown = AppDriver.texts(page(pages));
        // 坚果 and 床品 must be absent, so the page holds only the chosen category's entries.
        assertTrue(shown, shown.contains("面膜") && shown.contains("防晒") && !shown.contains("坚果") && !shown.contains("床品"));

        AppDriver.clickable(AppDriver.withText(page(pages), "口红")).performClick();
        Intent list = AppDriver.nextStarted(index, 5000);
        assertEquals(APIGoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The list opens with intent_tag "402", the id of the tapped 口红 entry, and its goods must
        // include the lipstick item but not the mask.
        assertEquals("402", list.getStringExtra("intent_tag"));
        Activity goods = AppDriver.start(list);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(goods.getWindow().getDecorView()).contains("哑光丝绒口红"), 20000));
        assertTrue(!AppDriver.texts(goods.getWindow().getDecorView()).contains("补水保湿面膜10片"));
    }

    /** A recreated index (a rotation, a restored process) gives each restored level-2 page its category back. */
    @Test
    public void restoredLevelTwoPagesKeepTheirCategory() throws Exception {
        AppDriver.startServer();
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0)).setup();
        View indicator = index.get().findViewById(R.id.recycler_indicator);
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(indicator, "分类") != null, 20000));
        AppDriver.clickable(AppDriver.withText(indicator, "分类")).performClick();
        View pages = index.get().findViewById(R.id.vertical_viewpager_category_level1);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(pages).contains("连衣裙"), 20000));

        // recreate destroys and rebuilds the activity; the level-2 fragments are rebuilt from
        // their saved arguments, the only place CategoryLevel2Fragment reads its category from.
        index.recreate();
        AppDriver.run(1000);
        String restored = "";
        // The texts of every restored CategoryLevel2Fragment are joined, so the check does not
        // depend on which page is current.
        for (Fragment page : index.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof CategoryLevel2Fragment) {
                restored += AppDriver.texts(page.getView());
            }
        }
        assertTrue(restored, restored.contains("连衣裙") && restored.contains("衬衫"));
    }

    /** The page that the pager shows: pages sit side by side, one page width and margin apart. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // With a width of 1080, a margin of 0 and current item 3, the child whose left edge is
            // at 3240 is returned; if none matches, the pager itself is returned, and texts then
            // cover every page.
            if (child.getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return child;
            }
        }
        return pager;
    }

}
