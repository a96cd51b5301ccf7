/*
 * Holds shop details as plain mutable properties: a name, a logo and a seller id. It also has
 * three strings, delivery, dsr and service, each paired with an int level, plus two more int
 * fields. Getters and setters read and write fields directly with no checks, so unset strings are
 * null and unset ints are 0.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class DetailStoreBean {

    private String delivery;
    /**
     * Each level is stored apart from its matching string, so setting one never updates the other.
     */
    private int delivery_level;
    private String dsr;
    private int dsr_level;
    private int is_tmall;
    private String seller_id;
    private String service;
    private int service_level;
    private String shop_logo;
    private String shop_name;
    /**
     * show_button is an int rather than a boolean, so any number is kept as given.
     */
    private int show_button;

    public String getDelivery() {
        return delivery;
    }

    public int getDelivery_level() {
        return delivery_level;
    }

    public String getDsr() {
        return dsr;
    }

    public int getDsr_level() {
        return dsr_level;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getService() {
        return service;
    }

    public int getService_level() {
        return service_level;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getShow_button() {
        return show_button;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDelivery_level(int delivery_level) {
        this.delivery_level = delivery_level;
    }

    public void setDsr(String dsr) {
        this.dsr = dsr;
    }

    public void setDsr_level(int dsr_level) {
        this.dsr_level = dsr_level;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setService_level(int service_level) {
        this.service_level = service_level;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShow_button(int show_button) {
        this.show_button = show_button;
    }
}
