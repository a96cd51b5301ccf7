/*
 * Exposes the host activity, four LinearLayout sections and one ImageView of a top bar, all as
 * plain getters.
 */
package com.obvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface TopBarView {
    Activity getActivity();

    LinearLayout getTopLayout();

    LinearLayout getMiddleLayout();

    LinearLayout getBottomLayout();

    LinearLayout getFooterLayout();

    ImageView getIconView();
}
