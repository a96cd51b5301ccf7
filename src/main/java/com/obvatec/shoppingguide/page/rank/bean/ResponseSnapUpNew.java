package com.obvatec.shoppingguide.page.rank.bean;

public class ResponseSnapUpNew {
}
