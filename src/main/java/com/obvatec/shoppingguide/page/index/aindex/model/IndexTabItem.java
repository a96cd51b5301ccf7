/*
 * Mutable, serializable description of one indicator cell drawn by RecIndexIndicatorAdapter. It
 * carries bundled icon resource ids, optional remote icon URLs and color strings, the selection
 * state and an optional badge. The URLs and colors apply only while forceDefaultImage is false and
 * the string is non-empty; otherwise the bundled icons and the default colors are used. Selection
 * is stored on the item itself, so the adapter changes it in place and then rebinds.
 */
package com.obvatec.shoppingguide.page.index.aindex.model;

import java.io.Serializable;

public class IndexTabItem implements Serializable {
    /**
     * Matched against 4 by the adapter's auto-select rule. It is separate from the item's index in
     * the list.
     */
    int position;
    /**
     * Only stored and returned here.
     */
    String jumpUrl;
    String title;
    /**
     * Decides which of the two stacked icons is visible and which color string applies to the
     * title.
     */
    boolean selected;
    /**
     * Resource id shown when imageUrlNormal is empty or defaults are forced. imageResSelected
     * plays the same role for the selected icon.
     */
    int imageResNormal;
    int imageResSelected;
    String imageUrlNormal;
    String imageUrlSelected;
    /**
     * When true, the bundled icons and default title colors are used even if URLs or color strings
     * are set.
     */
    boolean forceDefaultImage;
    /**
     * Parsed with Color.parseColor, for example "#333333". A value that cannot be parsed falls
     * back to a color resource.
     */
    String textColorNormal;
    String textColorSelected;
    String notificationText;//通知文案
    String notificationTextColor;//通知文案颜色
    /**
     * When this value is missing or cannot be parsed, the adapter keeps its default badge fill.
     */
    String notificationBgColor;//通知框背景颜色

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setForceDefaultImage(boolean forceDefaultImage) {
        this.forceDefaultImage = forceDefaultImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setImageResNormal(int imageResNormal) {
        this.imageResNormal = imageResNormal;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrlNormal(String imageUrlNormal) {
        this.imageUrlNormal = imageUrlNormal;
    }

    public void setImageResSelected(int imageResSelected) {
        this.imageResSelected = imageResSelected;
    }

    public String getImageUrlNormal() {
        return imageUrlNormal;
    }

    public void setImageUrlSelected(String imageUrlSelected) {
        this.imageUrlSelected = imageUrlSelected;
    }

    public String getImageUrlSelected() {
        return imageUrlSelected;
    }

    public void setTextColorNormal(String textColorNormal) {
        this.textColorNormal = textColorNormal;
    }

    public int getImageResNormal() {
        return imageResNormal;
    }

    public void setTextColorSelected(String textColorSelected) {
        this.textColorSelected = textColorSelected;
    }

    public int getImageResSelected() {
        return imageResSelected;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public boolean isForceDefaultImage() {
        return forceDefaultImage;
    }

    public void setNotificationTextColor(String notificationTextColor) {
        this.notificationTextColor = notificationTextColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setNotificationBgColor(String notificationBgColor) {
        this.notificationBgColor = notificationBgColor;
    }

    public String getTextColorNormal() {
        return textColorNormal;
    }

    public String getTextColorSelected() {
        return textColorSelected;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationTextColor() {
        return notificationTextColor;
    }

    public String getNotificationBgColor() {
        return notificationBgColor;
    }
}
