/*
 * Serializable holder for one round entry, with string fields and three int codes, each behind a
 * plain getter and setter.
 */
package com.obvatec.shoppingguide.model;

import java.io.Serializable;

/**
 * 限时秒抢的轮次bean
 */
public class RushBuyRoundBean implements Serializable {

    /**
     * With no serialVersionUID declared, the runtime derives one from the class structure, so
     * adding or removing members changes it and makes earlier serialized forms unreadable.
     */
    private String round_show;
    private String over;
    private int round_type;
    /**
     * is_current, activity and round_type are ints with no range check; round and over are strings
     * kept unparsed.
     */
    private int is_current;
    private int activity;
    private String round;
    private String describe;

    public int getActivity() {
        return activity;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIs_current() {
        return is_current;
    }

    public String getOver() {
        return over;
    }

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getRound_type() {
        return round_type;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public void setRound_type(int round_type) {
        this.round_type = round_type;
    }
}
