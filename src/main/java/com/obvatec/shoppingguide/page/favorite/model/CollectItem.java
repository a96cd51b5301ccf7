/*
 * Holds one favorites-list entry. RecCollectListAdapter reads type to pick a row layout, and
 * CollectGoodsListVH reads the other fields to fill a goods row. Fields are plain values with
 * accessors and no checks.
 */
package com.obvatec.shoppingguide.page.favorite.model;

public class CollectItem {


    /**
     * Compared against the adapter's type strings. An unmatched string gets the fallback row, and
     * null makes the adapter's switch throw.
     */
    private String type;

    /**
     * 1 shows the selection checkbox; 0 lets an invalid row show look-same.
     */
    private int editMode;

    /**
     * 1 ticks the selection checkbox; any other value leaves it unticked.
     */
    private int checked;
    /**
     * 商品状态  1有效 其余失效
     */
    private int status = 0;


    /**
     * Image address handed to ImageLoader for the goods picture.
     */
    private String picUrl;
    /**
     * 商品标题
     */
    private String title;
    /**
     * 商品标签
     */
    private String label;
    /**
     * 是否有视频 1是 0否
     */
    private int hasVideo;


    /**
     * 标题信息 商品副标题
     */
    private String subtitle;
    /**
     * 优惠券
     */
    private String coupon;
    /**
     * 有效期截止时间
     */
    private long endTime;

    /**
     * 商品在售价
     */
    private String price;
    /**
     * 价格类型 1天猫 其余淘宝
     */
    private int priceType;
    /**
     * 商品原价
     */
    private String originalPrice;


    /**
     * 商品销量
     */
    private String salesCount;

    public String getType() {
        return type;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * The holder subtracts the current time from this value to count the days left.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChecked() {
        return checked;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Stored as text; the holder parses it with NumUtil.parseIntSafe before formatting.
     */
    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stored as text and shown after NumUtil.trimTrailingZeros.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Until this is called with 1, status stays 0 and the row is drawn as invalid.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
