/*
 * Renders a home-page "super brand" module: a background from an image or a color, a store logo, a
 * styled title and subtitle, and a horizontal list of goods. bind reads the module info and the
 * data list from the bean, and applySuperBrandInfo drives everything else, using only the first
 * data entry for the title, subtitle and goods. Gradient text colors need the view's width, so
 * they wait for the next layout pass, while background colors apply at once. The goods adapter and
 * the spacing decoration live in the holder and are reused across binds.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;
    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;
    private LinearLayoutManager layoutManager;
    private Context appContext;
    private Activity activity;
    private SpaceItemDecoration spaceDecoration;
    /**
     * Created from the first non-empty goods list and reused afterwards; later binds only swap its
     * data.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;

    public HomeModuleSuperBrandVH(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = context.getApplicationContext();
        this.activity = context;
        // One decoration instance is built here and reused, so setGoodsList can remove it before
        // adding it and the spacing does not stack up when the holder is bound again.
        int space = 5;
        spaceDecoration = new SpaceItemDecoration(appContext, 10021, space);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Expects a non-null bean. A null module info makes applySuperBrandInfo a no-op, leaving the
     * views as the previous bind left them.
     */
    public void bind(HomePageModulesListBean _moduleListBean) {
        this.moduleListBean = _moduleListBean;
        moduleInfo = moduleListBean.getModule_info();
        moduleData = moduleListBean.getModule_data();
        applySuperBrandInfo();
    }


    /**
     * 应用超级品牌模块数据
     */
    private void applySuperBrandInfo() {
        if (moduleInfo != null) {
            // The cast requires the base view's parent to be a FrameLayout; the module wraps its
            // content height and fills the width.
            FrameLayout.LayoutParams baseParam =
                    (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            int baseHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
            int itemWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            baseParam.height = baseHeight;
            baseParam.width = itemWidth;
            //获取基础的边界信息
            int baseTop = moduleInfo.getMargin_top();
            int baseBottom = moduleInfo.getMargin_bottom();
            int baseLeft = moduleInfo.getMargin_left();
            int baseRight = moduleInfo.getMargin_right();
            baseTop = DisplayUtil.dpToPx(baseTop);
            baseBottom = DisplayUtil.dpToPx(baseBottom);
            // Only the top and bottom margins are applied, converted from dp; the horizontal
            // margins are forced to 0.
            baseParam.setMargins(0, baseTop, 0, baseBottom);
            LogUtil.logDebug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + baseTop);
            LogUtil.logDebug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + baseBottom);
            linear_home_modules_super_brand_base.setLayoutParams(baseParam);
            //获取基础的背景图片和背景色
            String baseBac = moduleInfo.getBg_image();
            String baseBacColor = moduleInfo.getBg_color();
            // With no background image, the color string is tried instead. A missing color, or one
            // Color.parseColor rejects such as "#GG0000", falls back to white.
            if (TextUtils.isEmpty(baseBac)) {
                if(TextUtils.isEmpty(baseBacColor)){
                    linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                }else{
                    try{
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(baseBacColor));
                    }catch (Throwable th){
                        th.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // Glide with the application context ties the request to the application's
                // lifecycle rather than the activity's. The loaded image becomes the container's
                // background only once Glide delivers it, so until then the earlier background
                // stays.
                Glide.with(appContext)
                        .load(baseBac)
                        .into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }
            String logoUrl = moduleInfo.getLogo();
            ImageLoader.loadCropped(appContext, DisplayUtil.dpToPx(4), 0, GlideOptions.CornerType.ALL,
                    logoUrl, img_super_brand_store_icon);

            // Only the first data entry is used. With no entries or a null first entry the method
            // returns early, after the margins, background and logo are already updated, so the
            // title, subtitle and goods keep what the recycled views last showed.
            if (moduleData == null || moduleData.size() <= 0)
                return;
            HomePageModulesDataBean dataItem = moduleData.get(0);
            if(dataItem==null)
                return;
            applyTitleStyle(dataItem, tv_super_brand_title);
            applySubtitleStyle(dataItem, tv_super_brand_subtitle);
            final List<HomePageModulesDataBean.NormGoodsBean> goodsBeenList = new ArrayList<>();
            setGoodsList(dataItem.getGoods_list());
        }

    }


    /**
     * 应用标题的样式-大标题
     */
    private void applyTitleStyle(HomePageModulesDataBean item_data, final TextView tvTitle) {
        // A null title bean leaves the title view's text and colors exactly as they were.
        HomePageModulesDataBean.TitleBean titleBean = item_data.getTitle();
        if (titleBean != null) {
            final String title = titleBean.getText();
            tvTitle.setText(title);
            final HomePageModulesDataBean.TitleBean finalTitleBean = titleBean;
            // Deferred to the first global layout so that getWidth returns the laid-out width; the
            // listener removes itself first, so it runs only once per bind.
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = tvTitle.getWidth();
                    int height = tvTitle.getHeight();
                    LogUtil.logDebug("HomeModuleCabinet4VH---tvTitle-width-->" + width);
                    //标题文字色彩
                    String colorStart = finalTitleBean.getColor_start();
                    if (!TextUtils.isEmpty(colorStart)) {
                        try {
                            int color_start = Color.parseColor(colorStart);
                            String colorEnd = finalTitleBean.getColor_end();
                            if (!TextUtils.isEmpty(colorEnd)) {
                                int color_end = Color.parseColor(colorEnd);
                                // The shader spans x from 0 to the view width. For example, width
                                // 300 with #FF0000 and #0000FF fades red to blue across 300 px,
                                // and REPEAT starts the pattern over past that. The text is set
                                // again afterwards so the view redraws with the shader.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, width, 0, color_start, color_end, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(mLinearGradient);
                                tvTitle.setText(title);
                            } else {
                                tvTitle.setTextColor(color_start);
                            }
                        } catch (Throwable th) {
                            LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
                        }
                    }
                }
            });
            //标题文字背景色彩
            String bacColorStart = finalTitleBean.getBg_start();
            if (!TextUtils.isEmpty(bacColorStart)) {
                try {
                    int bgColorStart = Color.parseColor(bacColorStart);
                    String bacColorEnd = finalTitleBean.getBg_end();
                    if (!TextUtils.isEmpty(bacColorEnd)) {
                        int bgColorEnd = Color.parseColor(bacColorEnd);
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgColorStart, bgColorEnd});
                        tvTitle.setBackgroundDrawable(drawable);
                    } else {
                        tvTitle.setBackgroundColor(bgColorStart);
                    }
                } catch (Throwable th) {
                    LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
                }
            }
        }

    }

    /**
     * 应用标题的样式-小标题
     */
    private void applySubtitleStyle(HomePageModulesDataBean item_data, final TextView tvSubTitle) {
        HomePageModulesDataBean.SubtitleBean subtitleBean = item_data.getSubtitle();
        // A show_count_down of 1 hides the subtitle outright, whatever its text or colors.
        if (item_data.getShow_count_down() == 1) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitleBean != null) {
                final String subTitle = subtitleBean.getText();
                // A null subtitle bean or empty text also hides it. Otherwise it is made visible
                // again, since an earlier bind may have hidden this recycled view.
                if (TextUtils.isEmpty(subTitle)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(subTitle);
                    final HomePageModulesDataBean.SubtitleBean finalSubtitleBean = subtitleBean;
                    // Same deferred, run-once gradient text logic as the title, using the
                    // subtitle's measured width.
                    tvSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int width = tvSubTitle.getWidth();
                            int height = tvSubTitle.getHeight();
                            LogUtil.logDebug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);
                            //标题文字色彩
                            String colorStart = finalSubtitleBean.getColor_start();
                            if (!TextUtils.isEmpty(colorStart)) {
                                try {
                                    int color_start = Color.parseColor(colorStart);
                                    String colorEnd = finalSubtitleBean.getColor_end();
                                    if (!TextUtils.isEmpty(colorEnd)) {
                                        int color_end = Color.parseColor(colorEnd);
                                        LinearGradient mLinearGradient = new LinearGradient(0, 0, width, 0, color_start, color_end, Shader.TileMode.REPEAT);
                                        tvSubTitle.getPaint().setShader(mLinearGradient);
                                        tvSubTitle.setText(subTitle);
                                    } else {
                                        tvSubTitle.setTextColor(color_start);
                                    }
                                } catch (Throwable th) {
                                    LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
                                }
                            }
                        }
                    });
                    //标题文字背景色彩
                    String bacColorStart = finalSubtitleBean.getBg_start();
                    if (!TextUtils.isEmpty(bacColorStart)) {
                        try {
                            int bgColorStart = Color.parseColor(bacColorStart);
                            String bacColorEnd = finalSubtitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bacColorEnd)) {
                                int bgColorEnd = Color.parseColor(bacColorEnd);
                                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{bgColorStart, bgColorEnd});
                                tvSubTitle.setBackgroundDrawable(drawable);
                            } else {
                                tvSubTitle.setBackgroundColor(bgColorStart);
                            }
                        } catch (Throwable th) {
                            LogUtil.logError("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
                        }
                    } else {
                        tvSubTitle.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }

    }

    private void setGoodsList(List<HomePageModulesDataBean.NormGoodsBean> _goodsBeenList) {
        // A null or empty list returns without touching the RecyclerView, so it keeps showing the
        // previous goods.
        if (_goodsBeenList == null || _goodsBeenList.size() <= 0) {
            return;
        }
        // A new horizontal layout manager is set on every bind that has goods.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_super_bran_goods.setLayoutManager(layoutManager);
        // Removing before adding keeps exactly one copy of the shared decoration on the list,
        // however many times the holder is rebound.
        recycler_super_bran_goods.removeItemDecoration(spaceDecoration);
        recycler_super_bran_goods.addItemDecoration(spaceDecoration);
        // Once created, the adapter stays attached and only receives new goods; setAdapter runs
        // only in the branch that creates it.
        if (goodsAdapter != null) {
            LogUtil.logDebug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
            goodsAdapter.setGoods(_goodsBeenList);
        } else {
            LogUtil.logDebug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
            goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, _goodsBeenList);
            goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // The tapped goods item is read back from the adapter by position. A goods
                    // item whose overdue is 0 ignores the tap; any other value opens the goods
                    // detail page with the item's id and a from type of 20011.
                    HomePageModulesDataBean.NormGoodsBean goodsItem = goodsAdapter.getGoodsAt(pos);
                    int overDue = goodsItem.getOverdue();
                    if (overDue == 0) {
                        return;
                    }else{
                        IntentGoodsDetailBean goodsDetailBean =
                                new IntentGoodsDetailBean();
                        goodsDetailBean.setId(goodsItem.getId());
                        goodsDetailBean.setFromType(20011);
                        GoodsDetailLauncher.open(activity,
                                goodsDetailBean);
                    }
                }
            });
            recycler_super_bran_goods.setAdapter(goodsAdapter);
        }
    }


}
