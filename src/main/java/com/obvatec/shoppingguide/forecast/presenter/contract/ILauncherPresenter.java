package com.obvatec.shoppingguide.forecast.presenter.contract;

import com.obvatec.shoppingguide.callback.TabListener;

/**
 * 启动页 presenter：随启动页 tab 的显示/选中/隐藏切换开屏页与引导页
 */
public interface ILauncherPresenter extends TabListener {
}
