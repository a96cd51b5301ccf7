/*
 * Holds the display and jump settings for one navigation entry: image size, a jump_type with its
 * jump_value, title and subtitle text, and start and end strings for their colors and backgrounds.
 * All members are plain fields whose getters and setters store and return values unchanged with no
 * format check, so unset ints read 0 and unset Strings read null.
 */
package com.obvatec.shoppingguide.page.index.nine.bean;

public class NineNewNavigationBean {

    /**
     * height and width are separate ints, so a ratio needs floating-point division: with height
     * 300 and width 750, int division gives 0 while float division gives 0.4, and with width 0 int
     * division throws ArithmeticException.
     */
    private int height;
    private int width;
    private String image;
    /**
     * jump_type and jump_value are stored independently, so nothing here keeps them consistent and
     * a caller must read both together.
     */
    private int jump_type;
    private String jump_value;
    private String title;
    private String subtitle;
    /**
     * Colors are raw Strings in start/end pairs for title, subtitle and their backgrounds; parsing
     * them into color values, and handling a null end when only a start is set, falls to the code
     * that reads them.
     */
    private String title_color_start;
    private String title_color_end;
    private String subtitle_color_start;
    private String subtitle_color_end;
    private String title_bg_start;
    private String title_bg_end;
    private String subtitle_bg_start;
    private String subtitle_bg_end;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle_color_start() {
        return title_color_start;
    }

    public String getTitle_color_end() {
        return title_color_end;
    }

    public String getSubtitle_color_start() {
        return subtitle_color_start;
    }

    public String getSubtitle_color_end() {
        return subtitle_color_end;
    }

    public String getTitle_bg_start() {
        return title_bg_start;
    }

    public String getTitle_bg_end() {
        return title_bg_end;
    }

    public String getSubtitle_bg_start() {
        return subtitle_bg_start;
    }

    public String getSubtitle_bg_end() {
        return subtitle_bg_end;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle_color_start(String title_color_start) {
        this.title_color_start = title_color_start;
    }

    public void setTitle_color_end(String title_color_end) {
        this.title_color_end = title_color_end;
    }

    public void setSubtitle_color_start(String subtitle_color_start) {
        this.subtitle_color_start = subtitle_color_start;
    }

    public void setSubtitle_color_end(String subtitle_color_end) {
        this.subtitle_color_end = subtitle_color_end;
    }

    public void setTitle_bg_start(String title_bg_start) {
        this.title_bg_start = title_bg_start;
    }

    public void setTitle_bg_end(String title_bg_end) {
        this.title_bg_end = title_bg_end;
    }

    public void setSubtitle_bg_start(String subtitle_bg_start) {
        this.subtitle_bg_start = subtitle_bg_start;
    }

    public void setSubtitle_bg_end(String subtitle_bg_end) {
        this.subtitle_bg_end = subtitle_bg_end;
    }
}
