/*
 * Shows a module title row whose text is painted with a horizontal two-color gradient. bind puts
 * the title in the TextView at once, then waits for the next layout pass, because the gradient
 * spans the measured width, which is not known until the view has been laid out.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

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

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

public class ModuleGoodsTitleVH extends RecyclerView.ViewHolder {
    String title;
    private Context context;
    private Activity activity;

    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;


    public ModuleGoodsTitleVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();

    }

    public void bind(final NineNewListDataBean dataBean) {
        title = dataBean.getTitle();
        tv_recycler_module_title.setText(title);

        // A listener is added on every bind and removes itself on its first run, so each bind
        // causes at most one gradient update.
        ViewTreeObserver vto = tv_recycler_module_title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again instead of reusing vto, since the one taken at
                // bind time may no longer be alive when layout happens.
                tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = tv_recycler_module_title.getWidth();
                tv_recycler_module_title.getHeight();
                LogUtil.logDebug("RecNineNewNavigationAdapter---tvTitle-width-->" + width);
                if (TextUtils.isEmpty("#873CFE")) {

                } else {
                    int startColor = Color.parseColor("#873CFE");
                    if (TextUtils.isEmpty("#FD295E")) {
                        tv_recycler_module_title.setTextColor(startColor);
                    } else {
                        int endColor = Color.parseColor("#FD295E");
                        // The gradient runs from x=0 to x=width, so a 300-pixel-wide title shades
                        // from the start color at its left edge to the end color at 300, and
                        // REPEAT tiles it again past that.
                        Shader shader = new LinearGradient(
                                0,
                                0,
                                width,
                                0,
                                startColor,
                                endColor,
                                Shader.TileMode.REPEAT);
                        // The shader stays on the TextView's paint until the next bind replaces
                        // it; setting the text again makes the view draw with it.
                        tv_recycler_module_title.getPaint().setShader(shader);
                        tv_recycler_module_title.setText(title);

                    }
                }
            }
        });

    }
}
