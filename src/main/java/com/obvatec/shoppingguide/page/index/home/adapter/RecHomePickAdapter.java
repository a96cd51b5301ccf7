/*
 * Feeds the home pick page. Module rows from moduleList come first, then one row per goods bean,
 * then a load-more footer, plus a filler cell after the footer when modules plus goods is odd. The
 * constructor and setModules pad a non-empty, odd-sized module list with an "empty_hold" module,
 * so goods start at an even position. getModuleViewType turns each module's type string into a
 * numeric view type, onCreateViewHolder builds the matching holder, and onBindViewHolder binds the
 * module or goods bean at that position. getItemViewType also sets headerCount and trailingSlots,
 * which goods binding and getItem read. Banner holders play only while attached to the window.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleBannerVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleCabinet3VH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleCabinet4VH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleGoodsVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleGuidanceVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleNewsFlashVH1;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModulePosterVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperCouponVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleWebViewVH;
import com.obvatec.shoppingguide.page.index.home.adapter.vh.pick.HomeModulesEmptyVH;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.page.index.home.category.HomePickPresenter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    //商品数据
    private List<NormGoodsBean> goodsList;
    private List<HomePageModulesListBean> moduleList;
    /**
     * Handed to the two cabinet holders at creation.
     */
    HomePickPresenter presenter;
    /**
     * Passed to the recommend-title holder on each bind. setGoods and appendGoods replace it.
     */
    private String sectionTag;
    /**
     * Holds the most recent padding bean; each padding step creates a new one.
     */
    private HomePageModulesListBean emptyModule;
    //商品项在列表中的起始偏移
    private int headerCount = 0;
    //底部视图刷新状态
    private int footerStatus = 5;
    //尾部视图被挤到下一行需要占用的位置数
    private int trailingSlots = 0;

    public RecHomePickAdapter() {
    }

    /**
     * moduleList and goodsList are kept by reference, so the padding below and later appends
     * change the caller's lists as well.
     */
    public RecHomePickAdapter(Activity activity, HomePickPresenter presenter, List<HomePageModulesListBean> moduleList, List<NormGoodsBean> goodsList, String sectionTag) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.presenter = presenter;

        this.sectionTag = sectionTag;
        this.moduleList = moduleList;
        this.goodsList = goodsList;

        //检查模块是否奇数偶数
        if (this.moduleList.size() > 0 && this.moduleList.size() % 2 != 0) {
            emptyModule = new HomePageModulesListBean();
            emptyModule.setModule_type("empty_hold");
            this.moduleList.add(emptyModule);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 65281 is the footer, 65286 a goods row and 1044773 the empty placeholder. The other
        // constants come from getModuleViewType. Any value not listed is the raw position
        // getItemViewType returns for the filler cell after the footer, and it gets a
        // FixFooterViewHolder.
        if (viewType == 65281) {
            View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(root, activity);
        } else if (viewType == 65282) {
            //banner宫格
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_banner, null);
            holder = new HomeModuleBannerVH(root, activity);
        } else if (viewType == 65283) {
            //宫格导航
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_guidance, null);
            holder = new HomeModuleGuidanceVH(root, activity);
        } else if (viewType == 65297) {
            //快报宫格
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_news_flash1, null);
            holder = new HomeModuleNewsFlashVH1(root, activity);
        } else if (viewType == 65298) {
            //品牌精选
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_brand, null);
            holder = new HomeModuleSuperBrandVH(root, activity);
        } else if (viewType == 65299) {
            //超值券
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_super_coupon, null);
            holder = new HomeModuleSuperCouponVH(root, activity);
        } else if (viewType == 65287) {
            //基础领券
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_cabinet4, null);
            holder = new HomeModuleCabinet4VH(root, activity, presenter);
        } else if (viewType == 65289) {
            //基础领券
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_cabinet3, null);
            holder = new HomeModuleCabinet3VH(root, activity, presenter);
        } else if (viewType == 65288) {
            //海报
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_poster, null);
            holder = new HomeModulePosterVH(root, activity);
        } else if (viewType == 65300) {
            //web view
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_webview, null);
            holder = new HomeModuleWebViewVH(root, activity);
        } else if (viewType == 65285) {
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_recommend_title, null);
            holder = new HomeModuleRecommendTitleNewVH(root, activity);
        } else if (viewType == 65286) {
            //商品列表
            View root = View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_linear, null);
            holder = new HomeModuleGoodsVH(root, activity);
        } else if (viewType == 1044773) {
            //空白占位,用于填补模块数目为单数时
            View root = View.inflate(parent.getContext(), R.layout.layout_home_modules_empty_hold, null);
            holder = new HomeModulesEmptyVH(root, activity);
        } else {
            View root = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(root, activity);
        }
        return holder;
    }

    /**
     * Expects position to be a module row (below moduleList.size()). "empty_hold" and any type
     * string not listed both map to 1044773, so an unknown module is shown as the empty
     * placeholder rather than failing.
     */
    private int getModuleViewType(int position) {
        int moduleType = 0;

        if (moduleList.get(position).getModule_type().equals("banner")) {
            moduleType = 65282;
        } else if (moduleList.get(position).getModule_type().equals("guidance")) {
            moduleType = 65283;
        } else if (moduleList.get(position).getModule_type().equals("newsflash")) {
            moduleType = 65297;
        } else if (moduleList.get(position).getModule_type().equals("big_brand")) {
            moduleType = 65298;
        } else if (moduleList.get(position).getModule_type().equals("get_coupon")) {
            moduleType = 65299;
        } else if (moduleList.get(position).getModule_type().equals("broadcast")) {
            moduleType = 65285;
        } else if (moduleList.get(position).getModule_type().equals("cabinet")) {
            moduleType = 65287;
        } else if (moduleList.get(position).getModule_type().equals("cabinet_three")) {
            moduleType = 65289;
        } else if (moduleList.get(position).getModule_type().equals("img_cabinet")) {
            moduleType = 65288;
        } else if (moduleList.get(position).getModule_type().equals("web_view")) {
            moduleType = 65300;
        } else if (moduleList.get(position).getModule_type().equals("empty_hold")) {
            moduleType = 1044773;
        } else {
            //可以不挂载任何可视内容
            moduleType = 1044773;
        }
        return moduleType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Goods rows are bound only when the goods list is non-empty. The index is position -
        // headerCount, where headerCount is the module count, so with 4 modules position 6 binds
        // goods index 2.
        if (holder instanceof HomeModuleGoodsVH) {
            if (goodsList.size() > 0) {
                LogUtil.logDebug("RecTodayNewsArrivalAdapter_onBindViewHolder--feedPosition-->" + headerCount);
                final NormGoodsBean bean = goodsList.get(position - headerCount);
                HomeModuleGoodsVH goodsHolder = (HomeModuleGoodsVH) holder;
                goodsHolder.bindItem(bean);
                goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int feedPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(view, feedPosition);
                    }
                });
            }
        } else if (holder instanceof HomeModuleBannerVH) {
            //banner宫格
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleBannerVH bannerVH = (HomeModuleBannerVH) holder;
            bannerVH.bindData(entity);
        } else if (holder instanceof HomeModuleGuidanceVH) {
            //图标
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleGuidanceVH navVH = (HomeModuleGuidanceVH) holder;
            navVH.bindModule(entity);
        } else if (holder instanceof HomeModuleNewsFlashVH1) {
            //快报宫格
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleNewsFlashVH1 newsFlashVH1 = (HomeModuleNewsFlashVH1) holder;
            newsFlashVH1.bindData(entity);
        } else if (holder instanceof HomeModuleSuperBrandVH) {
            //品牌精选
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleSuperBrandVH brandVH = (HomeModuleSuperBrandVH) holder;
            brandVH.bind(entity);
        } else if (holder instanceof HomeModuleSuperCouponVH) {
            //超值券
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleSuperCouponVH superCouponVH = (HomeModuleSuperCouponVH) holder;
            superCouponVH.bindModule(entity);
        } else if (holder instanceof HomeModuleCabinet4VH) {
            //领券
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleCabinet4VH cabinet4VH = (HomeModuleCabinet4VH) holder;
            // Countdown is switched off before each bind, so a recycled holder does not keep the
            // state from the module it showed before.
            cabinet4VH.setCountdownActive(false);
            cabinet4VH.bindModule(entity);
        } else if (holder instanceof HomeModuleCabinet3VH) {
            //掌柜推荐3
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleCabinet3VH cabinet3VH = (HomeModuleCabinet3VH) holder;
            // Same as the four-item cabinet: countdown off before binding the new module.
            cabinet3VH.setCountdownActive(false);
            cabinet3VH.bindItem(entity);
        } else if (holder instanceof HomeModulePosterVH) {
            //海报
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModulePosterVH posterVH = (HomeModulePosterVH) holder;
            posterVH.bindData(entity);
        } else if (holder instanceof HomeModuleWebViewVH) {
            //WebView海报
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleWebViewVH webViewVH = (HomeModuleWebViewVH) holder;
            webViewVH.setModule(entity);
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            //新头部标题
            final HomePageModulesListBean entity = moduleList.get(position);
            HomeModuleRecommendTitleNewVH recommendTitle = (HomeModuleRecommendTitleNewVH) holder;
            recommendTitle.bind(entity, sectionTag);
        } else if (holder instanceof HomeModulesEmptyVH) {
            HomeModulesEmptyVH emptyVH = (HomeModulesEmptyVH) holder;
            emptyVH.hideEmptyState();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //设置GridLayoutManager的跨度监听
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every case returns 2, so each row takes two spans whatever its type. The
                    // per-type cases only keep a place to give a type another width.
                    switch (getItemViewType(position)) {
                        case 65282:
                            //banner宫格
                            return 2;
                        case 65283:
                            //宫格导航
                            return 2;
                        case 65297:
                            //快报宫格
                            return 2;
                        case 65298:
                            //品牌精选
                            return 2;
                        case 65299:
                            //超值券
                            return 2;
                        case 65287:
                            //掌柜推荐
                            return 2;
                        case 65289:
                            //掌柜推荐3
                            return 2;
                        case 65288:
                            //图片宫格
                            return 2;
                        case 65300:
                            //webview
                            return 2;
                        case 65285:
                            //头部标题
                            return 2;
                        case 1044773:
                            //填充空格
                            return 2;
                        case 65281:
                            //底部视图
                            return 2;
                        case 65286:
                            //常规列表商品
                            return 2;
                        default:
                            return 2;
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Banners start playing when their row comes on screen and stop in
        // onViewDetachedFromWindow, so off-screen banners do not run.
        if (holder instanceof HomeModuleBannerVH) {
            HomeModuleBannerVH bannerVH = (HomeModuleBannerVH) holder;
            bannerVH.setPlaying(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof HomeModuleBannerVH) {
            HomeModuleBannerVH bannerVH = (HomeModuleBannerVH) holder;
            bannerVH.setPlaying(false);
        }
    }

    /**
     * 设置点击事件
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener ml) {
        this.itemClickListener = ml;
    }

    /**
     * setModules data
     */
    public void setModules(List<HomePageModulesListBean> moduleList) {
        // Pads an odd-sized list the same way as the constructor, adding the bean to the passed
        // list itself.
        this.moduleList = moduleList;

        //检查模块是否奇数偶数
        if (this.moduleList.size() > 0 && this.moduleList.size() % 2 != 0) {
            emptyModule = new HomePageModulesListBean();
            emptyModule.setModule_type("empty_hold");
            this.moduleList.add(emptyModule);
        }

        notifyDataSetChanged();
    }

    /**
     * setGoods data
     */
    public void setGoods(List<NormGoodsBean> goodsList, String sectionTag) {
        // Replaces the goods reference. Goods are never padded; only the module list is.
        this.sectionTag = sectionTag;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * append post data
     */
    public void appendGoods(List<NormGoodsBean> goodsList, String sectionTag) {
        // Adds into the current goods list and calls notifyDataSetChanged after every single item,
        // so appending 10 goods triggers 10 full refreshes.
        this.sectionTag = sectionTag;
        for (NormGoodsBean item : goodsList) {
            int insertPosition = this.goodsList.size();
            this.goodsList.add(item);
            this.notifyDataSetChanged();
        }
    }

    public int getSpanCount() {
        // Returns footerStatus, the footer state value, not a grid span count.
        return footerStatus;
    }

    @Override
    public int getItemViewType(int position) {
        int basicItemType = position;
        // Example with 4 modules and 3 goods: the sum 7 is odd, so the count is 9 and
        // trailingSlots is 2. Rows 0–3 are modules, 4–6 goods and 7 the footer, and row 8 matches
        // nothing and returns its raw position 8. With 4 modules and 2 goods the count is 7, the
        // footer is row 6 and goods are rows 4–5. With no modules and no goods, the count is 1 and
        // row 0 is the footer.
        if ((goodsList.size() + moduleList.size()) % 2 == 0) {
            trailingSlots = 1;
            if (trailingSlots + position == getItemCount()) {
                //footer view
                basicItemType = 65281;
            } else if (position >= 0 &&
                    position < moduleList.size()) {
                basicItemType = getModuleViewType(position);
            } else if (position >= moduleList.size() && position <= goodsList.size() + moduleList.size()) {
                // Set to the module count, which is the offset used to turn an adapter position
                // into a goods index.
                headerCount = moduleList.size();
                basicItemType = 65286;
            }
        } else {
            trailingSlots = 2;
            if (trailingSlots + position == getItemCount()) {
                //footer view
                basicItemType = 65281;
            } else if (position >= 0 &&
                    position < moduleList.size()) {
                basicItemType = getModuleViewType(position);
            } else if (position >= moduleList.size() && position <= goodsList.size() + moduleList.size()) {
                headerCount = moduleList.size();
                basicItemType = 65286;
            }
        }

        return basicItemType;
    }

    @Override
    public int getItemCount() {
        int count;
        if ((goodsList.size() + moduleList.size()) % 2 == 0) {
            // The even case adds only the footer; the odd case adds the footer and one filler
            // cell.
            count = goodsList.size() + moduleList.size() + 1;
        } else {
            count = goodsList.size() + moduleList.size() + 2;
        }
        return count;
    }

    public void setSpanCount(int spanCount) {
        // Unlike the category adapter, which refreshes only the footer row, this refreshes the
        // whole list.
        footerStatus = spanCount;
        //更新加载显示
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        // Uses headerCount, which is 0 until getItemViewType has typed a goods row. After that, a
        // position from onItemClick minus the module count gives the goods index.
        return goodsList.get(position - headerCount);
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position, counting all module rows before the goods.
         */
        void onItemClick(View view, int position);
    }

}
