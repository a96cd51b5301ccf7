/*
 * Holds the display settings for one label as plain mutable properties. These cover a base text
 * with its color and font, a countdown with its own text, color, font and end value, and a ranking
 * with separate top and bottom text, color and font. It also has images, a background and integer
 * switches. Each getter and setter reads or writes its field directly with no checks, so any
 * value, including a null string, is stored as given. Fields left unset keep Java defaults: null
 * for strings and 0 for the int and long fields.
 */
package com.obvatec.shoppingguide.page.detail.bean;

public class DetailLabelBean {

    /**
     * Colors are kept as strings here and are never parsed, so checking their format is left to
     * the code that reads them.
     */
    private String bg_color;
    private String bg_image;
    private int component;
    private String count_down_color;
    /**
     * This is the only long field, so it can hold values beyond the int range that limits every
     * other number here; nothing in this class fixes its unit.
     */
    private long count_down_end;
    private int count_down_font;
    private String count_down_text;
    private String image;
    private String image_right;
    /**
     * ranking is an int kept apart from the top and bottom ranking text fields, and nothing here
     * keeps them consistent with each other.
     */
    private int ranking;
    private String ranking_bottom_color;
    private int ranking_bottom_font;
    private String ranking_bottom_text;
    private String ranking_top_color;
    private int ranking_top_font;
    private String ranking_top_text;
    /**
     * show_label is an int, not a boolean, so any number is stored unchanged; it is 0 until set.
     */
    private int show_label;
    private String text;
    private String text_color;
    /**
     * Font sizes are plain ints with no range check, so 0, the default, is what a reader sees if
     * the setter is never called.
     */
    private int text_font;

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getComponent() {
        return component;
    }

    public String getCount_down_color() {
        return count_down_color;
    }

    public long getCount_down_end() {
        return count_down_end;
    }

    public int getCount_down_font() {
        return count_down_font;
    }

    public String getCount_down_text() {
        return count_down_text;
    }

    public String getImage() {
        return image;
    }

    public String getImage_right() {
        return image_right;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRanking_bottom_color() {
        return ranking_bottom_color;
    }

    public int getRanking_bottom_font() {
        return ranking_bottom_font;
    }

    public String getRanking_bottom_text() {
        return ranking_bottom_text;
    }

    public String getRanking_top_color() {
        return ranking_top_color;
    }

    public int getRanking_top_font() {
        return ranking_top_font;
    }

    public String getRanking_top_text() {
        return ranking_top_text;
    }

    public int getShow_label() {
        return show_label;
    }

    public String getText() {
        return text;
    }

    public String getText_color() {
        return text_color;
    }

    public int getText_font() {
        return text_font;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setCount_down_color(String count_down_color) {
        this.count_down_color = count_down_color;
    }

    public void setCount_down_end(long count_down_end) {
        this.count_down_end = count_down_end;
    }

    public void setCount_down_font(int count_down_font) {
        this.count_down_font = count_down_font;
    }

    public void setCount_down_text(String count_down_text) {
        this.count_down_text = count_down_text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_right(String image_right) {
        this.image_right = image_right;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRanking_bottom_color(String ranking_bottom_color) {
        this.ranking_bottom_color = ranking_bottom_color;
    }

    public void setRanking_bottom_font(int ranking_bottom_font) {
        this.ranking_bottom_font = ranking_bottom_font;
    }

    public void setRanking_bottom_text(String ranking_bottom_text) {
        this.ranking_bottom_text = ranking_bottom_text;
    }

    public void setRanking_top_color(String ranking_top_color) {
        this.ranking_top_color = ranking_top_color;
    }

    public void setRanking_top_font(int ranking_top_font) {
        this.ranking_top_font = ranking_top_font;
    }

    public void setRanking_top_text(String ranking_top_text) {
        this.ranking_top_text = ranking_top_text;
    }

    public void setShow_label(int show_label) {
        this.show_label = show_label;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setText_font(int text_font) {
        this.text_font = text_font;
    }
}
