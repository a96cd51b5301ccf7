/*
 * Hands navigation to an external shopping app when its package is installed, or falls back to an
 * in-app web page. openTaobaoMain scans the running processes and starts the app's gateway
 * activity only when no process has that package name, dropping any failure. openByUrl sends an
 * ACTION_VIEW intent for the URL, limited to that package. If that throws, or the app is missing,
 * it opens WebViewActivity with the URL and the caller's webview type. Both methods rely on
 * AppInstallChecker for the installed test.
 */
package com.obvatec.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.obvatec.shoppingguide.page.web.WebViewActivity;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.process.running.info.RunningProcessUtil;
import com.process.running.info.model.RunningProcess;

import java.util.Iterator;
import java.util.List;

/**
 * @description: 打开淘宝的主页面或者商品详情：未安装淘宝则打开商详H5
 */

public class TaobaoOpener {


    public static void openTaobaoMain(Activity from) {
        String packageName = "";
        if (!AppInstallChecker.isPackageInstalled(packageName)) {
            return;
        }
        List<RunningProcess> taskList = RunningProcessUtil.getRunningProcesses();
        // Anything thrown from here on, including by startActivity, is caught and dropped, so a
        // failure opens nothing and reports nothing.
        try {
            boolean isTaobaoRunning = false;
            for (Iterator<RunningProcess> iterator = taskList.iterator(); iterator.hasNext(); ) {
                RunningProcess temp = iterator.next();
                String ps = temp.name;
                LogUtil.logDebug("OpenTaobaoUtil_openMain--processName-->" + ps);
                // Names match by exact equality and the first match ends the loop; if the app is
                // already running, nothing is started.
                if (ps.equals(packageName)) {
                    isTaobaoRunning = true;
                    break;
                }
            }
            LogUtil.logDebug("OpenTaobaoUtil_openMain--isTaobaoRunning-->" + isTaobaoRunning);
            if (!isTaobaoRunning) {
                Intent openMainIntent = new Intent();
                ComponentName cn = new ComponentName(packageName, "com.taobao.linkmanager.AlibcTransparentActivity");
                openMainIntent.setAction("com.taobao.open.intent.action.GETWAY");
                openMainIntent.addCategory(Intent.CATEGORY_DEFAULT);
                openMainIntent.setComponent(cn);
                from.startActivity(openMainIntent);
            }
        } catch (Throwable throwable) {
        }

    }

    public static void openByUrl(Activity from, String detailUrl, int webviewType) {
        String packageName = "";
        if (AppInstallChecker.isPackageInstalled(packageName)) {
            //安装了，唤醒APP打开
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl));
                // setPackage limits resolution to that one app, so if it cannot handle the URL,
                // startActivity throws and the catch falls back to the in-app web page.
                intent.setPackage(packageName);
                from.startActivity(intent);
            } catch (Throwable throwable) {
                //打开失败，则应用内页打开商详H5
                LogUtil.logDebug("OpenTaobaoUtil_openByUrl--throwable-->" + throwable.toString());
                Intent intent = new Intent(from, WebViewActivity.class);
                intent.putExtra("intent_webview_address", detailUrl);
                intent.putExtra("intent_type", webviewType);
                from.startActivity(intent);
            }
        } else {
            //应用内页打开商详h5
            Intent intent = new Intent(from, WebViewActivity.class);
            intent.putExtra("intent_webview_address", detailUrl);
            intent.putExtra("intent_type", webviewType);
            from.startActivity(intent);
        }
    }

}
