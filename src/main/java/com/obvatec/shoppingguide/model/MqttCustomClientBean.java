/*
 * Push connection settings as a plain holder: user, pwd, address, port, topic, and the ints
 * clean_session and qos. The port is kept as text, so it must be parsed before a socket can use
 * it. PushService, for the matching values it reads from PushPreferences, sets the clean-session
 * flag only when the value is 1 and clamps qos to 0..1.
 */
package com.obvatec.shoppingguide.model;

public class MqttCustomClientBean {
    private String user;
    private String pwd;
    private String address;
    private String port;
    private String topic;
    private int clean_session;
    private int qos;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getClean_session() {
        return clean_session;
    }

    public void setClean_session(int clean_session) {
        this.clean_session = clean_session;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }
}
