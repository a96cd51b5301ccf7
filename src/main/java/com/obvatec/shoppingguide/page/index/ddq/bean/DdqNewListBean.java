/*
 * Models one list entry of that payload plus its nested sub-entries, as plain fields with getters
 * and setters and no logic. Setters store values and list references unchanged, so nulls pass
 * straight through to callers. Primitive fields read 0 until set and object fields read null. Each
 * DdqNewListBean may hold a list of ListBean, which repeats the same fields minus type and list,
 * so nesting stops at one level.
 */
package com.obvatec.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    /**
     * Ids are kept as strings, so comparisons must use equals rather than ==.
     */
    private String id;
    private String goods_id;
    private String title;
    private String image;
    /**
     * price, quan_num, coupon_value and sell_num are strings, not numbers; a caller doing
     * arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String price;
    private String quan_over;
    /**
     * overdue, is_video and tag are plain ints with no range enforced here; an unset value reads
     * as 0.
     */
    private int overdue;
    private String huodong_type;
    private String quan_num;
    /**
     * type exists only on the outer entry; ListBean has no matching field.
     */
    private int type;
    private String new_words;
    private String coupon_value;
    /**
     * start_time is a long, so values past the int range, for example 1,700,000,000,000, fit
     * without overflow; this class does not fix its unit.
     */
    private long start_time;
    private String sell_num;
    private int is_video;
    private int tag;
    /**
     * Nested entries; this stays null, not empty, when never set, so callers iterating it must
     * check for null first.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entry.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Sub-entry type with the same fields as the outer entry except type and list, so a ListBean
     * cannot nest further entries.
     */
    public static class ListBean {
        private String id;
        private String goods_id;
        private String title;
        private String image;
        private String price;
        private String quan_over;
        private int overdue;
        private String huodong_type;
        private String quan_num;
        private String new_words;
        private String coupon_value;
        /**
         * The same long start time as the outer entry; it reads 0 when unset.
         */
        private long start_time;
        private String sell_num;
        private int is_video;
        private int tag;

        /**
         * Nested ids are strings too and may repeat the outer entry's id; nothing here enforces
         * uniqueness.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        /**
         * An int flag with no range check; any int set here is returned as is.
         */
        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
