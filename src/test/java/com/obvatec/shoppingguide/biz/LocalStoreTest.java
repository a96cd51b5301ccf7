/*
 * Robolectric tests of the stored lists through the app's biz classes. Search history keeps one
 * row per keyword in search-time order, footprints keep one row per goods detail id with paging
 * and deletion by a where clause, and a list order is stored per category, with an update changing
 * only the category named.
 */
package com.obvatec.shoppingguide.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.obvatec.shoppingguide.model.db.Goods_Search_History;
import com.obvatec.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The stored lists that screens show (search history, footprints, list order), through the app's biz classes. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void searchHistoryKeepsOneRowPerKeywordNewestFirstAndClears() throws Exception {
        GoodsSearchBiz biz = new GoodsSearchBiz();
        // 连衣裙 is saved twice, so the second save must replace the first rather than add a row.
        for (String keyword : new String[]{"连衣裙", "耳机", "连衣裙"}) {
            biz.saveSearchHistory(keyword);
            // Spaces the saves 5 ms apart so that they carry distinct search_time values and the
            // DESC order is fixed.
            Thread.sleep(5);
        }
        List<String> keywords = new ArrayList<>();
        for (Goods_Search_History h : biz.findSearchHistory("search_time DESC")) {
            keywords.add(h.getKeyword());
        }
        // The repeated keyword is the newest, so it comes first and appears only once.
        assertEquals(List.of("连衣裙", "耳机"), keywords);

        // An empty condition clears every row, as the next assertion checks.
        biz.deleteSearchHistory("");
        assertTrue(biz.findSearchHistory("search_time DESC").isEmpty());
    }

    @Test
    public void footprintsKeepOneRowPerGoodsPageAndDelete() {
        FootGoodsBiz biz = new FootGoodsBiz();
        // 1001 is saved again last, but the store keeps one row per detail id.
        for (String id : new String[]{"1001", "1002", "1003", "1001"}) {
            GoodsDetailNewBean d = new GoodsDetailNewBean();
            d.setId(id);
            d.setGoods_id("g" + id);
            d.setTitle("goods " + id);
            biz.saveFootGoodsByGoodsDetail(d);
        }
        // By id DESC the rows are 1003, 1002, 1001; skipping one and taking two gives 1002, 1001,
        // which also shows the repeated 1001 kept its original older row instead of becoming the
        // newest.
        assertEquals(List.of("1002", "1001"), detailIds(biz.findPage("", "id DESC", 2, 1)));

        // Deletes by a raw where clause on detail_id.
        biz.delete("detail_id = '1002'");
        // Sorting by detail_id, with up to 100 rows from offset 0, returns the two that remain.
        assertEquals(List.of("1001", "1003"), detailIds(biz.findPage("", "detail_id", 100, 0)));
    }

    @Test
    public void listOrderIsKeptPerCategory() {
        GoodsListOrderByBiz biz = new GoodsListOrderByBiz();
        // cid_1 appears twice; deleting its rows before each save keeps one row per category.
        for (String list : new String[]{"cid_1", "cid_2", "cid_1"}) {
            Goods_List_Order_By order = new Goods_List_Order_By();
            order.setGoodsList(list);
            order.setListOrderBy("average");
            biz.delete("goods_list='" + list + "'");
            biz.save(order);
        }
        ContentValues values = new ContentValues();
        values.put("list_order_by", "price_asc");
        // Only the row matching the where clause changes, so cid_1 keeps average.
        biz.update(values, "goods_list='cid_2'");

        List<Goods_List_Order_By> cid1 = biz.findAll("goods_list='cid_1'", "id");
        assertEquals(1, cid1.size());
        assertEquals("average", cid1.get(0).getListOrderBy());
        assertEquals("price_asc", biz.findAll("goods_list='cid_2'", "id").get(0).getListOrderBy());
    }

    /**
     * Collects the detail ids in query order so a whole page can be compared with one list.
     */
    private static List<String> detailIds(List<Foot_Goods_Local> goods) {
        List<String> ids = new ArrayList<>();
        for (Foot_Goods_Local g : goods) {
            ids.add(g.getDetail_id());
        }
        return ids;
    }
}
