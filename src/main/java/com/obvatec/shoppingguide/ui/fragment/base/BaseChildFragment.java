package com.obvatec.shoppingguide.ui.fragment.base;

/**
 * 首页各 tab 页的 Fragment 基类(由首页 ViewPager 管理可见状态), 懒加载与统计同 BaseFragment.
 */
public abstract class BaseChildFragment extends BaseFragment {
}
