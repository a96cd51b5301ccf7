/*
 * Serializable carrier of product summary fields such as name, image, brand, coupon value, price
 * and tags, with plain getters and setters and two fields given defaults. Being Serializable lets
 * the whole object be written out and read back as one value.
 */
package com.obvatec.shoppingguide.model;

import java.io.Serializable;
import java.util.List;

public class IntentGoodsDetailBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible edits;
     * changing this number makes those forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5103676367657890024l;

    private String goodsName;  //商品标题
    private String image;    //商品图片
    private String brandName;     //品牌名字
    private String brandImage;    //品牌图标
    private String coupon_value; // 优惠券金额
    private String price;        //商品价格
    private String sell_num;     //商品已卖个数
    private String goodsTagNew;    //商品标签

    private String fromTag;
    /**
     * fromType starts at 20008 and origin starts with a preset string, so these are the values
     * carried when no setter overrides them.
     */
    private int fromType = 20008;
    private String goodsEditRecomm;  //商品编辑推荐
    /**
     * Serialization writes this list as-is, so the List instance set here must itself be
     * serializable or writing the bean throws NotSerializableException.
     */
    private List<String> goodsEditTag;    //商品编辑标签
    /**
     * The field is spelled Id with a capital I, while getId and setId use the usual bean names.
     */
    private String Id;     //商品id
    private String origin = "dtk";

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getFromTag() {
        return fromTag;
    }

    public int getFromType() {
        return fromType;
    }

    public String getGoodsEditRecomm() {
        return goodsEditRecomm;
    }

    public List<String> getGoodsEditTag() {
        return goodsEditTag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTagNew() {
        return goodsTagNew;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsEditRecomm(String goodsEditRecomm) {
        this.goodsEditRecomm = goodsEditRecomm;
    }

    public void setGoodsEditTag(List<String> goodsEditTag) {
        this.goodsEditTag = goodsEditTag;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTagNew(String goodsTagNew) {
        this.goodsTagNew = goodsTagNew;
    }

    public void setId(String id) {
        // The parameter id and the field Id differ only in case, so this plain assignment reaches
        // the field without needing this.
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
