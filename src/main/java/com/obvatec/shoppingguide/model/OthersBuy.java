/*
 * Holds an id, image, text and two long time values, each read and written directly through its
 * accessors.
 */
package com.obvatec.shoppingguide.model;

public class OthersBuy {

    private String id;
    private String image;
    private String text;
    /**
     * server_time and time_limit are both longs defaulting to 0; the class does no comparison or
     * unit conversion between them.
     */
    private long server_time;
    private long time_limit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public long getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(long time_limit) {
        this.time_limit = time_limit;
    }
}
