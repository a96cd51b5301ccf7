/*
 * Plain record for one bottom-navigation item: image addresses, text, colors, size, and a jump
 * type with its value. Every accessor reads or writes one field with no check or conversion, so
 * colors stay raw strings and unset fields read as null or 0.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

/**底部导航
 * 导航项数据
 * */
public class BottomGuidanceDataBean {

    /**
     * chosen_img sits beside url, so an item carries two image addresses; nothing in this class
     * picks which one is shown.
     */
    private String chosen_img;
    private String color;
    /**
     * height and width are bare ints with no unit attached here; both read 0 when never set.
     */
    private int height;
    /**
     * jump_type is an int code and jump_value is a string. They are stored independently, so
     * nothing here keeps the two consistent.
     */
    private int jump_type;
    private String jump_value;
    private String selected_color;
    private String subtitle;
    private String subtitle_bg;
    private String subtitle_color;
    private String title;
    private String url;
    private int width;

    public String getChosen_img() {
        return chosen_img;
    }

    public String getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getSelected_color() {
        return selected_color;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle_bg() {
        return subtitle_bg;
    }

    public String getSubtitle_color() {
        return subtitle_color;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setChosen_img(String chosen_img) {
        this.chosen_img = chosen_img;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public void setSelected_color(String selected_color) {
        this.selected_color = selected_color;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitle_bg(String subtitle_bg) {
        this.subtitle_bg = subtitle_bg;
    }

    public void setSubtitle_color(String subtitle_color) {
        this.subtitle_color = subtitle_color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
