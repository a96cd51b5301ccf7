/*
 * A plain mutable holder for one goods entry in a search result, with no constructor logic,
 * validation or derived values. Every field is private and is read or written only through its own
 * getter and setter pair. Prices, coupon value and sales count are kept as text, while the flags
 * and type codes are ints, so callers do any conversion or comparison themselves.
 */
package com.obvatec.shoppingguide.page.search.bean;

/**
 * Accessor names keep the underscore field names, for example getGoods_id for goods_id, so a field
 * is renamed together with its getter and setter.
 */
public class GoodsSearchAllBean {
    private String id;
    private String goods_id;
    private String title;
    /**
     * price and original_price are Strings, so no number format or rounding is enforced here, and
     * a price that was never set reads back as null.
     */
    private String price;
    private String price_tag;
    private String coupon_value;
    private String original_price;
    private String image;
    /**
     * start_time is the only long field; like the int fields it reads back as 0, not null, when
     * never set.
     */
    private long start_time;
    private String sell_num;
    private String origin;
    /**
     * is_new, is_tmall and is_video are ints rather than booleans, so any value passed to their
     * setters is stored as given, and each is 0 until set.
     */
    private int is_new;
    private int is_tmall;
    private int cn;
    private int ci;
    private int huodong_type;
    private int is_video;
    /**
     * coupon_id and coupon_value are independent Strings; setting one never fills or clears the
     * other.
     */
    private String coupon_id;
    private String goods_tag_icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public int getCn() {
        return cn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public int getCi() {
        return ci;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }
}
