/*
 * Shows the title row of a home-page recommendation module together with a total figure. The
 * constructor binds the views through ButterKnife and keeps both the activity and its application
 * context. bind then stores the module bean and the total string, applies the title row's
 * visibility, text, size and margins from the module info, and finally writes and animates the
 * total.
 */
package com.obvatec.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obvatec.shoppingguide.util.NumAnimUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.pinniuniu.guide.R;

import com.obvatec.shoppingguide.page.index.category.util.TextUtil;

/**
 * 首页精选-推荐标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;

    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    private Context appContext;
    private Activity activity;
    /**
     * Holds the total shown in the hold text view; every bind call overwrites it with the caller's
     * string.
     */
    private String totalStr = "2048";

    public HomeModuleRecommendTitleNewVH(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = context.getApplicationContext();
        this.activity = context;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Expects a non-null bean, since getModule_info is called on it directly. A null module info
     * is allowed and leaves the title row as the previous bind left it.
     */
    public void bind(HomePageModulesListBean _moduleListBean,String _totalStr) {
        this.moduleListBean = _moduleListBean;
        moduleInfo = moduleListBean.getModule_info();
        this.totalStr = _totalStr;
        applyTitleInfo();
        updateTotalMoney();
    }

    private void applyTitleInfo(){
        if (moduleInfo != null) {
            int visible = moduleInfo.getTitle_visible();
            // Only a title_visible of exactly 1 shows the row; 0 or any other value hides it with
            // GONE, so it takes no space.
            if (visible == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String title = moduleInfo.getTitle();
                // An empty or null title keeps whatever text the recycled view already showed.
                if (!TextUtil.isEmpty(title)) {
                    tv_home_modules_recommend_title.setText(title);
                }
                // The cast requires the row's parent to be a LinearLayout; the height is fixed at
                // 50dp and the width fills the parent.
                LinearLayout.LayoutParams baseParam =
                        (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                int baseHeight = DisplayUtil.dpToPx(50);
                int itemWidth = LinearLayout.LayoutParams.MATCH_PARENT;
                baseParam.height = baseHeight;
                baseParam.width = itemWidth;
                //获取基础的边界信息
                int baseTop = moduleInfo.getMargin_top();
                int baseBottom = moduleInfo.getMargin_bottom();
                int baseLeft = moduleInfo.getMargin_left();
                int baseRight = moduleInfo.getMargin_right();
                baseTop = DisplayUtil.dpToPx(baseTop);
                baseBottom = DisplayUtil.dpToPx(baseBottom);
                // Only the top and bottom margins are converted from dp and applied, and the
                // horizontal margins are forced to 0; for example, margin_top 10 becomes
                // dpToPx(10) pixels above the row.
                baseParam.setMargins(0, baseTop, 0, baseBottom);
                linear_home_modules_recommend_title_base.setLayoutParams(baseParam);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    private void updateTotalMoney() {
        animateTotalMoney();
    }


    private void animateTotalMoney(){
        LogUtil.logDebug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->"+totalStr);
                // The raw string is shown first, so a value that cannot be parsed still appears as
                // given.
                tv_modules_home_recommend_title_total_hold.setText(totalStr);

        // Any failure, such as a null or non-numeric total, is swallowed, so the raw text stays
        // and no formatting or animation happens. For "2048", the hold view gets NumUtil's
        // comma-formatted 2048.0 and the second view is animated toward 2048.0 with 350L as the
        // duration argument.
        try {
            float totalFloat = Float.parseFloat(totalStr);
            tv_modules_home_recommend_title_total_hold.setText(NumUtil.formatFloatWithComma(totalFloat));
            NumAnimUtil.startAnim(tv_modules_home_recommend_title_total,totalFloat,350L);
        }catch (Throwable th){}
    }


}
