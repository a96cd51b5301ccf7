/*
 * Supplies grid cells for a list of home-page module beans, each showing the module's title and
 * the first picture of its image list. getView inflates and sizes a cell only when no recycled
 * view is given, keeps the child views in a ViewHolder stored as the view's tag, and binds data on
 * every call. bindTitle styles the title in two phases: the text color waits for the next layout
 * pass, because a horizontal gradient needs the TextView's measured width, while the background is
 * set at once. Color strings that fail to parse are caught and logged, so that part of the styling
 * is skipped and the cell still renders.
 */
package com.obvatec.shoppingguide.page.index.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 导购首页部分MdouleBean适配器
 */
public class HomeModuleGuidanceAdapter extends BaseAdapter {
    /**
     * Read directly by getCount and getView, so it must be non-null; the adapter keeps the
     * caller's list rather than a copy of it.
     */
    private List<HomePageModulesDataBean> items;
    private Context context;
    private LayoutInflater inflater = null;

    public HomeModuleGuidanceAdapter(Context context,
                                     List<HomePageModulesDataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Typed access for callers; a position outside 0..size-1 throws, as List.get does.
     */
    public HomePageModulesDataBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter returns 0 for every position, so all cells share one view type and any cell
        // can be recycled for any row.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only new views are inflated and sized; recycled views already carry their holder and
        // layout params from this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_home_module_guidance, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);
            // The cast holds only while the container's parent in the layout is a LinearLayout;
            // the cell is fixed at 75 dp high, converted to pixels, and -1 is MATCH_PARENT for the
            // width.
            LinearLayout.LayoutParams paramsNaigation = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            paramsNaigation.height = DisplayUtil.dpToPx(75.0);
            paramsNaigation.width = -1;
            holder.container.setLayoutParams(paramsNaigation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and icon are rebound on every call because a recycled view still shows the
        // previous row's data.
        bindTitle(items.get(position), holder.name);
        List<HomePageModulesDataBean.ImgArrBean> imgArr = items.get(position).getImg_arr();
        // Only the first image is used; with an empty list no load is started for this row.
        if(imgArr.size() > 0 ){
            final String imageUrl = imgArr.get(0).getUrl();
            ImageLoader.loadImage(context,imageUrl,holder.icon);
        }
        return convertView;
    }

    /**
     * With a null title bean nothing is set, so the TextView keeps whatever text and colors it
     * already had.
     */
    private void bindTitle(HomePageModulesDataBean navigation, final TextView tvTitle) {
        final HomePageModulesDataBean.TitleBean titleBean = navigation.getTitle();
        if (titleBean != null) {
            final String titleStr = titleBean.getText();
            tvTitle.setText(titleStr);
            // Before layout the TextView's width is 0, which would give a gradient of zero length,
            // so the text color is applied in a global-layout callback that removes itself first
            // and therefore runs once.
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = tvTitle.getWidth();
                    int height = tvTitle.getHeight();
                    LogUtil.logDebug("GridGuidanceAdapter---tvTitle-width-->" + width);
                    final String titleStartColorStr = titleBean.getColor_start();
                    try {
                        // Order of cases: no start color leaves the text color untouched, start
                        // only gives a solid color, and start plus end give a gradient.
                        if (!TextUtils.isEmpty(titleStartColorStr)) {
                            final int titleStartColor = Color.parseColor(titleStartColorStr);
                            final String titleEndColorStr = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(titleEndColorStr)) {
                                final int titleEndColor = Color.parseColor(titleEndColorStr);
                                // The gradient runs along x from 0 to the view width: for a 200 px
                                // view the text is the start color at the left edge and the end
                                // color at 200 px, and REPEAT tiles it beyond that.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, width,
                                        0, titleStartColor, titleEndColor,
                                        Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(mLinearGradient);
                                // Setting the same text again invalidates the view so it is drawn
                                // with the new shader.
                                tvTitle.setText(titleStr);
                                LogUtil.logDebug("GridGuidanceAdapter---onGlobalLayout---tvTitle-titleStartColorStr-titleEndColorStr->"
                                        + titleStr + titleStartColor + "--" + titleEndColor);
                            } else {
                                tvTitle.setTextColor(titleStartColor);
                            }
                        }
                    } catch (Throwable throwable) {
                        LogUtil.logError("GridGuidanceAdapter---Exception--->" + throwable.getMessage());
                    }
                }
            });
            // Unlike the text gradient, the background needs no width: GradientDrawable stretches
            // to the view's bounds, so it is applied right away.
            final String bgStartColorStr = titleBean.getBg_start();
            try {
                if (!TextUtils.isEmpty(bgStartColorStr)) {
                    final int bgStartColor = Color.parseColor(bgStartColorStr);
                    final String bgEndColorStr = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgEndColorStr)) {
                        final int bgEndColor = Color.parseColor(bgEndColorStr);
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgStartColor, bgEndColor});
                        tvTitle.setBackgroundDrawable(gradientDrawable);
                    } else {
                        tvTitle.setBackgroundColor(bgStartColor);
                    }
                }
            }catch (Throwable throwable) {
                LogUtil.logError("GridGuidanceAdapter---Exception--->" + throwable.getMessage());
            }

        }
    }

    /**
     * Caches the cell's child views so findViewById runs once for each inflated cell.
     */
    private class ViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView name;
    }

}
