/*
 * Server response for launcher guide images: status plus a DataBean with an int version and a list
 * of image strings.
 */
package com.obvatec.shoppingguide.model.response;

import java.util.List;

public class ResponseLauncherGuide {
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
        /**
         * A plain int; nothing in this class compares or checks it.
         */
        private int version;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<String> images;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
