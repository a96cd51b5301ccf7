/*
 * Shows a drop-down menu below an anchor view and routes a tapped entry to the matching screen.
 * The static show refreshes the shared static config from the database, builds five entries with
 * fixed item types, and constructs the window. The constructor inflates the layout and wires a
 * ListView backed by PopMoreAdapter, with this object as the click listener. showAsDropDown then
 * places the popup. onItemClick maps the entry's itemType to an open method. Each open method
 * dismisses the popup; openShare then opens SharePopupWindow, and the others start an activity.
 */
package com.obvatec.shoppingguide.ui.widget.popmore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.search.GoodsSearchProActivity;
import com.obvatec.shoppingguide.page.web.WebViewActivity;
import com.obvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.obvatec.shoppingguide.ui.activity.base.ActivityStack;
import com.obvatec.shoppingguide.ui.widget.popmore.bean.PopMoreNewBean;
import com.obvatec.shoppingguide.ui.widget.popshare.SharePopupWindow;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多弹窗（改版）
 */
public class PopMoreWindow implements AdapterView.OnItemClickListener {

    private Activity activity;
    /**
     * Application context, used only for inflating and resources; the activity itself is kept for
     * starting activities and for the share popup.
     */
    private Context context;

    protected PopupWindow popupWindow;

    private View anchorView;
    private IntentGoodsDetailBean goodsDetail;

    private ListView listView;
    private PopMoreAdapter adapter;
    private List<PopMoreNewBean> beans;

    /**
     * Static and shared by every instance. It starts as a blank App_Config and is replaced only
     * when loadConfig finds a row, so an empty table leaves the last loaded value or the blank
     * default.
     */
    private static App_Config config = new App_Config();
    private static AppConfigDao dao;


    public PopMoreWindow(Activity activity, View anchorView, IntentGoodsDetailBean goodsDetailBean,
                         List<PopMoreNewBean> items) {
        this.activity = activity;
        context = activity.getApplicationContext();
        this.anchorView = anchorView;
        this.goodsDetail = goodsDetailBean;
        this.beans = items;
        // popupWindow is created here, and showAsDropDown and dismiss both rely on it existing.
        initView();
    }

    public static void show(Activity activity, IntentGoodsDetailBean detailBean, View anchorView) {
        // This must run before the entries are built, because the service entry copies
        // config.getApp_server() at build time; later config changes do not reach a menu that is
        // already open.
        loadConfig();
        List<PopMoreNewBean> items = new ArrayList<>();

        PopMoreNewBean home = new PopMoreNewBean();
        home.setItemName("首页");
        home.setItemIconRes(R.drawable.icon_more_pop_home);
        home.setIsVisible(1);
        home.setItemType(1);
        home.setClickUrl("");
        items.add(home);

        PopMoreNewBean search = new PopMoreNewBean();
        search.setItemName("搜索");
        search.setItemIconRes(R.drawable.icon_more_pop_search);
        search.setIsVisible(1);
        search.setItemType(2);
        search.setClickUrl("");
        items.add(search);

        PopMoreNewBean service = new PopMoreNewBean();
        service.setItemName("客服");
        service.setItemIconRes(R.drawable.icon_more_pop_service);
        service.setIsVisible(1);
        // onItemClick switches on itemType, and type 4 opens clickUrl in the web view, so this
        // entry's address comes from config.
        service.setItemType(4);
        service.setClickUrl(config.getApp_server());
        items.add(service);

        PopMoreNewBean feed = new PopMoreNewBean();
        feed.setItemName("反馈");
        feed.setItemIconRes(R.drawable.icon_more_pop_feed);
        feed.setIsVisible(1);
        feed.setItemType(6);
        feed.setClickUrl("");
        items.add(feed);

        PopMoreNewBean wode = new PopMoreNewBean();
        wode.setItemName("我的");
        wode.setItemIconRes(R.drawable.icon_more_pop_wode);
        wode.setIsVisible(1);
        wode.setItemType(7);
        wode.setClickUrl("");
        items.add(wode);

        // Each call builds a new window, and nothing here keeps a reference to earlier ones.
        new PopMoreWindow(activity, anchorView, detailBean, items).showAsDropDown();
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("intent_webview_address", url);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
        dismiss();
    }

