package com.obvatec.shoppingguide.page.list.bean;

public class GoodsItem {
}
