/*
 * Records one browsed goods item in a local LitePal table, copying its display data (title,
 * picture, prices, coupon value, sales count, brand fields) together with when and from where it
 * was viewed. Every value is copied in through setters with no conversion, so a row is a snapshot
 * that does not follow later changes to the item. Prices, counts and the browsing time are
 * strings, so any sorting or comparison on them is textual unless the caller parses them.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 已浏览商品数据
 */

public class Foot_Goods_Local extends DataSupport {

    /**
     * browsing_time is a String, so ordering rows by it only matches time order if every writer
     * uses the same fixed-width format; for example "9:05" sorts after "10:05" as text.
     */
    private String browsing_time;
    private String coupon_value;
    private String detail_id;
    /**
     * fromTag and fromType record the source of the view as a free string and an int code; they
     * are set independently and nothing here keeps them consistent.
     */
    private String fromTag;
    private int fromType;
    /**
     * goods_id and detail_id are both strings and both kept; nothing in this class ties one to the
     * other or stops two rows for the same goods.
     */
    private String goods_id;
    /**
     * is_new, is_tmall and is_video are ints, not booleans, so values other than 0 and 1 are
     * stored as given.
     */
    private int is_new;
    private int is_tmall;
    private int is_video;
    private String original_price;
    /**
     * overdue is set by the caller and is not computed from quan_time_stamp or any other field
     * here.
     */
    private int overdue;
    private String pic;
    private String pinpai_image;
    private String pinpai_name;
    private String price;
    /**
     * quan_time_stamp is the only long field; this class fixes no unit for it.
     */
    private long quan_time_stamp;
    private String sell_num;
    private String sf_wenan;
    private String title;

    public String getBrowsing_time() {
        return browsing_time;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public String getFromTag() {
        return fromTag;
    }

    public int getFromType() {
        return fromType;
    }

    public String getGoods_id() {
        return goods_id;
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

    public int getOverdue() {
        return overdue;
    }

    public String getPic() {
        return pic;
    }

    public String getPinpai_image() {
        return pinpai_image;
    }

    public String getPinpai_name() {
        return pinpai_name;
    }

    public String getPrice() {
        return price;
    }

    public long getQuan_time_stamp() {
        return quan_time_stamp;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getSf_wenan() {
        return sf_wenan;
    }

    public String getTitle() {
        return title;
    }

    public void setBrowsing_time(String browsing_time) {
        this.browsing_time = browsing_time;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinpai_image(String pinpai_image) {
        this.pinpai_image = pinpai_image;
    }

    public void setPinpai_name(String pinpai_name) {
        this.pinpai_name = pinpai_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_time_stamp(long quan_time_stamp) {
        this.quan_time_stamp = quan_time_stamp;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setSf_wenan(String sf_wenan) {
        this.sf_wenan = sf_wenan;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
