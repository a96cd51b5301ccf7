package com.obvatec.shoppingguide.ui.activity.view.base;

import android.app.Activity;

/**
 * 页面 View 层的公共接口: Presenter 由它取得宿主页面.
 */
public interface BaseView {
    Activity getActivity();
}
