package com.obvatec.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obvatec.shoppingguide.util.picload.ImageLoader;
import com.pinniuniu.guide.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @desc 商品详情大图
 */
public class PagerGoodsMainPicAdapter extends PagerAdapter {
    private List<String> pics;
    private Activity activity;
    private Context context;

    public PagerGoodsMainPicAdapter(Activity activity, List<String> images) {
        this.pics = images;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so all pages are destroyed and built again from pics.
        return POSITION_NONE;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem is never called and pics.get
        // is never reached.
        return (pics != null && pics.size() > 0) ? pics.size() : 0;
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = pics.get(position);
        final View frame;

        // The page is inflated without a parent and is only attached to the container further
        // down.
        frame = LayoutInflater.from(activity).inflate(R.layout.item_pager_goods_pic, null);
        final ImageView picView = (ImageView) frame.findViewById(R.id.iv_pager_goods_pic);
        final ImageView progressView = (ImageView) frame.findViewById(R.id.iv_pager_load_progress);
        ImageView progress = new WeakReference<>(progressView).get();
        if (progress != null) {
            // The progress drawable is loaded through Glide with itself as placeholder, so it
            // shows until the main picture's request finishes.
            Glide.with(context).load(Integer.valueOf(R.drawable.shape_norm_progress))
                .placeholder(R.drawable.shape_norm_progress)
                .centerCrop()
                .crossFade().into(progress);
        }
        // Both success and failure hide the progress view, so it never stays on top of the
        // picture.
        Glide.with(context).load(ImageLoader.formatUrl(url))
            .fitCenter()
            .into(new GlideDrawableImageViewTarget(picView) {

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            });

        // The frame must be in the container before returning, and it doubles as the page key
        // checked by isViewFromObject.
        container.addView(frame);
        return frame;
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from finishUpdate(View).
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    as the page returned by {@link #instantiateItem(ViewGroup, int)}
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
