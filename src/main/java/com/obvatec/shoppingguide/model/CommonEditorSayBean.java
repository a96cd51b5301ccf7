package com.obvatec.shoppingguide.model;

public class CommonEditorSayBean {
}
