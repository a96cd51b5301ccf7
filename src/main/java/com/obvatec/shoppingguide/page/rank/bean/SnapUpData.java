/*
 * Holds one snap-up response: a server time, a banner string, a deadline and the list of goods
 * rows that SnapUpNewListVH displays. It has plain getters and setters with no checks.
 */
package com.obvatec.shoppingguide.page.rank.bean;

import java.util.List;

public class SnapUpData {

    private long server_time;
    private String banner;
    private long deadline;
    /**
     * This stays null until it is set, so callers must check it before iterating.
     */
    private List<SnapUpGoodsBean> data;

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public List<SnapUpGoodsBean> getData() {
        return data;
    }

    public void setData(List<SnapUpGoodsBean> data) {
        this.data = data;
    }


}
