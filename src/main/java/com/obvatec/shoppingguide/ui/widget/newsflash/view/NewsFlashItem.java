/*
 * Models one news-flash row and its nested Tag, Title and TagStyle parts, all held as plain fields
 * with accessors, with colours stored as strings. In NewsFlashView1, type, url and the title text
 * feed the IntentDataBean built on a tap. imageSide and imageUrl choose and fill the background
 * image, TagStyle drives the label's text and gradient colours, and each Tag becomes one chip in
 * the flow layout.
 */
package com.obvatec.shoppingguide.ui.widget.newsflash.view;

import java.util.List;

public class NewsFlashItem {
    /**
     * Copied unchanged into IntentDataBean.setType when the row is tapped.
     */
    private int type;
    private String url;
    /**
     * NewsFlashView1 treats 1 as a right-side image with 75 dp right padding on the content; any
     * other value, including the default 0, uses the full-width background with 10 dp.
     */
    private int imageSide;
    private String imageUrl;
    /**
     * When null, NewsFlashView1 leaves the tag label's visibility and colours as inflated.
     */
    private TagStyle tagStyle;
    private Title title;
    /**
     * A null or empty list leaves the row's flow layout without an adapter.
     */
    private List<Tag> tags;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTagStyle(TagStyle tagStyle) {
        this.tagStyle = tagStyle;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getUrl() {
        return url;
    }


    public void setImageSide(int imageSide) {
        this.imageSide = imageSide;
    }

    public int getImageSide() {
        return imageSide;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public TagStyle getTagStyle() {
        return tagStyle;
    }

    public Title getTitle() {
        return title;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * color is parsed with Color.parseColor, so it must be a form that method accepts, such as
     * #RRGGBB; it sets both the chip text colour and its border.
     */
    public static class Tag {

        private String text;
        private String color;
        private String backgroundColor;
        private String borderColor;
        private String highlightColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setHighlightColor(String highlightColor) {
            this.highlightColor = highlightColor;
        }
    }

    /**
     * text is shown as the row headline and passed as the title of the tap intent.
     */
    public static class Title {

        private String text;
        private String startColor;
        private String endColor;
        private String backgroundStartColor;
        private String backgroundEndColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setStartColor(String startColor) {
            this.startColor = startColor;
        }

        public void setEndColor(String endColor) {
            this.endColor = endColor;
        }

        public void setBackgroundStartColor(String backgroundStartColor) {
            this.backgroundStartColor = backgroundStartColor;
        }

        public void setBackgroundEndColor(String backgroundEndColor) {
            this.backgroundEndColor = backgroundEndColor;
        }
    }

    /**
     * An empty text hides the label. textStartColor alone gives a solid text colour, both text
     * colours give a horizontal gradient, and the background gradient is applied only when both
     * background colours are present.
     */
    public static class TagStyle {

        private String text;
        private String textStartColor;
        private String textEndColor;
        private String backgroundStartColor;
        private String backgroundEndColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextStartColor() {
            return textStartColor;
        }

        public void setTextStartColor(String textStartColor) {
            this.textStartColor = textStartColor;
        }

        public String getTextEndColor() {
            return textEndColor;
        }

        public void setTextEndColor(String textEndColor) {
            this.textEndColor = textEndColor;
        }

        public String getBackgroundStartColor() {
            return backgroundStartColor;
        }

        public void setBackgroundStartColor(String backgroundStartColor) {
            this.backgroundStartColor = backgroundStartColor;
        }

        public String getBackgroundEndColor() {
            return backgroundEndColor;
        }

        public void setBackgroundEndColor(String backgroundEndColor) {
            this.backgroundEndColor = backgroundEndColor;
        }
    }
}
