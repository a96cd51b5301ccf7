// Stand-in for HTextView's animation type (com.hanks:htextview-library), which no registry here serves.
package com.hanks.htextview;

public enum HTextViewType {
    /**
     * Only SCALE is defined here; the library's HTextViewType has more animation types.
     */
    SCALE
}
