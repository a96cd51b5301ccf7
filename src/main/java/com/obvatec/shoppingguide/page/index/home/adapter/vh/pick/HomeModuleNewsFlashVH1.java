/*
 * Shows one home page module as a scrolling news flash strip. bindData stores the module's name,
 * style info and data list, and renderNewsFlash lays out the container. It then converts each data
 * entry that carries a news flash into a NewsFlashItem for NewsFlashView1, and a module-show event
 * is tracked afterwards. Conversion and display are reached only when the data list has entries.
 * The logo, the rotation interval and the item list are handed to the flash view together, once at
 * least one news flash was found.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.ui.widget.newsflash.view.NewsFlashItem;
import com.obvatec.shoppingguide.ui.widget.newsflash.view.NewsFlashView1;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleNewsFlashVH1 extends RecyclerView.ViewHolder {

    /**
     * Application context taken from the activity, used for resources, image loading and tracking;
     * the activity itself goes to the flash view.
     */
    private Context context;
    private Activity activity;

    private String moduleName;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;
    /**
     * Kept in step with newsFlashItems: both are rebuilt on each bind and gain one element per
     * data entry whose news flash is present, in the same order.
     */
    private List<HomePageModulesDataBean.NewsFlashBean> newsFlashList = new ArrayList<>();
    List<NewsFlashItem> newsFlashItems;

    private int showImgType = 0;
    private int showImgInterval = 0;

    @Bind(R.id.relative_home_modules_news_flash_base)
    RelativeLayout relative_home_modules_news_flash_base;
    @Bind(R.id.image_news_flash_logo)
    ImageView image_news_flash_logo;
    @Bind(R.id.vfp_home_modules_news_flash)
    NewsFlashView1 vfp_home_modules_news_flash;
    private int screenWidth;

    /**
     * Views are bound first so they exist before any bindData call; the activity must be non-null
     * because its application context and screen width are read here.
     */
    public HomeModuleNewsFlashVH1(View convertView, Activity activity) {
        super(convertView);
        ButterKnife.bind(this, convertView);

        this.activity = activity;
        context = activity.getApplicationContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

    }

    // ---------------------------------------------- 滑动快讯 ----------------------------------------------

    private void renderNewsFlash(HomePageModulesInfoBean moduleBean, List<HomePageModulesDataBean> moduleData) {

        // ------------------------------------------ Module Style ------------------------------------------
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relative_home_modules_news_flash_base.getLayoutParams();
        // The cast above requires the container's parent to give it LinearLayout.LayoutParams; the
        // width fills the parent and the height follows the content.
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Top and bottom margins arrive in dp and are converted to pixels; the horizontal margins
        // passed to setMargins below are zero.
        int margin_top = DisplayUtil.dpToPx(moduleBean.getMargin_top());
        int margin_bottom = DisplayUtil.dpToPx(moduleBean.getMargin_bottom());
        int margin_left = moduleBean.getMargin_left();
        int margin_right = moduleBean.getMargin_right();
        params.setMargins(0, margin_top, 0, margin_bottom);
        relative_home_modules_news_flash_base.setLayoutParams(params);

        // parse items for the news flash view
        if (moduleData != null && moduleData.size() > 0) {

            // Fresh lists on each bind, so items from an earlier bind of this recycled holder are
            // not carried over.
            newsFlashList = new ArrayList<>();
            newsFlashItems = new ArrayList<>();

            for (HomePageModulesDataBean moduleDataBean : moduleData) {
                HomePageModulesDataBean.NewsFlashBean flashBean = moduleDataBean.getNewsflash();
                // Entries without a news flash are skipped entirely, so item positions count only
                // the kept entries.
                if (flashBean == null) {
                    continue;
                }
                newsFlashList.add(flashBean);

                NewsFlashItem flashItem = new NewsFlashItem();

                // The jump type and target come from the data entry, not from the news flash bean,
                // and become the item's type and URL.
                int jump_type = moduleDataBean.getJump_type();
                String jump_value = moduleDataBean.getJump_value();

                flashItem.setType(jump_type);
                flashItem.setUrl(jump_value);

                String bgImgUrl = flashBean.getBg_img();
                flashItem.setImageUrl(bgImgUrl);

                // bg_type is passed on unchanged as the item's image side value.
                int bgSide = flashBean.getBg_type();
                flashItem.setImageSide(bgSide);

                // main label
                NewsFlashItem.TagStyle tagStyle = new NewsFlashItem.TagStyle();

                // The main label's text and its text and background gradient endpoints are copied
                // one to one into the tag style.
                String tagText = flashBean.getMain_label().getText();
                tagStyle.setText(tagText);

                String tagTextStartColor = flashBean.getMain_label().getColor_start();
                tagStyle.setTextStartColor(tagTextStartColor);

                String tagTextEndColor = flashBean.getMain_label().getColor_end();
                tagStyle.setTextEndColor(tagTextEndColor);

                String tagBgStartColor = flashBean.getMain_label().getBg_start();
                tagStyle.setBackgroundStartColor(tagBgStartColor);

                String tagBgEndColor = flashBean.getMain_label().getBg_end();
                tagStyle.setBackgroundEndColor(tagBgEndColor);

                flashItem.setTagStyle(tagStyle);

                // main text
                NewsFlashItem.Title flashTitle = new NewsFlashItem.Title();

                // The main text maps the same way into the title: text, text start and end colors,
                // then background start and end colors.
                String titleText = flashBean.getMain_text().getText();
                flashTitle.setText(titleText);

                String titleTextStartColor = flashBean.getMain_text().getColor_start();
                flashTitle.setStartColor(titleTextStartColor);

                String titleTextEndColor = flashBean.getMain_text().getColor_end();
                flashTitle.setEndColor(titleTextEndColor);

                String titleBgStartColor = flashBean.getMain_text().getBg_start();
                flashTitle.setBackgroundStartColor(titleBgStartColor);

                String titleBgEndColor = flashBean.getMain_text().getBg_end();
                flashTitle.setBackgroundEndColor(titleBgEndColor);

                flashItem.setTitle(flashTitle);

                // sub label
                List<NewsFlashItem.Tag> tags = new ArrayList<>();

                List<HomePageModulesDataBean.NewsFlashBean.SubLabelBean> subLabel = flashBean.getSub_label();
                // Sub label fields map crosswise: color_start becomes the tag color, color_end the
                // background color, bg_start the border color and bg_end the highlight color.
                for (HomePageModulesDataBean.NewsFlashBean.SubLabelBean bean : subLabel) {
                    NewsFlashItem.Tag tag = new NewsFlashItem.Tag();

                    String subTagText = bean.getText();
                    tag.setText(subTagText);

                    String subTagStartColor = bean.getColor_start();
                    tag.setColor(subTagStartColor);

                    String subTagEndColor = bean.getColor_end();
                    tag.setBackgroundColor(subTagEndColor);

                    String subTagBorderColor = bean.getBg_start();
                    tag.setBorderColor(subTagBorderColor);

                    String subTagHighlightColor = bean.getBg_end();
                    tag.setHighlightColor(subTagHighlightColor);
                    tags.add(tag);
                }

                flashItem.setTags(tags);

                newsFlashItems.add(flashItem);

            }

            // Checked after the loop because every entry may have lacked a news flash, which
            // leaves the list empty even though moduleData was not.
            if (newsFlashList != null && newsFlashList.size() > 0) {
                // logo
                HomePageModulesDataBean.NewsFlashBean logoBean = newsFlashList.get(0);

                // The logo comes from the first kept news flash, while the display type and
                // interval below are read from moduleData index 0, which may be an entry that was
                // skipped.
                if (logoBean != null) {
                    String logoUrl = logoBean.getLogo();
                    ImageLoader.loadImageWithCallback(context, logoUrl, image_news_flash_logo, 1);

                    showImgType = moduleData.get(0).getShow_img_type();
                    showImgInterval = moduleData.get(0).getShow_img_interval();

                    // The interval is in seconds, and multiplying by 1000 gives milliseconds, so 3
                    // becomes 3000; activity and interval are set before the items.
                    vfp_home_modules_news_flash.setActivityAndInterval(activity, showImgInterval * 1000);
                    vfp_home_modules_news_flash.setItems(newsFlashItems);
                    vfp_home_modules_news_flash.setOnItemClickListener(new NewsFlashView1.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, NewsFlashItem item) {

                        }
                    });
                }

            }
        }
    }

    /**
     * A null listBean fails at the first getter; a null or empty data list still gets the
     * container styling and the show event, but no items.
     */
    public void bindData(HomePageModulesListBean listBean) {
        moduleName = listBean.getModule_name();
        moduleInfo = listBean.getModule_info();
        moduleData = listBean.getModule_data();

        renderNewsFlash(moduleInfo, moduleData);
        TrackUtil.trackModuleShow(context, moduleName);
    }

}
