package com.obvatec.shoppingguide.page.favorite.bean;

public class ResponseCollectList {
}
