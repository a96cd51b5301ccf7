/*
 * Returns the plain text of the first item on the system clipboard. It returns "" when there is no
 * clip, when the clip has no plain-text MIME type, or when that item has no text. Only item 0 is
 * read, even if the clip holds several.
 */
package com.obvatec.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.obvatec.shoppingguide.GuideApplication;

/**
 * 剪切板管理
 */

public class ClipboardUtil {

    public static String getClipboardText() {
        String result = "";
        ClipboardManager cm = (ClipboardManager) GuideApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!(cm.hasPrimaryClip())) {
            return result;
        }
        if (!(cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)))
            return result;
        ClipData.Item item = cm.getPrimaryClip().getItemAt(0);

        result = item.getText() == null ? "" : item.getText().toString();

        return result;
    }

}
