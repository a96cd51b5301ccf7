/*
 * Builds a product detail page as one RecyclerView whose rows are fixed modules, then a variable
 * run of detail pictures, then a hot-sale block. getItemViewType maps each position to a type
 * code. onCreateViewHolder maps that code to a layout and holder class, and onBindViewHolder picks
 * data by the holder's class, giving each module its own data object. The number of detail
 * pictures decides where the later rows sit, so detailPics is state shared by getItemCount,
 * getItemViewType, onBindViewHolder and setRecommendListener. The setters swap one data object and
 * refresh only the rows that read it.
 */
package com.obvatec.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule0TopGoodsPic;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule1GoodsLab;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule2GoodsInfo;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule3GoodsStore;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule4Recommend;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic1Title;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic2;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale1Title;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.obvatec.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.obvatec.shoppingguide.page.detail.bean.DetailPicBean;
import com.obvatec.shoppingguide.page.detail.model.DetailGoodsInfo;
import com.obvatec.shoppingguide.page.detail.model.DetailImages;
import com.obvatec.shoppingguide.page.detail.model.DetailLabelHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailPicHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailRecommendHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailSalesHolder;
import com.obvatec.shoppingguide.page.detail.model.DetailStoreHolder;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layout for n detail pictures: positions 0 to 4 are the top modules, 5 is the picture-section
 * title, 6 to n+5 are pictures, n+6 is the hot-sale title and n+7 is the hot-sale list. With n = 3
 * that is 11 rows: pictures at 6, 7 and 8, the hot-sale title at 9 and the list at 10.
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to every bindItem call for modules 0 to 4; nothing in this class changes it
     * after construction.
     */
    private boolean animate = true;
    private Activity activity;
    private Context context;
    // 顶部模块
    private DetailImages topPicListener;// 0
    private DetailLabelHolder labListener;// 1
    private DetailGoodsInfo infoListener;// 2
    private DetailStoreHolder storeListener;// 3
    private DetailRecommendHolder recommendListener;// 4
    /**
     * Read by the hot-sale list row at position detailPics.size() + 7, and replaced together with
     * recommendListener in setRecommendListener.
     */
    private DetailSalesHolder hotSaleListener;// 6
    /**
     * Source of detailPics; replacing it through setDataProvider also replaces the picture list
     * and rebinds every row.
     */
    private DetailPicHolder dataProvider;

    // 5
    private List<DetailPicBean> detailPics = new ArrayList<>();// 图文详情数据

    public RecGoodDetailNewAdapter() {
    }

    /**
     * activity and dataProvider must be non-null, because the application context and the picture
     * list are read from them here.
     */
    public RecGoodDetailNewAdapter(Activity activity, DetailImages topPicListener, DetailLabelHolder labListener, DetailGoodsInfo infoListener,
                                   DetailStoreHolder storeListener, DetailRecommendHolder recommendListener, DetailPicHolder dataProvider,
                                   DetailSalesHolder hotSaleListener) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.topPicListener = topPicListener;
        this.labListener = labListener;
        this.infoListener = infoListener;
        this.storeListener = storeListener;
        this.recommendListener = recommendListener;
        this.dataProvider = dataProvider;
        // The list is taken from the provider by reference at this point, and getPics() must not
        // return null, since getItemCount calls size() on it.
        this.detailPics = this.dataProvider.getPics();
        this.hotSaleListener = hotSaleListener;
    }

    @Override
    public int getItemCount() {
        // Eight fixed rows (five top modules, two section titles and the hot-sale list) plus one
        // row per detail picture; an empty picture list still gives 8 rows.
        return detailPics.size() + 8;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so each branch must match the class
        // that onCreateViewHolder creates for the type at that position.
        if (holder instanceof GoodsDetailModule0TopGoodsPic) {
            ((GoodsDetailModule0TopGoodsPic) holder).bindItem(topPicListener, animate);
        } else if (holder instanceof GoodsDetailModule1GoodsLab) {
            ((GoodsDetailModule1GoodsLab) holder).bindItem(labListener, animate);
        } else if (holder instanceof GoodsDetailModule2GoodsInfo) {
            ((GoodsDetailModule2GoodsInfo) holder).bindItem(infoListener, animate);
        } else if (holder instanceof GoodsDetailModule3GoodsStore) {
            ((GoodsDetailModule3GoodsStore) holder).bindItem(storeListener, animate);
        } else if (holder instanceof GoodsDetailModule4Recommend) {
            ((GoodsDetailModule4Recommend) holder).bindItem(recommendListener, animate);
        } else if (holder instanceof GoodsDetailModule5Graphic1Title) {
            ((GoodsDetailModule5Graphic1Title) holder).bindTitle();
        } else if (holder instanceof GoodsDetailModule5Graphic2) {
            // Picture rows start at position 6, so position 6 binds detailPics[0] and position 8
            // binds detailPics[2].
            DetailPicBean detailPicBean = detailPics.get(position - 6);
            ((GoodsDetailModule5Graphic2) holder).bindPic(detailPicBean);
        } else if (holder instanceof GoodsDetailModule6HotSale1Title) {
            ((GoodsDetailModule6HotSale1Title) holder).bindTitle();
        } else if (holder instanceof GoodsDetailModule6HotSale2) {
            ((GoodsDetailModule6HotSale2) holder).setData(hotSaleListener);
        }
    }

    /**
     * Each single-module setter refreshes only the fixed position of the row that reads that
     * object, so the index here must stay in step with getItemViewType.
     */
    public void setTopPicListener(DetailImages topPicListener) {
        this.topPicListener = topPicListener;
        notifyItemChanged(0);
    }

    public void setLabListener(DetailLabelHolder labListener) {
        this.labListener = labListener;
        notifyItemChanged(1);
    }

    public void setInfoListener(DetailGoodsInfo infoListener) {
        this.infoListener = infoListener;
        notifyItemChanged(2);
    }

    public void setStoreListener(DetailStoreHolder storeListener) {
        this.storeListener = storeListener;
        notifyItemChanged(3);
    }

    /**
     * The hot-sale rows move with the picture count, so their positions are computed from the
     * current detailPics size; with 3 pictures this refreshes rows 4, 9 and 10.
     */
    public void setRecommendListener(DetailRecommendHolder recommendListener, DetailSalesHolder hotSaleListener) {
        this.recommendListener = recommendListener;
        this.hotSaleListener = hotSaleListener;
        notifyItemChanged(4);
        notifyItemChanged(detailPics.size() + 6);
        notifyItemChanged(detailPics.size() + 7);
    }

    /**
     * A full refresh is used because a new picture list can change the row count and shift both
     * hot-sale rows.
     */
    public void setDataProvider(DetailPicHolder dataProvider) {
        this.dataProvider = dataProvider;
        this.detailPics = this.dataProvider.getPics();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 map straight to types 0 to 4; the other codes are 51 for the picture
        // title, 52 for a picture, 61 for the hot-sale title and 62 for the hot-sale list.
        int viewType = 1;
        if (position == 0) {// 0
            viewType = 0;
        } else if (position == 1) {// 1
            viewType = 1;
        } else if (position == 2) {// 2
            viewType = 2;
        } else if (position == 3) {// 3
            viewType = 3;
        } else if (position == 4) {// 4
            viewType = 4;
        } else if (position == 5) {//图文详情 标题
            viewType = 51;
        } else if (position > 5 && position < detailPics.size() + 6) {
            viewType = 52;
        } else if (position == detailPics.size() + 6) {// 热销商品 标题
            viewType = 61;
        } else if (position == detailPics.size() + 7) {
            viewType = 62;
        } else {
            // Given getItemCount, every position from 0 to size+7 is caught by an earlier branch;
            // -1 covers any other position and becomes the empty holder in onCreateViewHolder.
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logDebug("RecNineNewListHotNewAdapter--onCreateViewHolder->" + viewType);
        RecyclerView.ViewHolder holder;
        // Each inflate passes a null parent, so the root view gets no layout parameters from the
        // RecyclerView; every holder receives the activity given to the constructor.
        if (viewType == 0) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_0_top_goods_pic, null);
            holder = new GoodsDetailModule0TopGoodsPic(itemView, activity);
        } else if (viewType == 1) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_1_top_lab, null);
            holder = new GoodsDetailModule1GoodsLab(itemView, activity);
        } else if (viewType == 2) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_2_top_goods_info, null);
            holder = new GoodsDetailModule2GoodsInfo(itemView, activity);
        } else if (viewType == 3) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_3_top_goods_store, null);
            holder = new GoodsDetailModule3GoodsStore(itemView, activity);
        } else if (viewType == 4) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_4_top_recycler_recommend_grid_horizontal, null);
            holder = new GoodsDetailModule4Recommend(itemView, activity);
        } else if (viewType == 51) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_5_graphic_1_title, null);
            holder = new GoodsDetailModule5Graphic1Title(itemView, activity);
        } else if (viewType == 52) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_5_graphic_2, null);
            holder = new GoodsDetailModule5Graphic2(itemView, activity);
        } else if (viewType == 61) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_6_hot_sale_1_title, null);
            holder = new GoodsDetailModule6HotSale1Title(itemView, activity);
        } else if (viewType == 62) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_6_hot_sale_2, null);
            holder = new GoodsDetailModule6HotSale2(itemView, activity);
        } else {
            // Any unmatched type code, including -1, gets the empty-module layout.
            View itemView = View.inflate(parent.getContext(), R.layout.layout_goods_detail_new_module_empty, null);
            holder = new GoodsDetailModuleEmptyVH(itemView, activity);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
