/*
 * Widget and host accessors that a presenter uses to drive the editor screen;
 * IndexEditorSayFragment implements it and hands itself to EditorSayPresenterImpl as this view.
 */
package com.obvatec.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorView {

    public SwipeToLoadLayout getSwipeLayout();

    public AdvancedWebView getWebView();

    public Activity getHostActivity();

    public ProgressBar getProgressBar();

    public Button getReloadButton();

    public LinearLayout getLinearErrorReload();

}
