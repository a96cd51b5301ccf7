/*
 * Shows navigation tiles in a RecyclerView. Each tile has a background image sized from the screen
 * width, plus a title and subtitle whose text and background colours come from colour strings on
 * the bean. onCreateViewHolder inflates one layout, and onBindViewHolder passes the position and
 * bean to the holder's bind. A click reports the holder's current adapter position to the listener
 * given to setOnItemClickListener, and getItem turns that position back into a bean. setItems
 * swaps the list and rebinds everything.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.nine.bean.NineNewNavigationBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecNineNewNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NineNewNavigationBean> items;
    private Context context;
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public RecNineNewNavigationAdapter(Activity activity, List<NineNewNavigationBean> items) {
        this.activity = activity;
        // The holder reads the screen width and loads images through this application context
        // rather than through the activity.
        context = this.activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {

        if (rawHolder instanceof NavigationViewHolder) {
            NineNewNavigationBean item = items.get(position);
            NavigationViewHolder holder = (NavigationViewHolder) rawHolder;
            holder.bind(position, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind, so an
                    // item that moved after binding still reports its current index. It is
                    // NO_POSITION (-1) while the adapter is updating.
                    int position = rawHolder.getAdapterPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position inflates the same layout. The parent is passed
        // only to build layout params; the view is not attached to it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_nine_new_top_211, parent, false);

        RecyclerView.ViewHolder viewHolder = new RecNineNewNavigationAdapter.NavigationViewHolder(itemView);

        return viewHolder;
    }

    /**
     * 设置item汇总点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 向activity提供，获取item点击位置的item信息
     */
    public NineNewNavigationBean getItem(int position) {
        return items.get(position);
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * notifyDataSetChanged rebinds every visible tile, so sizes and colours are recomputed from
     * the new list.
     */
    public void setItems(List<NineNewNavigationBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is the position, RecyclerView reuses a holder only at the same
        // position. A tile's size and colours are therefore not carried over to a tile at another
        // index.
        return position;
    }

    /**
     * The ViewBinder fills the annotated fields during ButterKnife.bind in the constructor. bind
     * uses the outer adapter's context for display metrics and image loading.
     */
    class NavigationViewHolder extends RecyclerView.ViewHolder {

        /**
         * tag背景
         */
        @Bind(R.id.img_recycler_nine_new_top_bg)
        ImageView imgBg;
        /**
         * tag+子标题base
         */
        @Bind(R.id.item_recycler_nine_new_top_title_base)
        LinearLayout linearTitleBase;
        /**
         * tag
         */
        @Bind(R.id.tv_recycler_nine_new_top_title)
        TextView tvTitle;
        /**
         * 子标题
         */
        @Bind(R.id.tv_recycler_nine_new_top_sub_title)
        TextView tvSubTitle;

        NavigationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, NineNewNavigationBean item) {

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            // The height is always a quarter of the screen width. Positions 0 and 3 get a
            // half-width image and 15 dp of left padding; all other positions get a quarter width
            // and 6 dp. On a 1080 px screen this gives 540×270 for positions 0 and 3, and 270×270
            // elsewhere.
            int imgHeight = screenWidth / 4;
            int imgWidth;

            int linearTitleBasePadding;

            if (position == 0 || position == 3) {
                imgWidth = screenWidth / 2;
                linearTitleBasePadding = DisplayUtil.dpToPx(15.0);
            } else {
                imgWidth = screenWidth / 4;
                linearTitleBasePadding = DisplayUtil.dpToPx(6.0);
            }

            // The cast requires imgBg's parent in the item layout to be a RelativeLayout; any
            // other parent throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg
                    .getLayoutParams();
            layoutParams.height = imgHeight;
            layoutParams.width = imgWidth;
            LogUtil.logDebug("RecNineNewNavigationAdapter-screenWidth-->" + screenWidth);
            LogUtil.logDebug("RecNineNewNavigationAdapter-itemWidth-->" + imgWidth);

            imgBg.setLayoutParams(layoutParams);
            ImageLoader.loadImage(context, item.getImage(), imgBg);

            // Only the left padding of the title block varies; the top, right and bottom padding
            // are set to 0.
            linearTitleBase.setPadding(linearTitleBasePadding, 0, 0, 0);

            final String title = item.getTitle();
            tvTitle.setText(title);
            // 布局完成后按实际宽度设置渐变文字
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the gradient is built once
                    // per bind. Each bind registers a fresh listener.
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int tvTitleW = tvTitle.getWidth();
                    int tvTitleH = tvTitle.getHeight();

                    LogUtil.logDebug("RecNineNewNavigationAdapter---tvTitle-width-->" + tvTitleW);


                    // If the start colour is empty, no text colour is applied. If only the start
                    // colour is given, the text gets a solid colour. If both colours are given, a
                    // horizontal shader runs from x 0 to the title's measured width and repeats
                    // beyond it.
                    String title_color_start = item.getTitle_color_start();
                    if (!TextUtils.isEmpty(title_color_start)) {
                        try {
                            int startColor = Color.parseColor(title_color_start);
                            String title_color_end = item.getTitle_color_end();
                            if (!TextUtils.isEmpty(title_color_end)) {
                                int endColor = Color.parseColor(title_color_end);
                                LinearGradient redShader = new LinearGradient(0, 0, tvTitleW, 0,
                                        startColor, endColor, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(redShader);
                                // Setting the same text again makes the view redraw with the
                                // shader just placed on its paint.
                                tvTitle.setText(title);
                            } else {
                                tvTitle.setTextColor(startColor);
                            }
                        } catch (Throwable throwable) {
                            LogUtil.logError("RecNineNewNavigationAdapter---Exception--->" + throwable.getMessage());
                        }
                    }

                }
            });

            // The title background follows the same rules as its text colour but is applied at
            // once, without waiting for layout. Two colours give a left-to-right GradientDrawable,
            // one colour gives a solid fill, and none leaves the background unchanged.
            String title_bg_start = item.getTitle_bg_start();
            if (!TextUtils.isEmpty(title_bg_start)) {
                try {
                    int startColor = Color.parseColor(title_bg_start);
                    String title_bg_end = item.getTitle_bg_end();
                    if (!TextUtils.isEmpty(title_bg_end)) {
                        int endColor = Color.parseColor(title_bg_end);
                        int[] colors = {startColor, endColor};
                        GradientDrawable defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        tvTitle.setBackgroundDrawable(defaultDrawable);
                    } else {
                        tvTitle.setBackgroundColor(startColor);
                    }
                } catch (Throwable throwable) {
                    LogUtil.logError("RecNineNewNavigationAdapter---Exception--->" + throwable.getMessage());
                }
            }


            // The subtitle repeats the title's steps with its own four colour fields: the text
            // colour or shader is applied after layout, and the background is applied immediately.
            final String subtitle = item.getSubtitle();
            tvSubTitle.setText(subtitle);
            tvSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int tvSubTitleW = tvSubTitle.getWidth();
                    int tvSubTitleH = tvSubTitle.getHeight();

                    LogUtil.logDebug("RecNineNewNavigationAdapter---tvSubTitle-width-->" + tvSubTitleW);

                    String subtitle_color_start = item.getSubtitle_color_start();
                    if (!TextUtils.isEmpty(subtitle_color_start)) {
                        try {
                            int startColor = Color.parseColor(subtitle_color_start);
                            String subtitle_color_end = item.getSubtitle_color_end();
                            if (!TextUtils.isEmpty(subtitle_color_end)) {
                                int endColor = Color.parseColor(subtitle_color_end);
                                LinearGradient redShader = new LinearGradient(0, 0, tvSubTitleW, 0,
                                        startColor, endColor, Shader.TileMode.REPEAT);
                                tvSubTitle.getPaint().setShader(redShader);
                                tvSubTitle.setText(subtitle);
                            } else {
                                tvSubTitle.setTextColor(startColor);
                            }
                        } catch (Throwable throwable) {
                            LogUtil.logError("RecNineNewNavigationAdapter---Exception--->" + throwable.getMessage());
                        }

                    }

                }
            });

            String subtitle_bg_start = item.getSubtitle_bg_start();
            if (!TextUtils.isEmpty(subtitle_bg_start)) {
                try {
                    int startColor = Color.parseColor(subtitle_bg_start);
                    String subtitle_bg_end = item.getSubtitle_bg_end();
                    if (!TextUtils.isEmpty(subtitle_bg_end)) {
                        int endColor = Color.parseColor(subtitle_bg_end);
                        int[] colors = {startColor, endColor};
                        GradientDrawable defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        tvSubTitle.setBackgroundDrawable(defaultDrawable);
                    } else {
                        tvSubTitle.setBackgroundColor(startColor);
                    }
                } catch (Throwable throwable) {
                    LogUtil.logError("RecNineNewNavigationAdapter---Exception--->" + throwable.getMessage());
                }
            }

        }
    }
}
