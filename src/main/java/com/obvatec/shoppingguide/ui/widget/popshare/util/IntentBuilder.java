package com.obvatec.shoppingguide.ui.widget.popshare.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 打开已保存图片的 Intent(交给相册等图片查看应用).
 */
public class IntentBuilder {

    public static Intent buildImageIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        return intent;
    }
}
