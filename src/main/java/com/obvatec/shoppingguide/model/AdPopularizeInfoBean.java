/*
 * Mutable settings holder made only of int and long fields, each read and written through a plain
 * getter and setter with no validation. Four fields start with non-zero defaults, so an object
 * that never receives those values still carries usable numbers.
 */
package com.obvatec.shoppingguide.model;

public class AdPopularizeInfoBean {

    private long assign_id;
    private int close_after;
    private long id;
    private int close_btn;
    private long server_time;
    private int content_source;
    private long pop_interval;
    /**
     * emptyList starts at 1, not 0, so a fresh object reports 1 until setEmptyList is called.
     */
    private int emptyList = 1;
    /**
     * Image height and width both default to 250, giving a square size when neither setter runs.
     */
    private int img_height = 250;
    private int img_width = 250;
    /**
     * switch_time defaults to 4000, and no unit is fixed or converted by this class.
     */
    private int switch_time = 4000;
    /**
     * switch_type and the other fields without initializers start at Java defaults, which is 0 for
     * both int and long.
     */
    private int switch_type;

    public long getAssign_id() {
        return assign_id;
    }

    public void setAssign_id(long assign_id) {
        this.assign_id = assign_id;
    }

    public int getClose_after() {
        return close_after;
    }

    public void setClose_after(int close_after) {
        this.close_after = close_after;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getContent_source() {
        return content_source;
    }

    public void setEmptyList(int emptyList) {
        this.emptyList = emptyList;
    }

    public int getEmptyList() {
        return emptyList;
    }

    public void setContent_source(int content_source) {
        this.content_source = content_source;
    }

    public long getPop_interval() {
        return pop_interval;
    }

    public void setPop_interval(long pop_interval) {
        this.pop_interval = pop_interval;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public void setSwitch_time(int switch_time) {
        this.switch_time = switch_time;
    }

    public int getSwitch_type() {
        return switch_type;
    }

    public void setSwitch_type(int switch_type) {
        this.switch_type = switch_type;
    }
}
