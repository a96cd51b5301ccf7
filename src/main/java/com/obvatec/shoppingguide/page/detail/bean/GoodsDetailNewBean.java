/*
 * Plain data holder for one goods detail record: scalar fields, lists of tags, pictures, recommend
 * and sales items, and nested label and store objects, each with a getter and setter. Accessors do
 * no work beyond reading or writing their field. No value is checked, converted or copied, so
 * nulls, empty strings and out-of-range numbers pass through unchanged. Accessor names keep the
 * snake_case field names (getGoods_id, setIs_tmall), so renaming a field also renames its bean
 * property.
 */
package com.obvatec.shoppingguide.page.detail.bean;

import java.util.List;

public class GoodsDetailNewBean {

    /**
     * Stored as int, not boolean, and the setter keeps whatever number it receives; the default is
     * 0 until set.
     */
    private int collected;
    private String details;
    private String goods_button_text;
    /**
     * Times here are long, while quan_start_time and quan_time are Strings; the bean does no
     * conversion between the two forms.
     */
    private long goods_end_time;
    private String goods_id;
    private String goods_price_text;
    private String goods_price_type;
    private String goods_quan_text;
    /**
     * Null until setGoods_tag runs; the getter returns this same list object, not a copy.
     */
    private List<String> goods_tag;
    private String id;
    private String image;
    /**
     * Stored as int, not boolean, like is_video and overdue, with no range enforced.
     */
    private int is_tmall;
    private int is_video;
    /**
     * Nested object; stays null unless setLabel is called, so readers must check before
     * dereferencing.
     */
    private DetailLabelBean label;
    /**
     * Prices are held as Strings, so no arithmetic or rounding happens here; a caller that
     * compares or adds prices must parse them first.
     */
    private String original_price;
    private int overdue;
    private List<String> pic_list;
    private String price;
    private String quan_price;
    private String quan_start_time;
    private String quan_time;
    /**
     * Same element types as the recommend and sales lists of RecommendHotBean.
     */
    private List<DetailRecommendBean> recommend;
    private List<DetailSalesBean> sales;
    private String sell_num;
    /**
     * A long, unlike the int start_time in StoreGoodsBean.
     */
    private long start_time;
    /**
     * Same DetailStoreBean type that StoreGoodsBean keeps in its dict field.
     */
    private DetailStoreBean store;
    private String title;
    private String url;
    private String video_url;

    /**
     * Getters return the field as stored: 0 for unset ints and longs, null for unset objects and
     * lists.
     */
    public int getCollected() {
        return collected;
    }

    public String getDetails() {
        return details;
    }

    public String getGoods_button_text() {
        return goods_button_text;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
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

    public DetailLabelBean getLabel() {
        return label;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getOverdue() {
        return overdue;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public List<DetailRecommendBean> getRecommend() {
        return recommend;
    }

    public List<DetailSalesBean> getSales() {
        return sales;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public DetailStoreBean getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * Setters assign without any validation, so a later call simply overwrites the earlier value.
     */
    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGoods_button_text(String goods_button_text) {
        this.goods_button_text = goods_button_text;
    }

    public void setGoods_end_time(long goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_price_text(String goods_price_text) {
        this.goods_price_text = goods_price_text;
    }

    public void setGoods_price_type(String goods_price_type) {
        this.goods_price_type = goods_price_type;
    }

    public void setGoods_quan_text(String goods_quan_text) {
        this.goods_quan_text = goods_quan_text;
    }

    /**
     * Keeps the passed list reference, so later changes the caller makes to that list show through
     * getGoods_tag.
     */
    public void setGoods_tag(List<String> goods_tag) {
        this.goods_tag = goods_tag;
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

    public void setLabel(DetailLabelBean label) {
        this.label = label;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public void setQuan_start_time(String quan_start_time) {
        this.quan_start_time = quan_start_time;
    }

    public void setQuan_time(String quan_time) {
        this.quan_time = quan_time;
    }

    public void setRecommend(List<DetailRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setSales(List<DetailSalesBean> sales) {
        this.sales = sales;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStore(DetailStoreBean store) {
        this.store = store;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
