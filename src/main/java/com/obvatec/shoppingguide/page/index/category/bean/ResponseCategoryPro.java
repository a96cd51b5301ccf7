/*
 * Holds a category reply: a status and a list of top-level DataBean entries. Each entry has its
 * own cid, name, icon, banner and jump pair, plus a sub_class list of SubClassBean children with a
 * name, icon and jump pair. Data and control go only one way here: the fields are filled through
 * setters and read back through getters with no validation. Any list may be null when never set.
 */
package com.obvatec.shoppingguide.page.index.category.bean;

import java.util.List;

public class ResponseCategoryPro {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One top-level category. cid and jump_type default to 0, and the string fields stay null if
     * absent.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String icon;
        /**
         * banner is a separate image string from icon; both are stored as given.
         */
        private String banner;
        /**
         * jump_type and jump_value form a pair describing where a tap leads, repeated on each
         * child.
         */
        private int jump_type;
        private String jump_value;
        /**
         * Children of this category. The list is null when never set, so callers must check it
         * before iterating.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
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

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public void setSub_class(List<SubClassBean> sub_class) {
            this.sub_class = sub_class;
        }

        /**
         * One child entry. It has no id of its own, only a name, an icon and its own jump pair.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            /**
             * Independent of the parent's jump_type, so a child can lead somewhere different from
             * its category.
             */
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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
        }
    }
}
