/*
 * Builds one dot view per page of a ViewPager's adapter inside a given LinearLayout, and widens
 * the dot of the selected page when used as the pager's page change listener. The constructor
 * reads the adapter's page count once and adds the dots, marking the first one as selected, so the
 * adapter must already be set. The constructor does not register this object, so the caller must
 * add it to the ViewPager for onPageSelected to run. The dots list and count are shared between
 * construction and selection, and pages the adapter gains later get no dot.
 */
package com.obvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.pinniuniu.guide.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private Context          context;
    /**
     * Dots in page order: index i is the dot for page i.
     */
    private List<View>       dots = new ArrayList<View>();
    private LinearLayout     indicatorLayout;
    private int              count;
    private ViewPager        viewPager;

    public ViewPagerIndicator(Context context, ViewPager viewpager, LinearLayout indicatorLayout) {
        this.context = context;
        this.viewPager = viewpager;
        this.indicatorLayout = indicatorLayout;
        // count is fixed here. With 0 pages no dots are made, and onPageSelected loops zero times,
        // so its modulo never divides by 0.
        count = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View indicatorView = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = DisplayUtil.dpToPx(2.5);
            layoutParams.rightMargin = DisplayUtil.dpToPx(2.5);
            // The selected dot is 15dp wide and the others 5dp. All are 5dp high with 2.5dp side
            // margins, so neighbouring dots sit 5dp apart.
            if (i == 0) {
                indicatorView.setBackgroundResource(R.drawable.shape_view_pager_dot_selected);
                layoutParams.height = DisplayUtil.dpToPx(5.0);
                layoutParams.width = DisplayUtil.dpToPx(15.0);
            } else {
                indicatorView.setBackgroundResource(R.drawable.shape_view_pager_dot_normal);
                layoutParams.height = DisplayUtil.dpToPx(5.0);
                layoutParams.width = DisplayUtil.dpToPx(5.0);
            }
            this.indicatorLayout.addView(indicatorView, layoutParams);
            dots.add(indicatorView);
        }
    }

    /**
     * Scroll progress is ignored; the dots change only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each call builds fresh LayoutParams and a background for every dot, so all dots are
        // reset, not just the old and new selection.
        for (int i = 0; i < count; i++) {
            // position is reduced modulo count, so position 4 with 3 pages selects the second dot.
            if ((position % count) == i) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = DisplayUtil.dpToPx(2.5);
                layoutParams.rightMargin = DisplayUtil.dpToPx(2.5);
                layoutParams.height = DisplayUtil.dpToPx(5.0);
                layoutParams.width = DisplayUtil.dpToPx(15.0);
                dots.get(i).setLayoutParams(layoutParams);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_selected);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = DisplayUtil.dpToPx(2.5);
                layoutParams.rightMargin = DisplayUtil.dpToPx(2.5);
                layoutParams.height = DisplayUtil.dpToPx(5.0);
                layoutParams.width = DisplayUtil.dpToPx(5.0);
                dots.get(i).setLayoutParams(layoutParams);
                dots.get(i).setBackgroundResource(R.drawable.shape_view_pager_dot_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
