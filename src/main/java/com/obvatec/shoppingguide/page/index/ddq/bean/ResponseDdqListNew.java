package com.obvatec.shoppingguide.page.index.ddq.bean;

public class ResponseDdqListNew {
}
