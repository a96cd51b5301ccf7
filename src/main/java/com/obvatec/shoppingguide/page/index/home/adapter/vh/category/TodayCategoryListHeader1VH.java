/*
 * Holds a category-list header row made of a banner image, a grid of second-level categories and a
 * divider below them. bindClassify shows the banner only when a picture URL is present, parses the
 * record's subclass JSON with Gson, and, if the list is non-empty, fills and sizes the grid and
 * makes the divider a thick band; otherwise it hides the grid and turns the divider into a thin
 * white line. A tap on a grid cell copies that subclass into a CategoryLevel2, passes it to
 * openCategory, which dispatches it through PushIntentDispatcher with the activity, and then
 * records a tracking event under the subclass name.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.category;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.model.db.Today_Classify;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obvatec.shoppingguide.page.index.home.adapter.CategoryLevel2Adapter2;
import com.obvatec.shoppingguide.ui.widget.NoScrollGridView;
import com.obvatec.shoppingguide.util.TrackUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {
    @Bind(R.id.image_category_list_header1)
    ImageView ivCategoryBanner;
    @Bind(R.id.grid_category_level_2)
    NoScrollGridView gridCategoryLevel2;
    @Bind(R.id.v_divide)
    View vDivide;
    private Context context;
    private Activity activity;
    private CategoryLevel2Adapter2 categoryAdapter;

    public TodayCategoryListHeader1VH(View view,Activity activity) {
        super(view);
        // Fills the @Bind fields from the row view; bindClassify relies on them being set.
        ButterKnife.bind(this, view);
        this.activity = activity;
        // The application context is used for images and resources, while the activity itself is
        // kept for dispatching navigation.
        context = this.activity.getApplicationContext();
    }
    /**
     * Copies title, jump type and jump value into an IntentDataBean; the dispatcher decides the
     * destination from the type and value.
     */
    private void openCategory(CategoryLevel2 item) {
         /*打开跳转*/
        IntentDataBean data = new IntentDataBean();
        data.setTitle(item.getTitle());
        data.setType(item.getJump_type());
        data.setUrl(item.getJump_value());
        PushIntentDispatcher.dispatch(data, activity);
    }

    public void bindClassify(Today_Classify classify){
        final String banner = classify.getApp_pic();
        if(!TextUtils.isEmpty(banner)){
            ivCategoryBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, banner,ivCategoryBanner);
        } else {
            // GONE, not INVISIBLE, so a header without a banner takes no space.
            ivCategoryBanner.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        // The subclass field holds a JSON array string that is parsed into the response's
        // SubClassBean type.
        List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeenList = gson.fromJson(classify.getSubclass(), new TypeToken<List<ResponseCategoryPro.DataBean.SubClassBean>>() {}.getType());
        LogUtil.logDebug("TodayCategoryListHeader1VH-bindItem---->"+subClassBeenList.size());

        LinearLayout.LayoutParams layoutParamsDivide = (LinearLayout.LayoutParams) vDivide.getLayoutParams();
        layoutParamsDivide.width = LinearLayout.LayoutParams.MATCH_PARENT;
        if(subClassBeenList.size()>0){
            gridCategoryLevel2.setVisibility(View.VISIBLE);
            vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_norm_bac));
            layoutParamsDivide.height = DisplayUtil.dpToPx(5.0);
            vDivide.setLayoutParams(layoutParamsDivide);
            // Grid height is one 85 dp row per four items plus 20 dp: for 6 subclasses, 6/4.0 is
            // 1.5, rounded up to 2 rows, giving 2*85 + 20 = 190 dp.
            gridCategoryLevel2.getLayoutParams().height = DisplayUtil.dpToPx(NumUtil.ceil(subClassBeenList.size() / 4.0) * 85.0 + 20.0);
            // A new adapter is built on each bind, and the click listener reads this field, so
            // taps always resolve against the list from the latest bind.
            categoryAdapter = new CategoryLevel2Adapter2(context, subClassBeenList);
            gridCategoryLevel2.setAdapter(categoryAdapter);
            gridCategoryLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final ResponseCategoryPro.DataBean.SubClassBean subClassBean = categoryAdapter.getSubClass(position);
                    CategoryLevel2 subClass1 = new CategoryLevel2();
                    subClass1.setTitle(subClassBean.getName());
                    subClass1.setJump_type(subClassBean.getJump_type());
                    subClass1.setJump_value(subClassBean.getJump_value());
                    openCategory(subClass1);
                    TrackUtil.trackEvent(context, subClassBean.getName());
                }
            });
        }else{
            // With no subclasses the grid is hidden and the divider shrinks to a 1 dp white line.
            gridCategoryLevel2.setVisibility(View.GONE);
            vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            layoutParamsDivide.height = DisplayUtil.dpToPx(1.0);
            vDivide.setLayoutParams(layoutParamsDivide);
        }
    }
}
