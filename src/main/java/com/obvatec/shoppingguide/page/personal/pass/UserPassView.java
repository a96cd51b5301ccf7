/*
 * Defines what the password screen's presenter can ask of its host: the Activity, the launch
 * Intent, and one getter per form widget. UserPassActivity implements it by returning its bound
 * fields, so presenter code can drive the form without depending on the activity class.
 */
package com.obvatec.shoppingguide.page.personal.pass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;

public interface UserPassView {
    Activity getActivity();

    Intent getLaunchIntent();

    // ################################ getId()开始 ##################################

    TextView getTopTitle();

    LinearLayout getLogoBase();

    ImageView getAppIcon();

    View getPhoneLine();

    TextView getPhoneError();

    View getCodeLine();

    TextView getCodeError();

    View getPassLine();

    TextView getPassError();

    CleanableEditText getPhoneEdit();

    CleanableEditText getCodeEdit();

    LinearLayout getCodeLayout();

    TextView getCodeButton();

    CleanableEditText getPassEdit();

    ToggleButton getPassVisibleToggle();

    TextView getCommitButton();

    // ################################ getId()结束 ##################################

}
