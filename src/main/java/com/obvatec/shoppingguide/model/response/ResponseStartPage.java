/*
 * Holds a reply with an int status code and a list of StartPageBean entries. setData keeps the
 * caller's list reference as given and getData returns that same reference, so changes to it show
 * through both.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.StartPageBean;
import java.util.List;

public class ResponseStartPage {
    private int status;
    private List<StartPageBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<StartPageBean> getData() {
        return data;
    }

    public void setData(List<StartPageBean> data) {
        this.data = data;
    }
}
