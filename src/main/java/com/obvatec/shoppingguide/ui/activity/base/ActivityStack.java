/*
 * Process-wide singleton list of open activities. Every method is synchronized on the single
 * instance, so calls from different threads see a consistent list.
 */
package com.obvatec.shoppingguide.ui.activity.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开页面的栈, 用于一次关闭全部页面(回首页、退出登录等).
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** 去掉已经结束的页面 */
    public synchronized void refresh() {
        // Walks backwards so that removing by index does not skip the element after it.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
    }

    /** 结束栈里的全部页面 */
    public synchronized void finishAll() {
        // Iterates over a copy, then clears the list even for activities that were already
        // finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
