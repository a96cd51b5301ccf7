/*
 * Turns a flat list of CategoryLevel2 items into rows of four layouts, chosen by each item's
 * item_type: 0 is a title, 1 an icon, 2 a banner and 4 an empty row. getViewType maps an item to a
 * view type number. onCreateItemViewHolder builds the holder for that number, and onBindViewHolder
 * picks the holder's class and hands it the item. findPositionById finds the first item whose
 * getC_id() matches a first-level category id.
 */
package com.obvatec.shoppingguide.page.index.category.adapter;

import android.view.ViewGroup;

import com.obvatec.shoppingguide.page.index.category.adapter.vh.CategoryIndexLevel2BannerVH;
import com.obvatec.shoppingguide.page.index.category.adapter.vh.CategoryIndexLevel2EmptyVH;
import com.obvatec.shoppingguide.page.index.category.adapter.vh.CategoryIndexLevel2IconVH;
import com.obvatec.shoppingguide.page.index.category.adapter.vh.CategoryIndexLevel2TitleVH;
import com.obvatec.shoppingguide.page.index.category.adapter.vh.ExRvItemViewHolderEmpty;
import com.obvatec.shoppingguide.page.index.category.base.ExRvAdapterBase;
import com.obvatec.shoppingguide.page.index.category.base.ExRvItemViewHolderBase;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.util.CollectionUtil;
import com.obvatec.shoppingguide.page.index.category.util.DensityUtil;
import com.obvatec.shoppingguide.page.index.category.util.ScreenSize;

/**
 * 分类
 */

public class CategoryLevel2Adapter extends ExRvAdapterBase {
    /**
     * Dispatch goes by the holder's class rather than by view type. The placeholder holder from
     * the default case matches no branch, so it receives no data.
     */
    @Override
    public void onBindViewHolder(ExRvItemViewHolderBase holderBase, int position) {
        if (holderBase instanceof CategoryIndexLevel2TitleVH) {
            ((CategoryIndexLevel2TitleVH) holderBase).bind((CategoryLevel2) getItem(position));
        } else if (holderBase instanceof CategoryIndexLevel2IconVH) {
            ((CategoryIndexLevel2IconVH) holderBase).bind((CategoryLevel2) getItem(position));
        } else if (holderBase instanceof CategoryIndexLevel2BannerVH) {
            ((CategoryIndexLevel2BannerVH) holderBase).bind((CategoryLevel2) getItem(position));
        } else if (holderBase instanceof CategoryIndexLevel2EmptyVH) {
            ((CategoryIndexLevel2EmptyVH) holderBase).bind((CategoryLevel2) getItem(position));
        }
    }

    /**
     * These view type numbers must agree with getViewType. Type 3, and any other unmapped value,
     * gets a placeholder holder.
     */
    @Override
    public ExRvItemViewHolderBase onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ExRvItemViewHolderBase itemViewHolder;
        switch (viewType) {
            case 1:
                itemViewHolder = new CategoryIndexLevel2IconVH(parent);
                break;
            case 2:
                // The banner is three quarters of the screen width minus 20dp. Example: a screen
                // 1080px wide at density 3 gives 810 - 60 = 750px. The width is computed once for
                // each holder created, not on each bind.
                int realWidth = (int) (ScreenSize.screenWidth * 0.75F) - DensityUtil.dp2px(20F);
                itemViewHolder = new CategoryIndexLevel2BannerVH(parent, realWidth);
                break;
            case 0:
                itemViewHolder = new CategoryIndexLevel2TitleVH(parent);
                break;
            case 4:
                itemViewHolder = new CategoryIndexLevel2EmptyVH(parent);
                break;
            default:
                itemViewHolder = ExRvItemViewHolderEmpty.create(parent);
                break;
        }
        return itemViewHolder;
    }

    // 根据一级分类id
    // 获取二级分类的position
    public int findPositionById(int id) {
        for (int i = 0; i < CollectionUtil.size(getData()); i++) {
            CategoryLevel2 item = (CategoryLevel2) CollectionUtil.getOrNull(getData(), i);
            if (item.getC_id() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * item_type 0, 1, 2 and 4 map to the same number as the view type. Any other item_type, or an
     * item that is not a CategoryLevel2, falls through to 3, which onCreateItemViewHolder turns
     * into an empty placeholder.
     */
    @Override
    public int getViewType(int position) {
        Object data = getItem(position);
        if (data instanceof CategoryLevel2) {
            CategoryLevel2 level2 = (CategoryLevel2) data;
            if (level2.getItem_type() == 1) {
                return 1;
            } else if (level2.getItem_type() == 2) {
                return 2;
            } else if (level2.getItem_type() == 0) {
                return 0;
            }else if (level2.getItem_type() == 4) {
                return 4;
            }
        }
        return 3;
    }
}
