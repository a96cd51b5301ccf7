/*
 * Lists what a login presenter needs from the screen. Each method returns one widget of the login
 * layout, the launch intent or the hosting Activity, so the presenter can drive the views without
 * knowing the activity class. UserLoginActivity implements it by returning its bound fields.
 */
package com.obvatec.shoppingguide.page.personal.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;

public interface UserLoginView {

    LinearLayout getLogoBase();

    ImageView getAppIcon();

    View getPhoneLine();

    TextView getPhoneErrorView();

    View getCodeLine();

    TextView getCodeErrorView();

    View getPassLine();

    TextView getPassErrorView();

    CleanableEditText getPhoneInput();

    LinearLayout getCodeLayout();

    CleanableEditText getCodeInput();

    LinearLayout getGetCodeLayout();

    TextView getGetCodeView();

    LinearLayout getPassLayout();

    CleanableEditText getPassInput();

    ToggleButton getPassVisibleToggle();

    TextView getCommitView();

    TextView getTypeSwitchView();

    View getBottomCutView();

    TextView getForgetView();

    Intent getLaunchIntent();

    Activity getActivity();

}
