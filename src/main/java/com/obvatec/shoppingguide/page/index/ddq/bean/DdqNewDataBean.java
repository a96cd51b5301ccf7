/*
 * Holds one parsed data payload as plain fields with getters and setters: a start flag stored as
 * an int, the current round as a string, the item list and a banner list. Setters store the given
 * reference unchanged.
 */
package com.obvatec.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private int is_started;
    private String current_round;
    private List<DdqNewListBean> list;
    /**
     * The element type is left open, so callers can only read banner elements as Object.
     */
    private List<?> banner;

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

}
