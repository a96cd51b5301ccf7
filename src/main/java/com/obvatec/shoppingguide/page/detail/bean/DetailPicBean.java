package com.obvatec.shoppingguide.page.detail.bean;

public class DetailPicBean {
}
