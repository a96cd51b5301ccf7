/*
 * Holds the data for one goods detail: title and subtitle, image URLs, shop, price and offer
 * figures as text, start and end times, and links, category and extra text. Each field is set and
 * read through its own accessor with no checking or conversion. getTitle reads the goodsTitle
 * field, and setImages fills the list that getImageUrls returns.
 */
package com.obvatec.shoppingguide.page.detail.model;

import java.util.List;

public class DetailGoodsInfo {
    private String goodsTitle;//商品标题
    private String subtitle;//商品副标题
    private List<String> imageUrls;//宝贝图片链接
    private String shopName;//店铺
    private String shopLogo;//店铺Logo
    /**
     * Price, coupon, sales and commission are kept as strings, so any number formatting or parsing
     * is left to the code that reads them.
     */
    private String price;//现价
    private String coupon;
    private String sales;
    private String commission;
    private String brand;
    /**
     * Start and end times default to zero until set, and no unit or order between them is enforced
     * here.
     */
    private long startTime;
    private long endTime;
    private String remark;
    /**
     * type has a setter but no getter, so a value stored here cannot be read back through this
     * class.
     */
    private int type;
    private String detailUrl;
    private String shareUrl;
    private String category;
    private String extra;

    public String getTitle() {
        return this.goodsTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * The caller's list object itself is stored, so later changes made through that list show up
     * in getImageUrls.
     */
    public void setImages(List<String> images) {
        this.imageUrls = images;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getExtra() {
        return extra;
    }
}
