/*
 * Serializable holder for one level-1 category and its level-2 entries, put whole into
 * CategoryLevel2Fragment's arguments.
 */
package com.obvatec.shoppingguide.page.index.category1.bean;

import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类对应的二级分类页：分类 id、名称及其二级项（标题、banner、图标）
 */
public class CategoryLevel2Base implements Serializable {

    private int c_id;
    private String c_name;
    /**
     * Given to the adapter as it is; the fragment checks only the holder for null, not this list.
     */
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
