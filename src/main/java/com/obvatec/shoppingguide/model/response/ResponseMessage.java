/*
 * Server response with an int status, a top-level msg string and a list of Message items, each
 * with its own msg field.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.Message;
import java.util.List;

public class ResponseMessage {
    private int status;
    private String msg;
    private List<Message> data;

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

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }
}
