/*
 * Holds one goods entry as plain mutable properties: ids, a title, an image, price strings, a
 * coupon, a sell count, a huodong_type string, three is_ flags and a start time. Prices, coupon
 * value and sell count are kept as strings and never parsed, so their number format is whatever
 * the setters receive. Each getter and setter reads or writes its field directly, so unset strings
 * stay null and unset ints stay 0. The fields match DetailSalesBean one for one.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class DetailRecommendBean {

    private int ci;
    private int cn;
    private String coupon_id;
    private String coupon_value;
    /**
     * goods_id and id are two separate strings, and nothing here keeps them in step.
     */
    private String goods_id;
    private String huodong_type;
    private String id;
    private String image;
    /**
     * The is_ fields are ints rather than booleans, so values other than 0 and 1 are stored
     * unchanged.
     */
    private int is_new;
    private int is_tmall;
    private int is_video;
    private String original_price;
    private String price;
    private String sell_num;
    /**
     * start_time is an int, unlike the long end value in DetailLabelBean, so it cannot hold values
     * past the int range.
     */
    private int start_time;
    private String title;

    public int getCi() {
        return ci;
    }

    public int getCn() {
        return cn;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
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

    public String getSell_num() {
        return sell_num;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setCn(int cn) {
        this.cn = cn;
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

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
