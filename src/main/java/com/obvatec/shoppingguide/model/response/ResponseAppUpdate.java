/*
 * Server response with a status code and one Update_Info_Bean, the record type that UpdateInfoDao
 * and UpdateInfoService save and query.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.db.Update_Info_Bean;

public class ResponseAppUpdate {
    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Update_Info_Bean getData() {
        return data;
    }

    public void setData(Update_Info_Bean data) {
        this.data = data;
    }
}
