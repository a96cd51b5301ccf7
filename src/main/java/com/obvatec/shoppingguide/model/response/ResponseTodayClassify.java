/*
 * Holds a reply with an int status code and a list of Today_Classify rows. The list is stored by
 * reference and stays null until setData is called, so callers should check it before iterating.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.db.Today_Classify;
import java.util.List;

public class ResponseTodayClassify {
    private int status;
    private List<Today_Classify> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Today_Classify> getData() {
        return data;
    }

    public void setData(List<Today_Classify> data) {
        this.data = data;
    }
}
