/*
 * Holds the display content for one vertical tab. TabItem carries a title with a normal and a
 * selected text color. TabBadge carries optional corner text. Both are immutable once built.
 * VerticalTabLayout's tab view reads them, and it shows a badge only when one is given with
 * non-null text.
 */
package com.obvatec.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 竖向标签的内容：标题及其颜色、角标
 */
public class TabInfo {

    public static class TabItem {
        private final String title;
        private final int colorNormal;
        private final int colorSelected;

        public TabItem(String title, int colorNormal, int colorSelected) {
            this.title = title;
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
        }

        public String getTitle() {
            return title;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getColorSelected() {
            return colorSelected;
        }
    }

    public static class TabBadge {
        private final String text;

        public TabBadge(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
