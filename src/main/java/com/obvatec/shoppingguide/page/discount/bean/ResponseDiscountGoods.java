package com.obvatec.shoppingguide.page.discount.bean;

public class ResponseDiscountGoods {
}
