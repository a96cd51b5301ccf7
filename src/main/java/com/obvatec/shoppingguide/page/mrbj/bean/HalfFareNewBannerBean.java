package com.obvatec.shoppingguide.page.mrbj.bean;

public class HalfFareNewBannerBean {
}
