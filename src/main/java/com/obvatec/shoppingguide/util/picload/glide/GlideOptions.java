/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle inset by margin on
 * every side, with radius in pixels. transform paints the source through a clamped BitmapShader,
 * so source pixels fill only the shape and everything outside stays transparent. TOP squares off
 * the bottom corners by painting a plain rectangle over the lower part. getId folds all three
 * settings into the cache key, so images with different settings are cached separately.
 */
package com.obvatec.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换: 按 radius(px) 把图片的四个角(ALL)或上边两个角(TOP)画成圆角, margin 为四周留白.
 */
public class GlideOptions extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideOptions(Context context, int radius) {
        this(context, radius, 0, CornerType.ALL);
    }

    public GlideOptions(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Some bitmaps report a null config; ARGB_8888 keeps an alpha channel for the transparent
        // corners.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // Reuses a pooled bitmap of the source size when one is available; outWidth and outHeight
        // are ignored, so the result keeps the source dimensions.
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        // Marks the bitmap as having alpha so the unpainted corners and margin stay transparent
        // rather than being treated as opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With margin 10 on a 200x100 image, the shape spans 10,10 to 190,90, leaving a
        // transparent 10px border.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // The rectangle starts radius pixels below the top edge and runs to the bottom, so
            // only the two top corners stay round: with radius 20 and margin 0 it covers y 20 to
            // height.
            canvas.drawRect(new RectF(rect.left, rect.top + radius, rect.right, rect.bottom), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "GlideOptions(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
