// Stand-in for JCVideoPlayer (the xckj build of JieCaoVideoPlayer), which no registry here serves.
package com.xckj.video;

import android.widget.ImageView;

public class JCVideoPlayer {
    private static ImageView.ScaleType thumbImageViewScaleType = ImageView.ScaleType.FIT_CENTER;

    /** Sets how the players' thumbnail images are scaled. */
    public static void setThumbImageViewScalType(ImageView.ScaleType scaleType) {
        thumbImageViewScaleType = scaleType;
    }
}
