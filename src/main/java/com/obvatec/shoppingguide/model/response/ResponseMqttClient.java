/*
 * Server response carrying a status and one MqttCustomClientBean, which holds the push connection
 * settings.
 */
package com.obvatec.shoppingguide.model.response;

import com.obvatec.shoppingguide.model.MqttCustomClientBean;

public class ResponseMqttClient {
    private int status;
    private MqttCustomClientBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MqttCustomClientBean getData() {
        return data;
    }

    public void setData(MqttCustomClientBean data) {
        this.data = data;
    }
}
