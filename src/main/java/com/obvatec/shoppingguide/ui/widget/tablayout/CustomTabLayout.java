package com.obvatec.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pinniuniu.guide.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 横向可滚动的 tab 条, 与 ViewPager 联动: 点击 tab 切页, 翻页时选中对应 tab 并滚到可见处, 选中项下方画指示线.
 * 没有 TabItem 时取适配器的页标题, 标题为空则显示圆点(引导页指示器).
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF4045;

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    private int scrollOffset;
    private int selected;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    /** 未选中和选中时的字号(sp) */
    public void setTabTextSize(float normal, float selected) {
        textSize = normal;
        selectedTextSize = selected;
        updateTabs();
    }

    public void setTabTextSizes(float normal, float selected) {
        setTabTextSize(normal, selected);
    }

    public void setTextSize(float normal, float selected) {
        setTabTextSize(normal, selected);
    }

    public void setTextSizes(float normal, float selected) {
        setTabTextSize(normal, selected);
    }

    /** 选中 tab 滚动后距左边的距离(dp) */
    public void setScrollOffset(int offsetDp) {
        scrollOffset = dp(offsetDp);
    }

    public void setupWithViewPager(ViewPager pager, List<TabItem> items) {
        setViewPager(pager, items);
    }

    public void setViewPager(final ViewPager pager, List<TabItem> items) {
        viewPager = pager;
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = items != null ? items.size() : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = items != null ? items.get(i).getTitle() : adapter.getPageTitle(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setMinimumHeight(dp(40));
            tab.setPadding(dp(10), dp(4), dp(10), dp(4));
            tab.addView(newText(R.id.custom_tab_text, TextUtils.isEmpty(title) ? "\u25CF" : title));
            String subtitle = items != null ? items.get(i).getSubtitle() : null;
            if (!TextUtils.isEmpty(subtitle)) {
                TextView subtitleView = newText(R.id.custom_tab_text1, subtitle);
                subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tab.addView(subtitleView);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selected = pager.getCurrentItem();
        followPages(pager, new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        updateTabs();
    }

    /** 第 position 个 tab 的视图, 标题为其中 id 为 custom_tab_text 的 TextView */
    public View getTabView(int position) {
        return strip.getChildAt(position);
    }

    private TextView newText(int id, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setText(text);
        return textView;
    }

    /** support-v4 19.1.0 的 ViewPager 只有一个公开的翻页监听(页面自己 setOnPageChangeListener 会替换它), tab 用它的内部监听跟随翻页 */
    private static void followPages(ViewPager pager, ViewPager.OnPageChangeListener listener) {
        try {
            Method method = ViewPager.class.getDeclaredMethod("setInternalPageChangeListener", ViewPager.OnPageChangeListener.class);
            method.setAccessible(true);
            method.invoke(pager, listener);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void select(int position) {
        selected = position;
        updateTabs();
        final View tab = strip.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
                }
            });
        }
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            TextView title = (TextView) tab.findViewById(R.id.custom_tab_text);
            boolean isSelected = i == selected;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? selectedTextSize : textSize);
            title.setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setSelected(isSelected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            int height = getHeight();
            canvas.drawRect(tab.getLeft() + dp(10), height - dp(2), tab.getRight() - dp(10), height, indicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
