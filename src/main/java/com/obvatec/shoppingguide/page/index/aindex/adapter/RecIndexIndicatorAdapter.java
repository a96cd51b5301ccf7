/*
 * Shows a row of tab indicators in a RecyclerView from a list of IndexTabItem. Each cell stacks a
 * normal icon and a selected icon, with an optional title and an optional notification badge.
 * bindItem applies the icon, then the title, then the badge. A click goes to the registered
 * listener with the adapter position. If autoSelect is on and the clicked item's position field is
 * 4, selection first moves to that item and every cell is rebound. The item list belongs to the
 * caller and is shared; setItems replaces it.
 */
package com.obvatec.shoppingguide.page.index.aindex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.page.index.aindex.model.IndexTabItem;
import com.obvatec.shoppingguide.page.index.category.util.TextUtil;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecIndexIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The application context taken from the activity, used for remote image loading and color
     * resource lookups.
     */
    private Context context;
    private List<IndexTabItem> items;
    private Activity activity;
    private OnItemClickListener listener;
    /**
     * False unless setAutoSelect turns it on. When false, clicks never change selection here.
     */
    private boolean autoSelect;

    public RecIndexIndicatorAdapter(Activity activity, List<IndexTabItem> items) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Expects a non-null item list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndicatorVH) {
            IndexTabItem tabItem = items.get(position);
            ((IndicatorVH) holder).bindItem(tabItem);
            // The click handler reads the position when the click happens, through
            // getAdapterPosition, because the position passed to this bind can be out of date
            // after items move. A listener must be registered before any click, since it is called
            // without a null check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The test uses the item's own position field, not its index. Example: with
                    // items whose fields run 0..4, clicking the item whose field is 4 marks it
                    // selected and every other item unselected. Clicking any other item leaves
                    // selection to the listener.
                    if (autoSelect && items.get(position).getPosition() == 4) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(i == position);
                        }
                        // Rebinds every cell so all icons and title colors switch to the new
                        // selection.
                        notifyDataSetChanged();
                    }
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since the RecyclerView attaches the cell view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_tab_index, parent, false);
        return new IndicatorVH(view);
    }

    class IndicatorVH extends RecyclerView.ViewHolder {
        @Bind(R.id.index_tab_base)
        LinearLayout indexTabBase;
        @Bind(R.id.img_tab)
        ImageView imgTabIcon;
        @Bind(R.id.img_tab_selected)
        ImageView imgTabIconSelected;
        @Bind(R.id.tv_tab)
        TextView tvTabTitle;
        @Bind(R.id.linear_notification_bg)
        LinearLayout linear_notification_bg;
        @Bind(R.id.tv_notification)
        TextView tv_notification;

        IndicatorVH(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, so the views are ready
            // before any bind method runs.
            ButterKnife.bind(IndicatorVH.this, itemView);
        }

        /**
         * Sizes both icons and fills them. A tab with a title gets 45x29 dp, and one without a
         * title gets 50x50 dp. Both images are always loaded, and only their visibility reflects
         * the selection.
         */
        private void bindIcon(IndexTabItem tabItem) {
            String title = tabItem.getTitle();
            int width = 45;
            int heigt = 29;
            if (TextUtils.isEmpty(title)) {
                width = 50;
                heigt = 50;
            }

            // The cast assumes the icon's parent in item_custom_tab_index is a RelativeLayout. The
            // same params object goes to both image views, so the two stacked icons always share
            // one size.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTabIcon.getLayoutParams();
            int imgWidth = DisplayUtil.dpToPx(width);
            int imgHeight = DisplayUtil.dpToPx(heigt);
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            imgTabIcon.setLayoutParams(layoutParams);
            imgTabIconSelected.setLayoutParams(layoutParams);
            boolean forceDefaultImage = tabItem.isForceDefaultImage();
            boolean selected = tabItem.isSelected();
            String imgUrlNor = tabItem.getImageUrlNormal();
            String imgUrlSelected = tabItem.getImageUrlSelected();
            LogUtil.logDebug("RecIndexIndicatorAdapter-imgUrlNor-->" + imgUrlNor);
            LogUtil.logDebug("RecIndexIndicatorAdapter-imgUrlSelected-->" + imgUrlSelected);

            // Uses the bundled resource id when images are forced to the default or when no URL is
            // given. Otherwise the icon is loaded from the URL.
            if (forceDefaultImage || TextUtils.isEmpty(imgUrlSelected)) {
                imgTabIconSelected.setImageResource(tabItem.getImageResSelected());
            } else {
                ImageLoader.loadImage(context, imgUrlSelected, imgTabIconSelected);
            }

            if (forceDefaultImage || TextUtils.isEmpty(imgUrlNor)) {
                imgTabIcon.setImageResource(tabItem.getImageResNormal());
            } else {
                ImageLoader.loadImage(context, imgUrlNor, imgTabIcon);
            }


            // INVISIBLE rather than GONE keeps the hidden icon's space, so the cell does not
            // change size when selection flips.
            if (selected) {
                imgTabIconSelected.setVisibility(View.VISIBLE);
                imgTabIcon.setVisibility(View.INVISIBLE);
            } else {
                imgTabIconSelected.setVisibility(View.INVISIBLE);
                imgTabIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * An empty title hides the text view with GONE. Otherwise the title is shown and its color
         * is picked from the selection state.
         */
        private void bindTitle(IndexTabItem tabItem) {
            String title = tabItem.getTitle();
            if (!TextUtils.isEmpty(title)) {
                tvTabTitle.setVisibility(View.VISIBLE);
                tvTabTitle.setText(title);
                boolean forceDefaultImage = tabItem.isForceDefaultImage();
                boolean selected = tabItem.isSelected();
                String tvColorNorStr = tabItem.getTextColorNormal();
                String tvColorSelectedStr = tabItem.getTextColorSelected();
                LogUtil.logDebug("RecIndexIndicatorAdapter-tvColorNorStr-->" + tvColorNorStr);
                LogUtil.logDebug("RecIndexIndicatorAdapter-tvColorSelectedStr-->" + tvColorSelectedStr);

                if (selected) {

                    // Selected titles fall back to R.color.color_index_tab_normal when colors are
                    // forced or the selected color string is empty.
                    if (forceDefaultImage || TextUtils.isEmpty(tvColorSelectedStr)) {
                        tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_normal));
                    } else {
                        // Color.parseColor accepts forms such as "#RRGGBB". A malformed value such
                        // as "#12" throws, and the handler logs it and uses the same fallback
                        // color.
                        try {
                            int tvColorSelected = Color.parseColor(tvColorSelectedStr);
                            tvTabTitle.setTextColor(tvColorSelected);
                        } catch (Throwable throwable) {
                            LogUtil.logError("RecIndexIndicatorAdapter---Exception--->"+ throwable.getMessage());
                            tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_normal));
                        }
                    }

                } else {

                    // Unselected titles fall back to R.color.color_index_tab_selected under the
                    // same conditions. The same parse and fallback rule applies below.
                    if (forceDefaultImage || TextUtils.isEmpty(tvColorNorStr)) {
                        tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_selected));
                    } else {
                        try {
                            int tvColorNor = Color.parseColor(tvColorNorStr);
                            tvTabTitle.setTextColor(tvColorNor);
                        } catch (Throwable throwable) {
                            LogUtil.logError("RecIndexIndicatorAdapter---Exception--->"+ throwable.getMessage());
                            tvTabTitle.setTextColor(context.getResources().getColor(R.color.color_index_tab_selected));
                        }
                    }
                }

            } else {
                tvTabTitle.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the badge only when notification text is present. INVISIBLE keeps the badge's
         * space, so the icon layout stays the same with or without it.
         */
        private void bindNotification(IndexTabItem tabItem) {

            String notificationTxt = tabItem.getNotificationText();
            if (TextUtil.isEmpty(notificationTxt)) {
                linear_notification_bg.setVisibility(View.INVISIBLE);
            } else {
                linear_notification_bg.setVisibility(View.VISIBLE);
                tv_notification.setText(notificationTxt);
                String color = tabItem.getNotificationTextColor();
                // If the color is missing or cannot be parsed, the error is logged and the text
                // view keeps whatever color it already had.
                try {
                    int notificationTxtColor = Color.parseColor(color);
                    tv_notification.setTextColor(notificationTxtColor);
                } catch (Throwable e) {
                    LogUtil.logError("RecIndexIndicatorAdapter---Exception--->"+ e.getMessage());
                }


                //通知框背景颜色
                String notificationBgColor = tabItem.getNotificationBgColor();
                // Builds a rounded background with an 8 dp corner radius. The stroke width is 0,
                // so the stroke color has no visible effect. The default fill is kept whenever the
                // item's background color is missing or cannot be parsed.
                GradientDrawable gradientDrawable = new GradientDrawable();
                int r = DisplayUtil.dpToPx(8.0);
                int strokeWidth = 0; // 边框宽度
                int strokeColor = Color.parseColor("#FFFFFF");//边框颜色
                int fillColor = Color.parseColor("#FE0000");//内部填充颜色
                try {
                    fillColor = Color.parseColor(notificationBgColor);
                } catch (Throwable e) {
                    LogUtil.logError("RecIndexIndicatorAdapter---Exception--->"+ e.getMessage());
                }
                gradientDrawable.setColor(fillColor);//内部填充颜色
                gradientDrawable.setCornerRadius(r);
                gradientDrawable.setStroke(strokeWidth, strokeColor);
                linear_notification_bg.setBackgroundDrawable(gradientDrawable);
            }
        }


        /**
         * Sets the icon, title and badge from this one item, so a recycled holder shows the new
         * item's data.
         */
        public void bindItem(IndexTabItem tabItem) {
            bindIcon(tabItem);
            bindTitle(tabItem);
            bindNotification(tabItem);
        }
    }

    /**
     * Replaces the shared list and redraws every cell.
     */
    public void setItems(List<IndexTabItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Position is the adapter index read at click time.
         */
        void onItemClick(View itemView, int Position);
    }
}
