/*
 * Keeps one goods item from a hot-goods list as a LitePal row, with identifiers, coupon data,
 * title, image, price, sales count and a start time. Accessors copy values with no checks, so each
 * row is whatever the caller last set before saving.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 爆款商品数据
 */

public class Today_Goods_Hot extends DataSupport {

    private String ci;
    private String cn;
    /**
     * coupon_id and coupon_value are strings, so the coupon amount must be parsed before any
     * arithmetic with price.
     */
    private String coupon_id;
    private String coupon_value;
    /**
     * g_id and goods_id are two separate string ids; the class stores both and relates neither to
     * the row id.
     */
    private String g_id;
    private String goods_id;
    private String image;
    /**
     * is_new and is_tmall are ints, so any value is stored, not only 0 or 1.
     */
    private int is_new;
    private int is_tmall;
    private String price;
    private String sell_num;
    /**
     * start_time is the only long field; price and sell_num stay strings.
     */
    private long start_time;
    private String title;

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getG_id() {
        return g_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
