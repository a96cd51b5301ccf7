/*
 * Shows a full-width share sheet at the bottom of the screen, dims the host activity while it is
 * open, and hands a tapped entry to ShareUtil. The static show refreshes the shared config from
 * the database, builds five entries whose clickUrl all come from config.getApp_share_model(), and
 * constructs the window. The constructor inflates the grid and the cancel row. showAtBottom dims
 * the activity window to 0.7 alpha, shows the popup, and registers SharePopDismissListener, which
 * restores the alpha to 1 whenever the popup closes.
 */
package com.obvatec.shoppingguide.ui.widget.popshare;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.biz.api.AppConfigDao;
import com.obvatec.shoppingguide.model.db.App_Config;
import com.obvatec.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.obvatec.shoppingguide.ui.widget.popshare.util.ShareUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 分享弹窗
 */
public class SharePopupWindow implements AdapterView.OnItemClickListener {

    private Activity activity;
    private Context context;

    protected PopupWindow popupWindow;

    private View anchorView;
    private List<PopShareBean> items;

    private GridView gridView;
    private LinearLayout cancelLayout;
    private PopShareAdapter adapter;
    private static AppConfigDao dao;
    /**
     * Static and separate from PopMoreWindow's config. It is replaced only when loadConfig finds a
     * row.
     */
    private static App_Config config = new App_Config();

    public SharePopupWindow(Activity activity, View anchorView,
                            List<PopShareBean> items) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.anchorView = anchorView;
        this.items = items;
        initView();
    }

    public static void show(Activity activity, View anchorView) {
        loadConfig();
        // Both variables read the same getter, so every entry carries the same URL. The fifth
        // entry takes tmppath and the others take res.
        String res = config.getApp_share_model();
        String tmppath = config.getApp_share_model();

        List<PopShareBean> items = new ArrayList<>();

        new PopShareBean();
        PopShareBean qq = new PopShareBean();
        qq.setItemName("QQ");
        qq.setIsVisible(1);
        // itemType numbers the entries 1 to 5; ShareUtil receives the whole bean in onItemClick.
        qq.setItemType(1);
        qq.setClickUrl(res);
        qq.setItemIcon(R.drawable.share_qq);
        items.add(qq);

        PopShareBean wx = new PopShareBean();
        wx.setItemName("微信");
        wx.setIsVisible(1);
        wx.setItemType(2);
        wx.setClickUrl(res);
        wx.setItemIcon(R.drawable.share_weixin);
        items.add(wx);

        PopShareBean wb = new PopShareBean();
        wb.setItemName("微博");
        wb.setIsVisible(1);
        wb.setItemType(3);
        wb.setClickUrl(res);
        wb.setItemIcon(R.drawable.share_weibo);
        items.add(wb);

        PopShareBean copy = new PopShareBean();
        copy.setItemName("复制连接");
        copy.setIsVisible(1);
        copy.setItemType(4);
        copy.setClickUrl(res);
        copy.setItemIcon(R.drawable.share_copy_link);
        items.add(copy);

        PopShareBean more = new PopShareBean();
        more.setItemName("保存分享图片");
        more.setIsVisible(1);
        more.setItemType(5);
        more.setClickUrl(tmppath);
        more.setItemIcon(R.drawable.share_pic);
        items.add(more);

        // Each call builds a new window with its own adapter.
        new SharePopupWindow(activity, anchorView, items).showAtBottom();
    }

    public static void loadConfig() {
        dao = new AppConfigBiz();
        // The query runs twice, and the first row in id order becomes the config. An empty table
        // keeps the previous value.
        if (dao.findAll("id=id", "id").size() > 0) {
            config = (App_Config) dao.findAll("id=id", "id").get(0);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_share, null, false);
        // Full width with wrapping height, so the sheet spans the screen and grows with the grid.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Resources resources = context.getResources();
        // The animation style is applied whenever the popup shows and hides.
        popupWindow.setAnimationStyle(R.style.SharePopStyle);

        gridView = (GridView) view.findViewById(R.id.grid_pop_share);
        adapter = new PopShareAdapter(context, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        cancelLayout = (LinearLayout) view.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                // Going through dismiss() means the dismiss listener still restores the window
                // alpha.
                dismiss();
            }
        });
    }

    /**
     * 弹窗展示在底部
     */
    public void showAtBottom() {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The alpha applies to the whole activity window, content included. It stays at 0.7 until
        // SharePopDismissListener resets it.
        setWindowAlpha(0.7f);// 设置窗口的透明度

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The listener is registered after showing and runs on every dismissal, including those
        // from the cancel row and onItemClick, so the dimming is always undone.
        popupWindow.setOnDismissListener(new SharePopDismissListener());
    }

    /**
     * 设置窗口的背景透明度
     *
     * @param bgAlpha 背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Window attributes are read, changed and written back; changing lp without setAttributes
        // would not apply the new alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // Guarded so repeated calls, such as the cancel row after another close, do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PopShareBean dataSource = (PopShareBean) adapter.getItem(position);
        // The share runs before the sheet closes, and the activity passed in is the host, not the
        // application context.
        ShareUtil.share(activity, dataSource);
        dismiss();

    }

    class SharePopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            LogUtil.logDebug("onSharePopDismissListener_onDismiss---->关闭事件");
            setWindowAlpha(1f);
        }
    }
}
