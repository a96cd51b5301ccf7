package com.obvatec.shoppingguide.forecast.presenter.contract;

import com.obvatec.shoppingguide.callback.PageListener;

/**
 * 商品列表 presenter：按页面重置/选中加载列表
 */
public interface IGoodsListPresenter extends PageListener {
}