    private void openShare(String url) {
        // Closes this menu before SharePopupWindow.show opens its own popup on the same anchor.
        dismiss();
        SharePopupWindow.show(activity, anchorView);
    }

    public static void loadConfig() {
        dao = new AppConfigBiz();
        // The query runs once for the size check and again to fetch the row; the first row in id
        // order becomes the config. With no rows, the previous config is kept.
        if (dao.findAll("id=id", "id").size() > 0) {
            config = (App_Config) dao.findAll("id=id", "id").get(0);
        }
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_more_new,
                null, false);
        // The width is fixed at 120dp and the height wraps the list. showAsDropDown later reads
        // this width back to compute its offset.
        popupWindow = new PopupWindow(view, DisplayUtil.dpToPx(120.0),
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Resources resources = context.getResources();
        Drawable rawDrawable = resources.getDrawable(R.drawable.detail_more_bg);
        // A PopupWindow needs a background drawable on older platforms to close on an outside
        // touch or the back key.
        popupWindow.setBackgroundDrawable(rawDrawable);

        listView = (ListView) view.findViewById(R.id.list_view_more_pop_new);
        adapter = new PopMoreAdapter(context, beans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    private void openHome() {
        ActivityStack.getInstance().finishAll();
        IntentDataBean dataBean = new IntentDataBean();
        dataBean.setUrl("HomePage");
        // openMine builds the same extras with OwnPage and type 3. Only this method calls
        // ActivityStack.finishAll, and it dismisses after starting the activity instead of before.
        dataBean.setType(-1);

        Intent intent = new Intent(activity, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dismiss();
    }

    private void openSearch() {
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dismiss();
    }

    private void openBrowse() {
        Intent intent = new Intent(activity, BrowseGoodsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dismiss();
    }

    private void openFeedback() {
        dismiss();
        Intent intent = new Intent(activity, PersonalFbActivity.class);
        Bundle bundle = new Bundle();
        // goodsDetail is whatever show received and may be null. It is sent as a Serializable
        // under intentGoodsBean, with intentFrom set to 1.
        bundle.putSerializable("intentGoodsBean", goodsDetail);
        bundle.putInt("intentFrom", 1);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void openMine() {
        dismiss();
        IntentDataBean dataBean = new IntentDataBean();
        dataBean.setUrl("OwnPage");
        dataBean.setType(3);

        Intent intent = new Intent(activity, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showAsDropDown() {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Lines the popup's right edge up with the anchor's right edge. For example, an anchor
        // 200px wide and a popup 360px wide give -160, so the popup's left edge sits 160px left of
        // the anchor and its right edge lands at 200.
        int offSetX = anchorView.getWidth() - popupWindow.getWidth() - DisplayUtil.dpToPx(0.0);
        LogUtil.logDebug("PopupWindowMoreNew---offSetX->" + offSetX);
        // A negative Y offset of 7dp raises the popup so it slightly overlaps the anchor's bottom.
        int offSetY = DisplayUtil.dpToPx(-7.0);
        LogUtil.logDebug("PopupWindowMoreNew---offSetX->" + offSetX);

        // The overload that takes a gravity exists only from API 19; older devices use the
        // three-argument call with its default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(anchorView, offSetX, offSetY, Gravity.LEFT);
        } else {
            popupWindow.showAsDropDown(anchorView, offSetX, offSetY);
        }
    }

    public void dismiss() {
        // Guarded so that calling it more than once, or before showing, does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Types with no branch, anything outside 1 to 7, are ignored and leave the popup open.
        PopMoreNewBean clickThing = adapter.getBean(position);
        int clickType = clickThing.getItemType();
        if (clickType == 1) {
            openHome();
        } else if (clickType == 2) {
            openSearch();
        } else if (clickType == 3) {
            openBrowse();
        } else if (clickType == 4) {
            String address = clickThing.getClickUrl();
            openWebPage(address);
        } else if (clickType == 5) {
            String share = clickThing.getClickUrl();
            openShare(share);
        } else if (clickType == 6) {
            openFeedback();
        } else if (clickType == 7) {
            openMine();
        }
    }
}
