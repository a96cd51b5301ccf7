package com.obvatec.shoppingguide.page.personal.register.bean;

public class ResponseUserCenter {
}
