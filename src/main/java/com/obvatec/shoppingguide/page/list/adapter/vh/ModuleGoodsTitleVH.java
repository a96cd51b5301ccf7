/*
 * Shows a module title whose text is painted with a horizontal two-color gradient. bindTitle sets
 * the text at once, then waits for the next layout pass, when the TextView's width is known. At
 * that point it builds a gradient that spans exactly that width. The constructor binds the views
 * and keeps the Activity and its application context.
 */
package com.obvatec.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

public class ModuleGoodsTitleVH extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_recycler_module_title_base) LinearLayout linear_recycler_module_title_base ;
    @Bind(R.id.tv_recycler_module_title) TextView tv_recycler_module_title ;
    private Activity activity ;
    private Context context;
    public ModuleGoodsTitleVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity ;
        context = this.activity.getApplicationContext();
    }

    /**
     * Each call registers its own listener. The listener removes itself on its first run, so it
     * fires once.
     */
    public void bindTitle(GoodsItem goods){
        final String title = goods.getTitle();
        tv_recycler_module_title.setText(title);
        ViewTreeObserver vto = tv_recycler_module_title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //释放的监听器
                tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 获取到Title宽度
                int tvWidth = tv_recycler_module_title.getWidth();
                int tvHeight = tv_recycler_module_title.getHeight();
                LogUtil.logDebug("RecNineNewNavigationAdapter---tvTitle-width-->"+tvWidth);
                String startColor = "#873CFE";
                if (!TextUtils.isEmpty(startColor)) {
                    int stColor = Color.parseColor(startColor);
                    String endColor = "#FD295E";
                    if(!TextUtils.isEmpty(endColor)){
                        int enColor = Color.parseColor(endColor);
                        // The gradient runs from x=0 to the measured width. For example, text 300
                        // px wide blends from the start color at its left edge to the end color at
                        // 300 px. REPEAT restarts the ramp beyond that width.
                        LinearGradient mLinearGradient = new LinearGradient(0, 0, tvWidth, 0,
                                stColor, enColor, Shader.TileMode.REPEAT);
                        tv_recycler_module_title.getPaint().setShader(mLinearGradient);
                        // Setting the text again after the shader is installed makes the view
                        // redraw with the new paint.
                        tv_recycler_module_title.setText(title);
                    }else{
                        tv_recycler_module_title.setTextColor(stColor);
                    }
                }
            }
        });
    }
}
