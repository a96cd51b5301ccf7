/*
 * Manages two LitePal tables for goods search: the user's search history and the hot words list.
 * History supports deletion by condition, full and conditional queries, updates and single
 * inserts. Hot words are handled as a whole list: deleteHotWords clears them, insertHotWords
 * writes a list, and queryHotWords reads them in order. Deletes return the removed-row count or
 * 101 on failure, and queries fall back to an empty list. Both insert methods let exceptions
 * through.
 */
package com.obvatec.shoppingguide.dao2;

import android.content.ContentValues;

import com.obvatec.shoppingguide.dao.api.GoodsSearchService;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchWordsDaoImpl implements GoodsSearchService {

    /**
     * 删除历史搜索
     *
     * @return
     */
    @Override
    public int deleteHistory(String deleteWhere) {
        // deleteWhere is the complete condition, and count is 101 only if the delete throws.
        int count = 101;
        try {
            count = DataSupport.deleteAll(Goods_Search_History.class, deleteWhere);
        } catch (Throwable t) {
            LogUtil.logDebug("SearchWordsDao_deleteHistory--pal_error-throwable->" + t.toString());
        }
        return count;
    }

    /**
     * 清空表
     *
     * @return
     */
    @Override
    public int deleteHotWords() {
        // No condition is given, so every hot word row is removed; the count is how many went, or
        // 101 on failure.
        int count = 101;
        try {
            count = DataSupport.deleteAll(Goods_Search_Hot_New.class);
        } catch (Throwable t) {
            LogUtil.logDebug("SearchWordsDao_deleteAllHotSearch--pal_error-throwable->" + t.toString());
        }
        return count;
    }

    /**
     * 获取全部历史搜索
     *
     * @return
     */
    @Override
    public ArrayList<Goods_Search_History> queryAllHistory(String orderBy) {
        ArrayList<Goods_Search_History> list;
        try {
            // Unlike queryHistory below, no condition is applied, so every stored history row
            // comes back in the given order.
            list = (ArrayList<Goods_Search_History>) DataSupport.select("*").order(orderBy).find(Goods_Search_History.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("SearchWordsDao_findAllHistory-pal_error--throwable->" + t.toString());
        }
        return list;
    }

    /**
     * 历史搜索
     *
     * @return
     */
    @Override
    public ArrayList<Goods_Search_History> queryHistory(String searchWords, String orderBy) {
        ArrayList<Goods_Search_History> list;
        try {
            // searchWords is used as the where clause, so callers must pass the full condition
            // rather than a bare word.
            list = (ArrayList<Goods_Search_History>) DataSupport.where(searchWords).order(orderBy).find(Goods_Search_History.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("SearchWordsDao_findHistory--pal_error-throwable->" + t.toString());
        }
        return list;
    }

    /**
     * 更新历史搜索数据
     *
     * @param values
     */
    @Override
    public void update(ContentValues values, String updateSearchWords) {
        try {
            // Rows matching updateSearchWords get the column values in values, and the count is
            // dropped. The log concatenates t directly, which calls its toString just as the other
            // methods do.
            DataSupport.updateAll(Goods_Search_History.class, values, updateSearchWords);
        } catch (Throwable t) {
            LogUtil.logDebug("SearchWordsDao_updateHistoryItem--pal_error-throwable->" + t);
        }
    }

    /**
     * 保存历史搜索
     *
     * @param goodsSearchHistory
     */
    @Override
    public void insertHistory(Goods_Search_History goodsSearchHistory) {
        // Saves one history entry. Nothing here checks whether the same words are already stored.
        goodsSearchHistory.save();
    }

    /**
     * 保存热门搜索
     */
    @Override
    public void insertHotWords(List<Goods_Search_Hot_New> list) {
        // The whole list is saved in one saveAll call with no try, so failures reach the caller.
        DataSupport.saveAll(list);
    }

    /**
     * 获取全部热门搜索
     *
     * @return
     */
    @Override
    public ArrayList<Goods_Search_Hot_New> queryHotWords(String orderBy) {
        ArrayList<Goods_Search_Hot_New> list;
        try {
            // Full-table read of the hot words in the caller's order; a failure is logged and
            // gives an empty list.
            list = (ArrayList<Goods_Search_Hot_New>) DataSupport.select("*").order(orderBy).find(Goods_Search_Hot_New.class);
        } catch (Throwable t) {
            list = new ArrayList<>();
            LogUtil.logDebug("SearchWordsDao_findAllHotSearch-pal_error-throwable-->" + t.toString());
        }
        return list;
    }


}
