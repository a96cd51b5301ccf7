/*
 * Holds one item of the list inside ResponseHalfFareNew.HalfFareNew. It has only plain fields,
 * with one getter and one setter for each, and no checks or conversions between them.
 */
package com.obvatec.shoppingguide.page.mrbj.bean;

public class HalfFareNewBean {
    /**
     * Kept as a float while original_price, price and preferential are Strings. Comparing or
     * subtracting them means parsing those strings first, and parsing can fail on empty or
     * non-numeric text.
     */
    private float coupon_amount;
    private String goodsid;
    /**
     * Separate from the type field below. Both are ints, so an item whose setters were never
     * called reports 0 for each.
     */
    private int huodong_type;
    private String id;
    private String original_price;
    private String pic;
    private String preferential;
    private String price;
    private int sold_num;
    /**
     * Stored as a long with no unit or time zone fixed in this class, so code that compares it
     * with another time must know how the source encodes it.
     */
    private long start_time;
    private String title;
    private int type;
    private String word;
    public float getCoupon_amount(){
        return coupon_amount;
    }
    public void setCoupon_amount(float coupon_amount){
        this.coupon_amount=coupon_amount;
    }
    public String getGoodsid(){
        return goodsid;
    }
    public void setGoodsid(String goodsid){
        this.goodsid=goodsid;
    }
    public int getHuodong_type(){
        return huodong_type;
    }
    public void setHuodong_type(int huodong_type){
        this.huodong_type=huodong_type;
    }
    public String getId(){
        return id;
    }
    public void setId(String id){
        this.id=id;
    }
    public String getOriginal_price(){
        return original_price;
    }
    public void setOriginal_price(String original_price){
        this.original_price=original_price;
    }
    public String getPic(){
        return pic;
    }
    public void setPic(String pic){
        this.pic=pic;
    }
    public String getPreferential(){
        return preferential;
    }
    public void setPreferential(String preferential){
        this.preferential=preferential;
    }
    public String getPrice(){
        return price;
    }
    public void setPrice(String price){
        this.price=price;
    }
    public int getSold_num(){
        return sold_num;
    }
    public void setSold_num(int sold_num){
        this.sold_num=sold_num;
    }
    public long getStart_time(){
        return start_time;
    }
    public void setStart_time(long start_time){
        this.start_time=start_time;
    }
    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public int getType(){
        return type;
    }
    public void setType(int type){
        this.type=type;
    }
    public String getWord(){
        return word;
    }
    public void setWord(String word){
        this.word=word;
    }
}
