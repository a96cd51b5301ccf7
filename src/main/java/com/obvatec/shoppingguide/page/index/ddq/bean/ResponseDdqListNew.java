/*
 * Response holder with an int status, the server time as a long and a DdqNewDataBean payload.
 * Plain getters and setters, so unset fields keep Java's defaults of 0 or null.
 */
package com.obvatec.shoppingguide.page.index.ddq.bean;

public class ResponseDdqListNew {
    private int status;
    private long server_time;
    private DdqNewDataBean data;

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

    public DdqNewDataBean getData() {
        return data;
    }

    public void setData(DdqNewDataBean data) {
        this.data = data;
    }
}
