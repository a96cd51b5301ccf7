package com.obvatec.shoppingguide.ui.widget.popshare.bean;

/**
 * 分享弹窗的一项: 名称、图标、类型(1 QQ, 2 微信, 3 微博, 4 复制链接, 5 保存分享图片)和分享的链接.
 */
public class PopShareBean {
    private String itemName;
    private int itemIcon;
    private int itemType;
    private int isVisible;
    private String clickUrl;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
