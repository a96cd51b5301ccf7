package com.obvatec.shoppingguide.page.footprint.bean;

public class ResponseFootGoods {
}
