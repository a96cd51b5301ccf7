/*
 * Pairs an int image id with a label string; the id defaults to 0 and the label to null until set,
 * with no checks in either setter.
 */
package com.obvatec.shoppingguide.model;

public class GoodsTagNewBean {

    private int goodsTagNewImageId;
    private String goodsTagNewTv;

    public int getGoodsTagNewImageId() {
        return goodsTagNewImageId;
    }

    public void setGoodsTagNewImageId(int goodsTagNewImageId) {
        this.goodsTagNewImageId = goodsTagNewImageId;
    }

    public String getGoodsTagNewTv() {
        return goodsTagNewTv;
    }

    public void setGoodsTagNewTv(String goodsTagNewTv) {
        this.goodsTagNewTv = goodsTagNewTv;
    }
}
