/*
 * Records a like state for a rid as a LitePal row, with is_like as an int and rid and server_time
 * as longs; nothing here makes rid unique, so each save of a new instance adds a row.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class Xbtj_Like extends DataSupport {

    private int is_like;
    private long rid;
    private long server_time;

    public int getIs_like() {
        return is_like;
    }

    public long getRid() {
        return rid;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
