/*
 * Declares the registration screen's view contract. A presenter gets the hosting activity, its
 * launch intent, and each input field, underline, error label, button and link of the form through
 * these getters, rather than holding the widgets itself.
 */
package com.obvatec.shoppingguide.page.personal.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;

public interface RegisterView {

    Activity getActivity();

    View getPassLine();

    Intent getLaunchIntent();

    LinearLayout getLogoBase();

    ImageView getAppIcon();

    CleanableEditText getPhoneInput();

    View getPhoneLine();

    TextView getPhoneError();

    View getCodeLine();

    TextView getCodeError();

    TextView getPassError();

    CleanableEditText getCodeInput();

    LinearLayout getCodeButtonLayout();

    TextView getCodeButton();

    CleanableEditText getPassInput();

    ToggleButton getPassVisibleToggle();

    TextView getRegisterCommit();

    TextView getAgreementLink();
}
