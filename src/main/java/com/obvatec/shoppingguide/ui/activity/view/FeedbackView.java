/*
 * A getter contract that exposes the feedback screen's activity, launch intent and widgets without
 * exposing the activity class. PersonalFbActivity implements it by returning its ButterKnife-bound
 * views and passes itself to FeedbackPresenter. The widgets cover a category grid, an error-goods
 * panel with a tag flow, the email and detail inputs, a length label and the commit button.
 */
package com.obvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface FeedbackView {
    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getCategoryBase();

    GridView getCategoryGrid();

    LinearLayout getErrorGoodsInfo();

    TextView getErrorGoodsName();

    TagFlowLayout getCategoryFlow();

    CleanableEditText getEmailInput();

    EditText getDetailInput();

    Button getCommitButton();

    TextView getDetailLengthView();
}
