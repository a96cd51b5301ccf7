/*
 * Holds one discounted goods item as plain mutable fields with a getter and setter for each.
 * Prices and the coupon amount are stored as text and are never validated. Flags are ints, and no
 * method derives one field from another.
 */
package com.obvatec.shoppingguide.page.discount.bean;

public class DiscountGoodsData {

    private String goods_id;//商品ID
    private String title;//商品标题
    private String image;//商品主图
    /**
     * Kept as text, so callers must parse it before doing arithmetic. Nothing here ties it to
     * original_price or coupon_value.
     */
    private String price;//券后价
    private String coupon_value;//优惠券金额
    private String original_price;//原价
    /**
     * Int flag rather than boolean; this class does not define which values mean yes.
     */
    private int is_tmall;//是否是天猫商品
    private int is_video;//商品是否有视频
    /**
     * activity_end_time and countdown are independent. Setting one never updates the other, and
     * this class fixes the unit of neither.
     */
    private long activity_end_time;//结束时间
    /**
     * Stored separately from goods_id; neither setter touches the other field.
     */
    private String id;
    private int sell_num;//销量
    private int huodong_type;//活动类型
    private long countdown;//倒计时

    public long getActivity_end_time() {
        return activity_end_time;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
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

    public int getSell_num() {
        return sell_num;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters store whatever they receive, including negatives, with no range checks.
     */
    public void setActivity_end_time(long activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    /**
     * Stores the title as given, null included, like every other String setter here.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
