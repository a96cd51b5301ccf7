package com.obvatec.shoppingguide.page.index.nine.bean;

public class NineNewTabBean {
}
