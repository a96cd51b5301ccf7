/*
 * Holds one app update offer as a LitePal row that is also Serializable, so the same object can be
 * persisted and also passed through Java serialization. It carries the latest version code and
 * name, download and file fields, a description, an is_force value, and cycle, time and
 * is_remember values kept alongside them. Accessors copy values unchanged.
 */
package com.obvatec.shoppingguide.model.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 升级数据
 */

public class Update_Info_Bean extends DataSupport implements Serializable {

    /**
     * is_remember starts at 0, the same as the int default, so a new instance and one explicitly
     * set to 0 look the same.
     */
    private int is_remember = 0;
    /**
     * time starts at a fixed nonzero value rather than 0, so an instance never given a time still
     * returns that constant from getTime.
     */
    private int time = 1488857486;
    private int cycle;
    /**
     * is_force is a boxed Integer and can be null; unboxing it into an int, as in getIs_force() ==
     * 1, throws NullPointerException.
     */
    private Integer is_force;
    /**
     * latest_version_code is an int and compares numerically, while latest_version_name is text.
     */
    private int latest_version_code;
    private String latest_version_name;
    private String apk_download;
    private String apk_download_url;
    private String apk_name;
    /**
     * md5_file is kept as text; this class does not compute or check any digest.
     */
    private String md5_file;
    private String update_description;

    public String getApk_download() {
        return apk_download;
    }

    public String getApk_download_url() {
        return apk_download_url;
    }

    public String getApk_name() {
        return apk_name;
    }

    public int getCycle() {
        return cycle;
    }

    public Integer getIs_force() {
        return is_force;
    }

    public int getIs_remember() {
        return is_remember;
    }

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public String getMd5_file() {
        return md5_file;
    }

    public int getTime() {
        return time;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public void setApk_download(String apk_download) {
        this.apk_download = apk_download;
    }

    public void setApk_download_url(String apk_download_url) {
        this.apk_download_url = apk_download_url;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setIs_force(Integer is_force) {
        this.is_force = is_force;
    }

    public void setIs_remember(int is_remember) {
        this.is_remember = is_remember;
    }

    public void setLatest_version_code(int latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public void setMd5_file(String md5_file) {
        this.md5_file = md5_file;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUpdate_description(String update_description) {
        this.update_description = update_description;
    }
}
