package com.obvatec.shoppingguide.page.search.bean;

public class ResponseSearchGoods {
}
