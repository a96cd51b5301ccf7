/*
 * Server response carrying only an int status and a long server_time, the same time field found in
 * ResponseGoods and ResponseRushBuyRound.
 */
package com.obvatec.shoppingguide.model.response;

public class ResponseServerTime {
    private int status;
    private long server_time;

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
}
