/*
 * Server response for rush-buy rounds: a status, a server_time and the rounds as a list of
 * RushBuyRoundBean.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.RushBuyRoundBean;
import java.util.List;

public class ResponseRushBuyRound {
    private int status;
    /**
     * A long, like the server_time fields in ResponseGoods and ResponseServerTime.
     */
    private long server_time;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }

    public void setData(List<RushBuyRoundBean> data) {
        this.data = data;
    }
}
