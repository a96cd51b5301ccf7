/*
 * Holds one msg string; ResponseMessage carries a list of these.
 */
package com.obvatec.shoppingguide.model;

public class Message {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
