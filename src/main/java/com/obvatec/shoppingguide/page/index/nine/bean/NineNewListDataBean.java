/*
 * Models one product entry together with an optional nested list of ListBean items that repeat
 * most of the same fields. Every member is a plain field with a getter and setter, with no
 * validation, parsing or derived values, so whatever is stored is returned as is. Fields keep
 * snake_case names and the accessor names follow them, so renaming a field also renames its
 * accessors. Unset String and List fields read back as null and unset int fields as 0, so callers
 * must tell an absent value from a real zero themselves.
 */
package com.obvatec.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 描述：上新商品列表
 */
public class NineNewListDataBean {

    /**
     * Both id and goods_id are Strings, so comparing two entries needs equals rather than ==.
     */
    private String id;
    private String goods_id;
    private String type;
    private int cn;
    private int ci;
    /**
     * sell_num is a String while total is an int, so any sum or comparison of these figures needs
     * a parse first, which throws NumberFormatException on non-numeric text.
     */
    private String sell_num;
    private int total;
    /**
     * Prices and coupon_value are text, so a discounted price such as "19.90" minus "5" must be
     * parsed before subtracting to get 14.90; joining the Strings with + gives "19.905" instead.
     */
    private String price;
    private String original_price;
    private String coupon_id;
    private String coupon_value;
    private String title;
    private String image;
    private String price_tag;
    /**
     * start_time is a 32-bit int, so it holds at most 2147483647; a larger value cannot be stored
     * without changing the type.
     */
    private int start_time;
    private String goods_tag_icon;
    /**
     * The is_tmall, is_video and is_new flags are ints rather than booleans, so a test like
     * getIs_video() == 1 and a nonzero test disagree for a value such as 2.
     */
    private int is_tmall;
    private int is_video;
    private int is_new;
    /**
     * Stays null until setList runs, so iterating getList() on an entry that never got one throws
     * NullPointerException.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getType() {
        return type;
    }

    public int getCn() {
        return cn;
    }

    public int getCi() {
        return ci;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getTotal() {
        return total;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_new() {
        return is_new;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it change this entry too.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setCi(int ci) {
        this.ci = ci;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setGoods_tag_icon(String goods_tag_icon) {
        this.goods_tag_icon = goods_tag_icon;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nested item type that drops type, total, original_price, price_tag, goods_tag_icon and list
     * from the outer entry and adds huodong_type; being static, it holds no reference to the entry
     * that contains it.
     */
    public static class ListBean {

        private String id;
        private String goods_id;
        private int cn;
        private int ci;
        private String sell_num;
        private String price;
        private String huodong_type;
        private String coupon_id;
        private String coupon_value;
        private String title;
        private String image;
        private int start_time;
        private int is_tmall;
        private int is_video;
        private int is_new;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getCn() {
            return cn;
        }

        public int getCi() {
            return ci;
        }

        public String getSell_num() {
            return sell_num;
        }

        public String getPrice() {
            return price;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public int getIs_video() {
            return is_video;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setCn(int cn) {
            this.cn = cn;
        }

        public void setCi(int ci) {
            this.ci = ci;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        /**
         * Like every setter here it assigns without checking, so any int, negative ones included,
         * is accepted.
         */
        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }
}
