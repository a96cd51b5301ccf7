/*
 * Envelope for user-center responses, where status 0 means success. data stays raw JSON because
 * callers read it in different shapes: an object for login, or an array whose first element holds
 * msg.
 */
package com.obvatec.shoppingguide.page.personal.register.bean;

import com.google.gson.JsonElement;

public class ResponseUserCenter {
    private int status;
    private String msg;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
