/*
 * Mutable holder for a product detail view: text, prices, times, flags and two string lists, each
 * exposed through a getter and setter that copy nothing and check nothing. Values kept as strings,
 * including price, quan_price, earning and sell_num, must be parsed before any arithmetic. The
 * long time fields and int flags start at 0 until set.
 */
package com.obvatec.shoppingguide.model;

import java.util.List;

/**
 * 商品详情页面的bean
 */
public class GoodsDetailBean {

    private String goods_text;
    private String goods_button_text;
    /**
     * activity_endtime, start_time and server_time share a unit only if their setters are given
     * values in one unit; this class does no conversion.
     */
    private long activity_endtime;
    private long start_time;
    private String image;
    private String title;
    /**
     * id and goods_id are separate strings; setting one leaves the other untouched.
     */
    private String id;
    private String sell_num;
    private String details;
    private String goods_id;
    private String url;
    private String earning;
    /**
     * huodong_type, is_video and overdue are int codes with no range check, so any int is
     * accepted.
     */
    private int huodong_type;
    private long server_time;
    private String goods_earnest;
    private int is_video;
    /**
     * video_url is stored independently of is_video, so setting one does not change the other.
     */
    private String video_url;
    private String quan_price;
    private String goods_price_text;
    private String goods_tag_icon;
    private int overdue;
    private String expend;
    /**
     * price is a string, so comparing "9.9" with "10" as strings puts "10" first; numeric order
     * requires parsing.
     */
    private String price;
    /**
     * goods_tag and pic_list start null, not empty, until their setters run.
     */
    private List<String> goods_tag;
    private List<String> pic_list;

    public String getGoods_text() {
        return goods_text;
    }

    public void setGoods_text(String goods_text) {
        this.goods_text = goods_text;
    }

    public String getGoods_button_text() {
        return goods_button_text;
    }

    public void setGoods_button_text(String goods_button_text) {
        this.goods_button_text = goods_button_text;
    }

    public long getActivity_endtime() {
        return activity_endtime;
    }

    public void setActivity_endtime(long activity_endtime) {
        this.activity_endtime = activity_endtime;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(int huodong_type) {
        this.huodong_type = huodong_type;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getGoods_earnest() {
        return goods_earnest;
    }

    public void setGoods_earnest(String goods_earnest) {
        this.goods_earnest = goods_earnest;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public void setGoods_price_text(String goods_price_text) {
        this.goods_price_text = goods_price_text;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list are visible in
     * this bean.
     */
    public List<String> getGoods_tag() {
        return goods_tag;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show through
     * this bean.
     */
    public void setGoods_tag(List<String> goods_tag) {
        this.goods_tag = goods_tag;
    }

    /**
     * Same sharing as goods_tag: the caller gets the bean's own list, or null when none was set.
     */
    public List<String> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }
}
