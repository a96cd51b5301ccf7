/*
 * Contract through which the settings presenter reaches its screen: the host activity, the intent
 * that started it and the four views it wires up.
 */
package com.obvatec.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface UserSettingView {
    Activity getActivity();

    Intent getSettingIntent();

    LinearLayout getEditPassLayout();

    LinearLayout getClearCacheLayout();

    TextView getCacheSizeView();

    TextView getLogoutView();
}
