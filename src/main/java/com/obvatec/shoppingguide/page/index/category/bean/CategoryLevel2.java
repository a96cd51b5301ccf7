package com.obvatec.shoppingguide.page.index.category.bean;

public class CategoryLevel2 {
}
