/*
 * Holds a reply with a status code, a server_time value and a nested DataBean carrying a single
 * int total. Reaching the count takes getData().getTotal(), which fails while data is still null.
 */
package com.obvatec.shoppingguide.model.response;

public class ResponseTodayTotalUpdateData {
    private int status;
    /**
     * Kept as a long so a large time value is not truncated the way an int field would truncate
     * it.
     */
    private long server_time;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the single count; if the reply omits it, total stays at the int default of 0.
     */
    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
