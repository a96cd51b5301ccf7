package com.obvatec.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各 tab 页的 Fragment 基类(由首页 ViewPager 管理可见状态), 懒加载与统计同 BaseFragment;
 * 子类填充的视图在这里绑定控件(@Bind).
 */
public abstract class BaseChildFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }
}
