/*
 * Exercises the collection tab of IndexActivity for logged-in and logged-out users. Tests set the
 * login uid in AppConfigPrefs and start the server. They seed that user's collections by posting
 * center/add-collection through ApiClient, then open the index and click the fourth indicator
 * entry. item finds a list row by its title, so waits can watch rows appear and go.
 * GuideServer.getCollections confirms that deletions reached the server. The two logged-in tests
 * use different uids, 200001 and 200002.
 */
package com.obvatec.shoppingguide.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.pinniuniu.guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The Collection tab of the index screen: the user's collected goods from the server, delete, detail, login prompt. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    private static Activity openCollectionTab() throws Exception {
        AppDriver.startServer();
        // AppDriver.run(500) lets the indicator fill before child 3, the collection tab, is
        // clicked. Without it, getChildAt(3) could return null.
        Activity index = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
        AppDriver.run(500);
        ((ViewGroup) index.findViewById(R.id.recycler_indicator)).getChildAt(3).performClick();
        return index;
    }

    private static void collect(String id) {
        Map<String, Object> params = new HashMap<>();
        // Seeds a collection through the same request path the app uses. The server files it under
        // the uid set in prefs, so the uid must be set before this is called.
        params.put("r", RequestBodyAssembler.urlEncode("center/add-collection"));
        params.put("id", RequestBodyAssembler.urlEncode(id));
        // toBlocking().first() waits for the answer on this thread, so the collection exists
        // before the tab is opened.
        ApiClient.create("https://mapi.service.example/")
                .getUserCenter(RequestBodyAssembler.buildRequestBody(params, RuntimeEnvironment.getApplication()))
                .toBlocking().first();
    }

    private static View item(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Requiring a newline after the title means the title must end a text line in the
            // joined texts.
            if (AppDriver.texts(list.getChildAt(i)).contains(title + "\n")) {
                return list.getChildAt(i);
            }
        }
        // Null means no attached child row shows the title. Only the list's current children are
        // scanned.
        return null;
    }

    @Test
    public void loggedInListsCollectedGoodsDeletesAndOpensDetail() throws Exception {
        AppConfigPrefs.setAppLoginUid("200001");
        AppDriver.startServer();
        collect("1001");
        collect("1006");
        Activity index = openCollectionTab();
        // The list is looked up under the not-login view's parent, which limits the search to the
        // collection page's container.
        RecyclerView list = ((View) index.findViewById(R.id.linear_not_login).getParent()).findViewById(R.id.swipe_target);
        // Both seeded goods must appear. The recommendation section is checked next.
        assertTrue(AppDriver.runUntil(() -> item(list, "碎花雪纺连衣裙") != null && item(list, "商务免烫长袖衬衫") != null, 20000));
        String shown = AppDriver.texts(list);
        assertTrue(shown, shown.contains("为你推荐") && shown.contains("纯棉短袖T恤女"));
        assertFalse(index.findViewById(R.id.linear_not_login).isShown());

        // A long press asks for confirmation. run(200) lets the dialog show before it is read.
        item(list, "碎花雪纺连衣裙").performLongClick();
        AppDriver.run(200);
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该条收藏？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positiveButton).performClick();
        assertTrue(AppDriver.runUntil(() -> item(list, "碎花雪纺连衣裙") == null, 20000));
        // After the delete the server keeps only 1006 for user 200001, as the set's toString
        // shows.
        assertEquals("[1006]", GuideServer.getCollections("200001").toString());

        item(list, "商务免烫长袖衬衫").performClick();
        Intent detail = AppDriver.nextStarted(index, 5000);
        assertNotNull(detail);
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void deletingTheSelectedGoodsStartsTheSelectionAfresh() throws Exception {
        AppConfigPrefs.setAppLoginUid("200002");
        AppDriver.startServer();
        collect("1001");
        collect("1003");
        collect("1006");
        Activity index = openCollectionTab();
        RecyclerView list = ((View) index.findViewById(R.id.linear_not_login).getParent()).findViewById(R.id.swipe_target);
        assertTrue(AppDriver.runUntil(() -> item(list, "碎花雪纺连衣裙") != null && item(list, "高腰A字半身裙") != null, 20000));
        // Manage mode turns row clicks into selection. One row is selected and then deleted
        // through the confirm dialog.
        index.findViewById(R.id.linear_collect_manage).performClick();
        AppDriver.run(200);
        item(list, "碎花雪纺连衣裙").performClick();
        index.findViewById(R.id.linear_collect_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positiveButton).performClick();
        assertTrue(AppDriver.runUntil(() -> item(list, "碎花雪纺连衣裙") == null, 20000));
        AppDriver.run(200);
        // Checks that the delete reset the selection: with two rows left, selecting one must leave
        // select-all unchecked.
        item(list, "高腰A字半身裙").performClick();
        assertFalse("one of two selected", ((CheckBox) index.findViewById(R.id.checkbox_collect_all)).isChecked());
    }

    @Test
    public void loggedOutShowsLoginPrompt() throws Exception {
        // An empty uid counts as logged out.
        AppConfigPrefs.setAppLoginUid("");
        Activity index = openCollectionTab();
        AppDriver.run(500);
        assertTrue(index.findViewById(R.id.linear_not_login).isShown());
        // Opening the tab starts the login screen by itself, and clicking the prompt starts it
        // again.
        assertEquals(UserLoginActivity.class.getName(), AppDriver.nextStarted(index, 5000).getComponent().getClassName());
        index.findViewById(R.id.linear_not_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), AppDriver.nextStarted(index, 5000).getComponent().getClassName());
    }
}
