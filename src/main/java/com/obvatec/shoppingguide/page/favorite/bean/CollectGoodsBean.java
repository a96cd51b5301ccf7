/*
 * Carries one favorited goods record, with its coupon data, prices, image, flags and sales count,
 * all set and read through plain accessors. Field and accessor names follow snake_case JSON keys,
 * so renaming them can stop name-based JSON mapping from filling them.
 */
package com.obvatec.shoppingguide.page.favorite.bean;

/**
 * 内容摘要： 收藏商品JsonBean
 */
public class CollectGoodsBean {
    /**
     * 优惠券Id
     */
    private String coupon_id;
    /**
     * 优惠券面额
     */
    private String coupon_value;
    /**
     * 商品Id
     */
    private String goods_id;
    /**
     * id
     */
    private String id;
    /**
     * 图片url地址
     */
    private String image;
    /**
     * 是否新品
     */
    private int is_new;
    /**
     * 是否天猫
     */
    private int is_tmall;
    /**
     * 是否视频
     */
    private int is_video;
    /**
     * 原价
     */
    private String original_price;
    /**
     * 到手价
     */
    private String price;
    /**
     * 优惠券有效期
     */
    private String quan_time;
    /**
     * 优惠券截止时间戳
     */
    private long quan_time_stamp;
    /**
     * 销量
     */
    private String sell_num;
    /**
     * 商品标题
     */
    private String title;
    /**
     * 商品在收藏列表中是否过期
     */
    private int overdue = 0;


    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * The is_new, is_tmall and is_video flags are ints, not booleans, and any that are never set
     * read 0.
     */
    public int getIs_new() {
        return is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    /**
     * Prices are kept as strings, so any comparison or arithmetic needs parsing first. They are
     * null when never set.
     */
    public String getOriginal_price() {
        return original_price;
    }

    /**
     * Reads 0 unless setOverdue has been called, because the field starts at 0.
     */
    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_time() {
        return quan_time;
    }

    /**
     * Gives the coupon end time as a long, held apart from the display string returned by
     * getQuan_time. It reads 0 when never set.
     */
    public long getQuan_time_stamp() {
        return quan_time_stamp;
    }

    /**
     * The sales count is also a string, not a number.
     */
    public String getSell_num() {
        return sell_num;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same int as getOverdue, not a boolean, despite the is prefix.
     */
    public int isOverdue() {
        return overdue;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Accepts any int; nothing here limits the value to 0 or 1.
     */
    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_time(String quan_time) {
        this.quan_time = quan_time;
    }

    public void setQuan_time_stamp(long quan_time_stamp) {
        this.quan_time_stamp = quan_time_stamp;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
