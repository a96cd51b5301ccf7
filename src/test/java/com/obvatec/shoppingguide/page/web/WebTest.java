/*
 * Robolectric tests for the app's web pages. Each test opens a page through one of the app's
 * navigation helpers (TaobaoOpener, PushIntentDispatcher with a bean type, PushIntentJumper) or
 * hosts a fragment, then checks the URL the shadow WebView recorded. Because Robolectric's WebView
 * runs no page, the tests call the WebChromeClient and WebViewClient callbacks by hand to stand in
 * for a received title, a page start or a JavaScript prompt. They then check the title view, the
 * loading and error layouts, reload and go-back counts, and the next started intent.
 */
package com.obvatec.shoppingguide.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.aapush.helper.PushIntentJumper;
import com.obvatec.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.obvatec.shoppingguide.util.navigation.TaobaoOpener;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * The URL every test opens, and the one the shadow WebView is checked against.
     */
    private static final String PAGE = "http://www.guide.example/page";

    /**
     * Bare launcher activity; started reads the intents it launched.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A taobao link opens WebViewActivity: it loads the link, shows the page's title, and back walks the page history first. */
    @Test
    public void webViewLoadsTitlesAndGoesBack() throws Exception {
        TaobaoOpener.openByUrl(from, PAGE, 30000);
        Activity web = started(WebViewActivity.class);
        WebView webView = web.findViewById(R.id.ad_webview);
        ShadowWebView page = shadowOf(webView);
        assertEquals(PAGE, page.getLastLoadedUrl());
        // The title callback is invoked by hand, since no page runs to report one.
        page.getWebChromeClient().onReceivedTitle(webView, "淘宝商品");
        assertEquals("淘宝商品", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());

        // Two history entries make one goBack possible: the first back steps back while the
        // activity stays open, and the second finds no history left and finishes it.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "/next");
        back(web);
        assertEquals(1, page.getGoBackInvocations());
        // After goBack, the shadow reports the earlier entry as the current URL.
        assertEquals(PAGE, webView.getUrl());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }

    /** An H5 push opens WebViewAdActivity; the page's bridge call intentDetail reaches BridgeImpl, which opens the page it names. */
    @Test
    public void webViewAdAnswersBridgeCalls() throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(5);
        bean.setUrl(PAGE);
        PushIntentDispatcher.dispatch(bean, from);
        Activity web = started(WebViewAdActivity.class);
        WebView webView = web.findViewById(R.id.ad_webview_ad);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "活动页");
        assertEquals("活动页", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());

        // The message a page's JSBridge sends through prompt(): a method name, intentDetail,
        // followed by JSON arguments. Type 2 with a URL should open another WebViewAdActivity at
        // that address.
        String call = "JSBridge://bridge:7/intentDetail?{\"type\":2,\"intentData\":\"http://www.guide.example/sale\"}";
        // Passes an empty default value and a result object that answers nobody, since the bridge
        // only needs the message.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, PAGE, call, "", promptResult());
        Intent next = AppDriver.nextStarted(web, 1000);
        assertEquals(WebViewAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.guide.example/sale", next.getStringExtra("intent_webview_address"));
    }

    /** WebViewAllActivity loads its page, shows loading while it starts and the error layout when the page's title is an error; retry reloads. */
    @Test
    public void webViewAllShowsErrorPageAndReloads() throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(11);
        bean.setUrl(PAGE);
        PushIntentDispatcher.dispatch(bean, from);
        Activity web = started(WebViewAllActivity.class);
        WebView webView = web.findViewById(R.id.web_all);
        ShadowWebView page = shadowOf(webView);
        assertEquals(PAGE, page.getLastLoadedUrl());
        // onPageStarted shows the loading layout; a title such as 404 Not Found then switches it
        // to the error layout.
        page.getWebViewClient().onPageStarted(webView, PAGE, null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.linear_loading).getVisibility());
        page.getWebChromeClient().onReceivedTitle(webView, "404 Not Found");
        assertEquals(View.GONE, web.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.linear_error_reload).getVisibility());
        web.findViewById(R.id.btn_error_reload).performClick();
        // Retry reloads the current WebView exactly once rather than loading a new URL.
        assertEquals(1, page.getReloadInvocations());
    }

    /** A push to a native web page opens WebViewNativeActivity with the push's title and loads its page. */
    @Test
    public void webViewNativeShowsIntentTitle() throws Exception {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl(PAGE);
        bean.setTitle("客服服务");
        // The jumper starts from the application context, so the intent is read from the
        // application's shadow instead of from the launcher activity.
        PushIntentJumper.jumpToWebNative(RuntimeEnvironment.getApplication(), bean);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity web = AppDriver.start(next);
        WebView webView = web.findViewById(R.id.swipe_target);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals("客服服务", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
    }

    /** The editor's tab loads the editor_say page that home/index-init gives; pulling to refresh reloads it. */
    @Test
    public void editorSayLoadsItsPageAndRefreshes() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexEditorSayFragment editor = new IndexEditorSayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commit();
        // Runs the commit right away, so the fragment's view and WebView exist before getWebView
        // is called.
        host.getSupportFragmentManager().executePendingTransactions();
        WebView webView = editor.getWebView();
        assertTrue(AppDriver.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 20000));
        assertEquals("http://www.guide.example/editor", shadowOf(webView).getLastLoadedUrl());
        assertTrue(AppDriver.texts(editor.getView()).contains("小编说"));
        // Called directly, standing in for the pull gesture; it must reload exactly once.
        editor.onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    /**
     * Fails unless the launcher's next intent within 1000 targets the expected class, then starts
     * it.
     */
    private Activity started(Class<?> expected) throws Exception {
        Intent next = AppDriver.nextStarted(from, 1000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    /** The result the WebView hands to onJsPrompt, answering to nobody. */
    private static JsPromptResult promptResult() throws Exception {
        // The receiver type is a nested class that is not public, so it is looked up by name; the
        // proxy returns null from every method, so confirm and cancel reach nothing.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (proxy, method, args) -> null);
        // JsPromptResult has no public constructor here, so it is built through ReflectionHelpers.
        return ReflectionHelpers.callConstructor(JsPromptResult.class, ClassParameter.from(receiver, none));
    }

    /**
     * A full back press; the activity's key handling decides whether the WebView goes back or the
     * activity finishes.
     */
    private static void back(Activity web) {
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
