/*
 * Keeps one goods item from the newest-goods list as a LitePal row. It carries the fields of
 * Today_Goods_Hot except ci and cn, and adds original_price, price_tag, goods_tag_icon, is_video
 * and huodong_type. All values pass through setters unchanged and are persisted only when the
 * caller saves the instance.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 最新商品数据
 */

public class Today_Goods_News extends DataSupport {

    private String coupon_id;
    private String coupon_value;
    private String g_id;
    private String goods_id;
    /**
     * goods_tag_icon, like price_tag, is a string with no default, so it reads as null until set.
     */
    private String goods_tag_icon;
    /**
     * huodong_type is a raw int code kept as given; an unset value reads as 0, the same as a
     * stored 0.
     */
    private int huodong_type;
    private String image;
    private int is_new;
    private int is_tmall;
    private int is_video;
    /**
     * original_price and price are both strings, so a discount such as 59.9 minus 39.9 needs both
     * parsed first; compared as text, "100" ranks below "59".
     */
    private String original_price;
    private String price;
    private String price_tag;
    private String sell_num;
    /**
     * start_time is a long, the only value here that is neither a string nor an int.
     */
    private long start_time;
    private String title;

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

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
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

    public int getIs_video() {
        return is_video;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_tag() {
        return price_tag;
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

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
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

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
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
