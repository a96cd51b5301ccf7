/*
 * Shows news-flash rows in a ViewFlipper that cycles through them. setItems rebuilds the children
 * from a list of NewsFlashItem, inflating one row per item and binding its image, tag label, title
 * and tag chips, then flips only when there is more than one row. Interval and animation duration
 * come from XML attributes or from setters and reach the flipper when setItems calls
 * setupAnimations. A tap on a row builds an IntentDataBean from the item and passes it, with the
 * Activity given to setActivityAndInterval, to PushIntentDispatcher.
 */
package com.obvatec.shoppingguide.ui.widget.newsflash.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 快讯滚动视图
 */
public class NewsFlashView1 extends ViewFlipper {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Set only through setActivityAndInterval and read when a row is tapped, so that call must
     * come before the user can tap a row.
     */
    Activity activity;
    /**
     * Shared across rows: each bindTagText call overwrites it, so after setItems it holds the last
     * item's tag text.
     */
    String tagText;

    /**
     * Only initAttributes sets this. setAnimDuration changes the value, but setupAnimations
     * applies it only when the XML attribute was present.
     */
    private boolean animDurationSet = false;

    private int interval = 2000, animDuration = 500;


    public NewsFlashView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * 从自定义Attributes中得到持续时间、间隔时间
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.pinniuniu.guide.R.styleable.NewsFlashViewStyle, defStyleAttr, 0);
        // 0: 切换间隔, 1: 动画时长
        interval = attributes.getInteger(0, interval);
        animDurationSet = attributes.hasValue(1);
        animDuration = attributes.getInteger(1, animDuration);
        attributes.recycle();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;

    }

    public interface OnItemClickListener {
        void onItemClick(int position, NewsFlashItem item);
    }

    /**
     * The new interval reaches the flipper on the next setItems call, since setFlipInterval is
     * called only from setupAnimations.
     */
    public void setActivityAndInterval(Activity activity, int interval) {
        this.activity = activity;
        this.interval = interval;
    }

    /**
     * Returns false for a null or empty list and leaves the current rows in place; otherwise it
     * replaces all rows. Three items give three children flipping every interval ms; one item
     * gives a single static row.
     */
    public boolean setItems(List<NewsFlashItem> items) {
        // Animations and interval are refreshed even when the list turns out to be empty.
        setupAnimations();
        if (items == null || items.size() == 0) return false;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(items.get(i), i));
        }
        if (items.size() > 1)
            startFlipping();
        else
            stopFlipping();
        return true;
    }

    private View createItemView(NewsFlashItem item, final int position) {
        // Inflated without a parent; addView in setItems attaches it to the flipper.
        View itemView = View.inflate(context, R.layout.layout_home_modules_news_flash_item, null);
        // Only the v_click view receives taps. The item is captured by the listener, so each row
        // opens its own item.
        itemView.findViewById(R.id.v_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, v);
            }
        });
        ImageView iv_news_flash_all_bac = (ImageView) itemView.findViewById(R.id.img_item_news_flash_all_bac);
        ImageView v_news_flash_right_bac = (ImageView) itemView.findViewById(R.id.img_item_news_flash_right_bac);
        LinearLayout linear_item_content_base = (LinearLayout) itemView.findViewById(R.id.linear_item_content_base);
        String url = item.getImageUrl();
        // imageSide 1 shows the right-side image and widens the right padding to keep the text
        // clear of it; other values use the full background image.
        if (item.getImageSide() == 1) {
            iv_news_flash_all_bac.setVisibility(GONE);
            v_news_flash_right_bac.setVisibility(VISIBLE);
            ImageLoader.loadImage(context, url, v_news_flash_right_bac);
            linear_item_content_base.setPadding(0, 0, DisplayUtil.dpToPx(75.0), 0);
        } else {
            v_news_flash_right_bac.setVisibility(GONE);
            iv_news_flash_all_bac.setVisibility(VISIBLE);
            ImageLoader.loadImage(context, url, iv_news_flash_all_bac);
            linear_item_content_base.setPadding(0, 0, DisplayUtil.dpToPx(10.0), 0);
        }
        LinearLayout linear_tag_bac = (LinearLayout) itemView.findViewById(R.id.linear_item_new_flash_title_tag_bac);
        TextView tvTag = (TextView) itemView.findViewById(R.id.tv_item_new_flash_title_tag);
        bindTagText(linear_tag_bac, tvTag, item);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_item_new_flash_title);
        // bindTitle does not read its layout argument, so null is passed.
        bindTitle(null, tvTitle, item);//绑定快讯头
        TagFlowLayout mFlowTagLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_item_new_flash_tags);
        bindTags(mFlowTagLayout, item);
        return itemView;
    }

    private void onItemClick(NewsFlashItem item, View view) {
        int position = 0;
        openItem(position, item);
    }

    /**
     * Loads the marquee in and out animations fresh on each call and overrides their XML duration
     * only when animDurationSet is true.
     */
    private void setupAnimations() {
        setFlipInterval(interval);
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (animDurationSet)
            inAnimation.setDuration(animDuration);
        setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (animDurationSet)
            outAnimation.setDuration(animDuration);
        setOutAnimation(outAnimation);
    }

    /**
     * Only the title text, type and url are copied; the title is left unset when the item has
     * none.
     */
    private void openItem(int position, NewsFlashItem item) {
        final IntentDataBean bean = new IntentDataBean();
        final NewsFlashItem.Title title = item.getTitle();
        if (title != null) {
            bean.setTitle(title.getText());
        }
        final int type = item.getType();
        final String url = item.getUrl();
        bean.setType(type);
        bean.setUrl(url);
        PushIntentDispatcher.dispatch(bean, activity);
    }

    private void bindTitle(LinearLayout mLinearLayout, TextView mQuickNewsTitle, NewsFlashItem item) {
        final NewsFlashItem.Title title = item.getTitle();
        if (title != null) {
            mQuickNewsTitle.setText(title.getText());
        }
    }

    private void bindTagText(LinearLayout mLinearLayout, TextView mQuickNewsTitle, NewsFlashItem item) {
        final NewsFlashItem.TagStyle tagStyle = item.getTagStyle();
        // With a null TagStyle the label keeps its inflated visibility and look.
        if (tagStyle != null) {
            tagText = tagStyle.getText();
            // Returning here skips both the text and background colouring for rows without tag
            // text.
            if (TextUtils.isEmpty(tagText)) {//如果标签文字为空隐藏此布局
                mLinearLayout.setVisibility(GONE);
                return;
            } else {
                mLinearLayout.setVisibility(VISIBLE);
            }
            mQuickNewsTitle.setText(tagText);
            //设置标签文字效果
            mQuickNewsTitle.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes it run only once, even when the
                            // early returns below are taken.
                            mQuickNewsTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int width = mQuickNewsTitle.getWidth();
                            int height = mQuickNewsTitle.getHeight();
                            String startColor = tagStyle.getTextStartColor();
                            if (TextUtils.isEmpty(startColor))
                                return;
                            try {
                                int start = Color.parseColor(startColor);
                                String endColor = tagStyle.getTextEndColor();
                                if (TextUtils.isEmpty(endColor)) {
                                    mQuickNewsTitle.setTextColor(start);
                                    return;
                                }
                                int end = Color.parseColor(endColor);
                                // A horizontal gradient from x 0 to the label width: with width
                                // 120 px the start colour sits at 0 and the end colour at 120.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, width, 0,
                                        start, end, Shader.TileMode.REPEAT);
                                mQuickNewsTitle.getPaint().setShader(mLinearGradient);
                                mQuickNewsTitle.setText(tagStyle.getText());
                            } catch (Throwable ex) {
                                LogUtil.logError("HomeModuleNewsFlashVH--setTitleTag-Exception--->" + ex.getMessage());
                            }
                        }
                    });
            //设置标签背景效果(渐变)
            String startColor = tagStyle.getBackgroundStartColor();
            if (TextUtils.isEmpty(startColor))
                return;
            try {
                int start = Color.parseColor(startColor);
                String endColor = tagStyle.getBackgroundEndColor();
                // With only a start colour, the background from the layout is kept, unlike the
                // text, which falls back to a solid colour.
                if (TextUtils.isEmpty(endColor))
                    return;
                int end = Color.parseColor(endColor);
                GradientDrawable mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
                // The gradient background gets a 2 dp corner radius.
                mGradientDrawable.setCornerRadius(DisplayUtil.dpToPx(2.0));
                mLinearLayout.setBackgroundDrawable(mGradientDrawable);
            } catch (Throwable ex) {
                LogUtil.logError("HomeModuleNewsFlashVH---Exception--->" + ex.getMessage());
            }
        }
    }

    private void bindTags(TagFlowLayout tagFlowLayout, NewsFlashItem item) {
        final List<NewsFlashItem.Tag> tags = item.getTags();
        // Without tags no adapter is set. Rows are freshly inflated on each setItems, so no
        // adapter carries over from an earlier item.
        if (tags != null && tags.size() > 0) {
            tagFlowLayout.setAdapter(new TagAdapter<NewsFlashItem.Tag>(tags) {
                @Override
                public View getView(FlowLayout flowLayout, int position, NewsFlashItem.Tag tag) {
                    // Inflating with the parent and false gives the chip its layout params from
                    // XML without attaching it; attaching is left to the flow layout.
                    View v = LayoutInflater.from(context).inflate(R.layout.layout_home_modules_news_flash_item_flow_tag_item, tagFlowLayout, false);
                    LinearLayout linear_item_flow_tag_bac = (LinearLayout) v.findViewById(R.id.linear_item_flow_tag_bac);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_item_flow_tag);
                    bindFlowTag(linear_item_flow_tag_bac, tvTitle, tag);
                    return v;
                }
            });
        }
    }

    private void bindFlowTag(LinearLayout mLinearLayout, TextView mTextView, NewsFlashItem.Tag tag) {
        if (tag != null) {
            mTextView.setText(tag.getText());
            String color = tag.getColor();
            if (TextUtils.isEmpty(color))
                return;
            try {
                // widthSize holds the parsed colour int, used for both the text and the border.
                int widthSize = Color.parseColor(color);
                mTextView.setTextColor(widthSize);
                // The layout must give the chip background as a GradientDrawable, or the cast
                // throws and the catch logs it. mutate keeps these changes from spreading to other
                // views that share the same drawable state.
                GradientDrawable mGradientDrawable = (GradientDrawable) mLinearLayout.getBackground().mutate();
                // A transparent fill means only the 0.7 dp stroke in the tag colour shows.
                mGradientDrawable.setColor(0X00000000);
                mGradientDrawable.setCornerRadius(DisplayUtil.dpToPx(2.0));
                mGradientDrawable.setStroke(DisplayUtil.dpToPx(0.7), widthSize);
                mLinearLayout.setBackgroundDrawable(mGradientDrawable);
            } catch (Throwable ex) {
                LogUtil.logError("HomeModuleNewsFlashVH---Exception--->" + ex.getMessage());
            }
        }
    }

}
