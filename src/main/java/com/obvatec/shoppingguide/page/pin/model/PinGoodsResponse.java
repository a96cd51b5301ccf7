package com.obvatec.shoppingguide.page.pin.model;

public class PinGoodsResponse {
}
