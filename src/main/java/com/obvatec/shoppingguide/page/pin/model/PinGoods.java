/*
 * Plain holder for one goods item: id, title, two picture fields, a long price and a sold count,
 * with getters and setters and no logic.
 */
package com.obvatec.shoppingguide.page.pin.model;

public class PinGoods {
    private String id;
    private String title;
    /**
     * pic and picUrl are separate fields; nothing here derives one from the other.
     */
    private String pic;
    private String picUrl;
    private long pinPrice;
    private int soldVolume;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getPinPrice() {
        return pinPrice;
    }

    public void setPinPrice(long pinPrice) {
        this.pinPrice = pinPrice;
    }

    public int getSoldVolume() {
        return soldVolume;
    }

    public void setSoldVolume(int soldVolume) {
        this.soldVolume = soldVolume;
    }
}
