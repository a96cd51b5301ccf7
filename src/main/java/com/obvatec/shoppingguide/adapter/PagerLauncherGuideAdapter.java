/*
 * Pager adapter that shows one image per page, taken from the URL list when it has entries and
 * from the drawable resource list otherwise; getCount makes the same choice so pages and sources
 * line up. Images load through Glide with a cross-fade, and only the last page gets a click
 * handler that builds a type 4 IntentDataBean pointing at HomePage and hands it to
 * PushIntentDispatcher with the activity. Each page is a freshly inflated view that is added to
 * and removed from the container directly.
 */
package com.obvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.util.List;

public class PagerLauncherGuideAdapter extends PagerAdapter {

    private Activity activity;
    private Context appContext;
    private List<String> urls;
    private List<Integer> resIds;

    public PagerLauncherGuideAdapter(Activity activity, List<String> urls, List<Integer> resIds) {
        this.urls = urls;
        this.resIds = resIds;
        this.activity = activity;
        // Glide is given the application context, so image loads follow the application lifecycle
        // rather than this activity's.
        appContext = this.activity.getApplicationContext();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes ViewPager throw away and rebuild every page after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_pager_launcher_guide, null);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_pager_guide_pic);
        // URLs win when the list is non-null and non-empty; otherwise resIds must be non-null and
        // hold one entry per page.
        if (urls != null && urls.size() > 0) {
            final String url = urls.get(position);
            Glide.with(appContext).load(ImageLoader.formatUrl(url)).crossFade().into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                }
            });
            // Only the final page is clickable: with three URLs, position 2 gives 2 + 1 == 3 and
            // receives the listener.
            if (position + 1 == urls.size()) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentDataBean dataBean24 = new IntentDataBean();
                        dataBean24.setType(4);//类型为4
                        dataBean24.setUrl("HomePage");
                        PushIntentDispatcher.dispatch(dataBean24, activity);
                    }
                });
            }
        } else {
            final int rid = resIds.get(position);
            Glide.with(appContext).load(rid).crossFade().into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                }
            });
            // Same last-page rule for resources: with four ids only position 3 gets the click
            // handler.
            if (position + 1 == resIds.size()) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentDataBean dataBean24 = new IntentDataBean();
                        dataBean24.setType(4);//类型为4
                        dataBean24.setUrl("HomePage");
                        PushIntentDispatcher.dispatch(dataBean24, activity);
                    }
                });
            }
        }
        // The view is both added to the container and returned as the page key, which
        // isViewFromObject and destroyItem rely on.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return (urls != null && urls.size() > 0) ? urls.size() : resIds.size();
    }

}
