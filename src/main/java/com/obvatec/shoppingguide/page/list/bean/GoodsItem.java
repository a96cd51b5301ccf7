/*
 * Holds one goods entry for a list. It has an id, type, title, image, prices, coupon value, sales
 * count and tag as strings, a mall type and video flag as ints, and an optional list of
 * SubGoodsItem children. Every field has a plain getter and setter with no checks. Two extra
 * getters return existing fields under other names.
 */
package com.obvatec.shoppingguide.page.list.bean;

import java.util.List;

public class GoodsItem {
    private String type;
    private String id;
    private String title;
    private String image;
    /**
     * Prices are kept as strings, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String originalPrice;
    private String couponValue;
    private String saleNum;
    private String priceTag;
    /**
     * mallType and videoFlag are ints, so they read 0 when never set.
     */
    private int mallType;
    private int videoFlag;
    /**
     * Stays null unless set; nothing here creates an empty list.
     */
    private List<SubGoodsItem> subList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same image field as getImage; there is no separate image URL field in this
     * class.
     */
    public String getImageUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getSaleNum() {
        return saleNum;
    }

    /**
     * Returns saleNum, the same as getSaleNum, so setSaleNum changes what both return.
     */
    public String getSellNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public int getMallType() {
        return mallType;
    }

    public void setMallType(int mallType) {
        this.mallType = mallType;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    public List<SubGoodsItem> getSubList() {
        return subList;
    }

    public void setSubList(List<SubGoodsItem> subList) {
        this.subList = subList;
    }

    /**
     * Lighter child entry with an id, title, image URL, price and sales count, all strings. Unlike
     * the outer class, its getImageUrl reads its own imageUrl field.
     */
    public static class SubGoodsItem {
        private String id;
        private String title;
        private String imageUrl;
        private String price;
        private String saleNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }
    }
}
