/*
 * Helpers for collections that accept null. size and isEmpty treat null as an empty collection.
 * The index check builds on size, so getOrNull returns null instead of throwing for a null list or
 * an out-of-range index. Example: getOrNull on a list of 3 with index 3 gives null.
 */
package com.obvatec.shoppingguide.page.index.category.util;

import java.util.Collection;
import java.util.List;

public class CollectionUtil {
    /**
     * 返回list中index处的数据
     * 若index所指向的元素不存在
     * 将返回空
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return isValidIndex(list, index) ? list.get(index) : null;
    }

    /**
     * 返回集合的大小
     */
    public static int size(Collection<?> cols) {
        return cols == null ? 0 : cols.size();
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection<?> cols) {
        return cols == null || cols.isEmpty();
    }

    /**
     * 判断集合中，index是否为有效元素
     * 若根据index无法获取到集合中的元素
     * 则视为无效
     */
    public static boolean isValidIndex(Collection<?> list, int index) {
        return !(index < 0 || index >= size(list));
    }
}
