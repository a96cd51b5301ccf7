package com.obvatec.shoppingguide.page.index.home.bean;

public class ResponseHomePickGoods {
}
