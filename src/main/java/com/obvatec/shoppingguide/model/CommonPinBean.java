/*
 * Plain holder for a url, a title and a pic string, each with a getter and setter. No field is
 * validated or defaulted, so each stays null until set.
 */
package com.obvatec.shoppingguide.model;

public class CommonPinBean {
    private String url;
    private String title;
    private String pic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
