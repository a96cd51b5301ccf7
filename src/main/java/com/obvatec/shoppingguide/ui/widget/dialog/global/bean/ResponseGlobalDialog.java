/*
 * Holds a paged response: top-level counters and identifiers plus a list of DataBean entries, each
 * describing one image item with a jump target, a pixel size and a start/end time range. Every
 * getter returns the stored field as it is and every setter overwrites it. Nothing here validates
 * or derives values.
 */
package com.obvatec.shoppingguide.ui.widget.dialog.global.bean;

import java.util.List;

public class ResponseGlobalDialog {

    private int status;
    private int size;
    private int total;
    private String cac_id;
    /**
     * Unlike the other fields this one is package-private, so code in the same package can read or
     * write it without the accessors.
     */
    long server_time;
    private int page;
    /**
     * getData returns this list reference directly and it stays null until setData is called, so
     * callers must check for null before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class: creating one in code needs an enclosing instance, written as
     * response.new DataBean().
     */
    public class DataBean {

        private String title;
        private String start_format;
        private String end_format;
        private String image;
        private int jump_type;
        private String jump_value;
        /**
         * width and height stay 0 when never set.
         */
        private int width;
        private int height;
        /**
         * start and end are kept apart from start_format and end_format; nothing here converts one
         * into the other, so setting only one pair leaves the other at null or 0.
         */
        private long start;
        private long end;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_format() {
            return start_format;
        }

        public void setStart_format(String start_format) {
            this.start_format = start_format;
        }

        public String getEnd_format() {
            return end_format;
        }

        public void setEnd_format(String end_format) {
            this.end_format = end_format;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }
    }
}
