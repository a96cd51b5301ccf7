/*
 * Declares what the home fragment exposes to the code driving it: the category grid, search text,
 * float view with its image and close layout, cut line, host activity, pager, tab layout and error
 * layout. IndexHomeFragment implements it and passes itself to TodayPresenter.
 */
package com.obvatec.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.ui.widget.DragFloatView;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.MyGridView;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HomeFragmentViews {
    MyGridView getGridView();

    TextView getSearchDesc();

    ImageView getFloatImage();

    DragFloatView getFloatView();

    View getCutLineIndicator();

    Activity getHostActivity();

    /**
     * Despite the name it returns a Fragment, and IndexHomeFragment returns itself.
     */
    Fragment getSupportFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
