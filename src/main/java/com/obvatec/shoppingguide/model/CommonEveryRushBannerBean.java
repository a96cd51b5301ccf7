/*
 * Holds three strings, limit, worth and speed, each set and returned unchanged; being strings,
 * they need parsing before any numeric comparison.
 */
package com.obvatec.shoppingguide.model;

public class CommonEveryRushBannerBean {

    private String limit;
    private String worth;
    private String speed;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
