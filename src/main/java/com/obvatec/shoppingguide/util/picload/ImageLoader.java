/*
 * Wraps Glide to load remote images into ImageViews. Every loader first runs the URL through
 * formatUrl, which adds an http scheme when none is present, then handles URLs ending in .gif
 * apart from static images, which mostly get a cross-fade. Variants add a fixed size override, a
 * placeholder and request priority, a GlideOptions transformation built from view size and corner
 * type, or a GIF loop count through GlideDrawableImageViewTarget. loadSized,
 * loadSizedWithPlaceholder, loadImage and loadImageWithCallback start no request for a null URL.
 */
package com.obvatec.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.pinniuniu.guide.R;

/**
 * Glide图片加载帮助类
 */
public class ImageLoader {

    /**
     * 图片资源的URL格式化
     *
     * @param imgUrl URL
     * @return 格式化结果
     */
    public static String formatUrl(String imgUrl) {

        LogUtil.logDebug("PicLoadUtil_urlFormat--image_url-->" + imgUrl);

        // Null passes through unchanged, which is why callers test the result for null.
        if (imgUrl != null) {
            // Trimming first keeps leading spaces from defeating the prefix checks below.
            imgUrl = imgUrl.trim();

            if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                if (imgUrl.startsWith("//")) {
                    imgUrl = "http:" + imgUrl;
                } else {
                    imgUrl = "http://" + imgUrl;
                }
                LogUtil.logDebug("PicLoadUtil_urlFormat--image_url-->" + imgUrl);
            }
        }

        return imgUrl;
    }

    /**
     * 按指定宽高和圆角类型加载图片，viewWidth为0时不做变换直接加载
     *
     * @param cxt        关联context
     * @param viewWidth  宽度
     * @param viewHeight 高度
     * @param cornerType 圆角类型
     * @param imgUrl     图片地址
     * @param target     对应的target
     */
    public static void loadCropped(Context cxt, int viewWidth, int viewHeight,
                                   GlideOptions.CornerType cornerType, String imgUrl, ImageView target) {
        String url = formatUrl(imgUrl);
        // Width 0 means no size to work with, so the image loads without the corner
        // transformation, as a GIF or a cross-faded still.
        if (viewWidth == 0) {
            // Testing the raw argument is equivalent to testing url, since formatUrl returns null
            // only for null.
            if (imgUrl != null) {
                if (url.endsWith(".gif")) {
                    Glide.with(cxt).load(url).asGif().crossFade().into(target);
                } else {
                    Glide.with(cxt).load(url).crossFade().into(target);
                }
            }
            return;
        }
        // asBitmap decodes even a GIF as a still frame so the GlideOptions transformation can
        // apply; the anim_pic_load animation takes the place of the cross-fade.
        Glide.with(cxt).load(formatUrl(imgUrl)).asBitmap()
                .transform(new Transformation[]{new GlideOptions(cxt, viewWidth, viewHeight, cornerType)})
                .animate(R.anim.anim_pic_load)
                .into(target);
    }

    /**
     * 按指定尺寸加载图片
     *
     * @param target ImageView
     * @param imgUrl 图片地址
     * @param from   目标宽度
     * @param to     目标高度
     */
    public static void loadSized(Context cxt, String imgUrl, int from, int to, ImageView target) {
        // from and to go to override() as width and height, so Glide decodes at that size rather
        // than the ImageView's measured size.
        imgUrl = formatUrl(imgUrl);
        if (imgUrl != null) {
            if (imgUrl.endsWith(".gif")) {
                Glide.with(cxt).load(imgUrl).asGif().crossFade().override(from, to).into(target);
            } else {
                Glide.with(cxt).load(imgUrl).crossFade().override(from, to).into(target);
            }
        }
    }

    /**
     * 按指定尺寸加载图片，带占位图
     */
    public static void loadSizedWithPlaceholder(Context cxt, String imgUrl, int from, int to, Priority transitionOptions, ImageView target) {
        // Same as loadSized, plus the shape_norm_pic_hold placeholder shown until the image
        // arrives and the given Priority for the request.
        imgUrl = formatUrl(imgUrl);
        if (imgUrl != null) {
            if (imgUrl.endsWith(".gif")) {
                Glide.with(cxt).load(imgUrl).asGif().crossFade().override(from, to).placeholder(R.drawable.shape_norm_pic_hold)
                        .priority(transitionOptions).into(target);
            } else {
                Glide.with(cxt).load(imgUrl).crossFade().override(from, to).placeholder(R.drawable.shape_norm_pic_hold)
                        .priority(transitionOptions).into(target);
            }
        }
    }

    /**
     * 通用加载
     */
    public static void loadImage(Context cxt, String imgUrl, ImageView target) {
        imgUrl = formatUrl(imgUrl);
        if (imgUrl != null) {
            // GIFs load without crossFade here, unlike the still-image path.
            if (imgUrl.endsWith(".gif")) {
                Glide.with(cxt).load(imgUrl).asGif().into(target);
            } else {
                Glide.with(cxt).load(imgUrl).crossFade().into(target);
            }
        }

    }

    /**
     * 通用-gif按指定次数循环播放
     */
    public static void loadImageWithCallback(Context cxt, String imgUrl, ImageView target, int loopCount) {
        imgUrl = formatUrl(imgUrl);
        if (imgUrl != null) {
            if (imgUrl.endsWith(".gif")) {
                // SOURCE disk caching keeps the original GIF data, and the target plays the
                // animation loopCount times.
                Glide.with(cxt).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                     .into(new GlideDrawableImageViewTarget(target, loopCount));
            } else {
                Glide.with(cxt).load(imgUrl).crossFade().into(target);
            }
        }
    }

}
