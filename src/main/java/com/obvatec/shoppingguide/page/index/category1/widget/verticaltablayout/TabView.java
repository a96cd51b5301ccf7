/*
 * Abstract base for a tab view: a FrameLayout that must also implement Checkable's checked-state
 * methods.
 */
package com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabView extends FrameLayout implements Checkable {

    public TabView(Context context) {
        super(context);
    }
}
