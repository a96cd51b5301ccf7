/*
 * Keeps the app-wide configuration as one LitePal table row, extending DataSupport so it can be
 * saved and read back. It holds mostly text values, such as names, server and share addresses, and
 * policy and protocol text, plus two int settings. Getters and setters only copy values, with no
 * checks, defaults or parsing, so any caller that needs a URL or a number from these strings must
 * validate it itself.
 */
package com.obvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * App配置数据
 */

public class App_Config extends DataSupport {

    private String about;
    private String app_about_us;
    private String app_logo;
    private String app_name;
    /**
     * app_server and app_url are plain strings, not parsed or normalised, so a missing scheme or a
     * trailing slash reaches callers unchanged.
     */
    private String app_server;
    private String app_share_download;
    /**
     * app_share_model and goods_share_model are stored verbatim; this class does no formatting on
     * them.
     */
    private String app_share_model;
    private String app_url;
    /**
     * details_load_priority is an int code; since it starts at 0 like every Java int field, an
     * unset value cannot be told apart from a stored 0.
     */
    private int details_load_priority;
    private String goods_share_model;
    /**
     * pic_model is another raw int code with no range check on set.
     */
    private int pic_model;
    private String policy;
    private String protocol;
    private String saving;

    public String getAbout() {
        return about;
    }

    public String getApp_about_us() {
        return app_about_us;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_server() {
        return app_server;
    }

    public String getApp_share_download() {
        return app_share_download;
    }

    public String getApp_share_model() {
        return app_share_model;
    }

    public String getApp_url() {
        return app_url;
    }

    public int getDetails_load_priority() {
        return details_load_priority;
    }

    public String getGoods_share_model() {
        return goods_share_model;
    }

    public int getPic_model() {
        return pic_model;
    }

    public String getPolicy() {
        return policy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSaving() {
        return saving;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setApp_about_us(String app_about_us) {
        this.app_about_us = app_about_us;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_server(String app_server) {
        this.app_server = app_server;
    }

    public void setApp_share_download(String app_share_download) {
        this.app_share_download = app_share_download;
    }

    public void setApp_share_model(String app_share_model) {
        this.app_share_model = app_share_model;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setDetails_load_priority(int details_load_priority) {
        this.details_load_priority = details_load_priority;
    }

    public void setGoods_share_model(String goods_share_model) {
        this.goods_share_model = goods_share_model;
    }

    public void setPic_model(int pic_model) {
        this.pic_model = pic_model;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }
}
