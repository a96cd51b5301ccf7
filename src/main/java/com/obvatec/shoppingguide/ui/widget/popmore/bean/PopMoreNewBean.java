/*
 * Plain data holder for one popup menu entry. It holds the itemType that PopMoreWindow.onItemClick
 * dispatches on, a drawable resource id, the display name, a visibility flag, and the URL that the
 * web-page and share branches read.
 */
package com.obvatec.shoppingguide.ui.widget.popmore.bean;

/**
 * 更多弹窗-改版-bean
 */
public class PopMoreNewBean {
	
	private int itemType;
	private int itemIconRes;
	private String itemName;
	// 是否显示
	private int isVisible;

	private String clickUrl;
	
	public String getClickUrl() {
		return clickUrl;
	}
	public int getIsVisible() {
		return isVisible;
	}
	public int getItemIconRes() {
		return itemIconRes;
	}
	public String getItemName() {
		return itemName;
	}
	public int getItemType() {
		return itemType;
	}
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}
	public void setIsVisible(int isVisible) {
		this.isVisible = isVisible;
	}
	public void setItemIconRes(int itemIconRes) {
		this.itemIconRes = itemIconRes;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}


}
