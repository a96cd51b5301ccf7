/*
 * Serializable bean for one level-2 category entry, carried inside CategoryLevel2Base through a
 * fragment's argument Bundle. When the entry is tapped, CategoryLevel2Fragment copies its title,
 * jump_type and jump_value into an IntentDataBean.
 */
package com.obvatec.shoppingguide.page.index.category.bean;

import java.io.Serializable;

public class CategoryLevel2 implements Serializable {
    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    /**
     * Becomes the IntentDataBean type handed to PushIntentDispatcher, with jump_value as its url;
     * IndexTest dispatches type 4 with the url "HomePage" and gets IndexActivity started.
     */
    private int jump_type;
    private String jump_value;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
