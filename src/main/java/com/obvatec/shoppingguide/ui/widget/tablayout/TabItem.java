/*
 * Holds one tab entry, either a plain title or a round whose display time serves as the label when
 * no title is set; the round's status string doubles as the subtitle.
 */
package com.obvatec.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * 顶部 tab 的一项: 标题, 或场次(显示时间 + 状态).
 */
public class TabItem implements Serializable {
    private String id;
    private String title;
    private String roundShow;
    private String over;
    private int roundType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        // Falls back to roundShow when no title was set, so a tab built only from a round's
        // display time still has a label; if both are null the result is null.
        return title != null ? title : roundShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoundShow() {
        return roundShow;
    }

    public void setRoundShow(String roundShow) {
        this.roundShow = roundShow;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public int getRoundType() {
        return roundType;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    /** 场次状态, 显示在标题下方 */
    public String getSubtitle() {
        // Returns the same value as getOver, so whatever status string was set with setOver is
        // what appears under the title.
        return over;
    }
}
