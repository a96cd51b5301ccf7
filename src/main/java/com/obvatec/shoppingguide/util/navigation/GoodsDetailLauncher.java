/*
 * Starts the goods detail screen from the given activity, carrying the caller's
 * IntentGoodsDetailBean as a serializable extra; the detail-version setting is read first to pick
 * the target screen class.
 */
package com.obvatec.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;

/** @description: 商详能力对外统一的跳转入口 */

public class GoodsDetailLauncher {

    /** 根据商详版本配置跳转 */
    public static void open(Activity from, IntentGoodsDetailBean intentGoodsDetailBean) {
        int detailVersion = AppConfigPrefs.getGoodsDetailVersion();
        Intent intent;
        if (0 == detailVersion) {// 都使用新商详
            intent = new Intent(from, GoodsDetailNewActivity.class);
        } else {// 都使用新商详
            intent = new Intent(from, GoodsDetailNewActivity.class);
        }
        Bundle bundle = new Bundle();
        // The bean travels under the key "intentBean", so any screen reading it must use the same
        // key.
        bundle.putSerializable("intentBean", intentGoodsDetailBean);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

}
