/*
 * Holds one reply: an int status code and a nested DataBean whose only field is an image string,
 * read as getData().getImage(). data stays null until setData is called, so that chain needs a
 * null check first.
 */
package com.obvatec.shoppingguide.model.response;

public class ResponseSharePic {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
