/*
 * Mutable holder that groups four int flags, an icon string and four nested beans; every getter
 * returns its field as stored and every setter overwrites it without checks.
 */
package com.obvatec.shoppingguide.model;

/**
 * 校验是否有活动等的bean
 */
public class CommonData {

    /**
     * Nested bean references stay null until their setters run, so readers must check for null
     * before dereferencing activity_banner, jhs_group, editor_say or price_half.
     */
    private CommonDoubleElevenBean activity_banner;
    /**
     * The int flags activity, open_ancient_update, whole_net_search and half_activity default to 0
     * when never set, which cannot be told apart from an explicit 0.
     */
    private int activity;
    private String editor_icon;
    private int open_ancient_update;
    private CommonPinBean jhs_group;
    private CommonEditorSayBean editor_say;
    private int whole_net_search;
    private int half_activity;
    /**
     * price_half is typed as CommonEveryRushBannerBean, whose three fields are all strings.
     */
    private CommonEveryRushBannerBean price_half;

    public CommonDoubleElevenBean getActivity_banner() {
        return activity_banner;
    }

    public void setActivity_banner(CommonDoubleElevenBean activity_banner) {
        this.activity_banner = activity_banner;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getEditor_icon() {
        return editor_icon;
    }

    public void setEditor_icon(String editor_icon) {
        this.editor_icon = editor_icon;
    }

    public int getOpen_ancient_update() {
        return open_ancient_update;
    }

    public void setOpen_ancient_update(int open_ancient_update) {
        this.open_ancient_update = open_ancient_update;
    }

    public CommonPinBean getJhs_group() {
        return jhs_group;
    }

    public void setJhs_group(CommonPinBean jhs_group) {
        this.jhs_group = jhs_group;
    }

    public CommonEditorSayBean getEditor_say() {
        return editor_say;
    }

    public void setEditor_say(CommonEditorSayBean editor_say) {
        this.editor_say = editor_say;
    }

    public int getWhole_net_search() {
        return whole_net_search;
    }

    public void setWhole_net_search(int whole_net_search) {
        this.whole_net_search = whole_net_search;
    }

    public int getHalf_activity() {
        return half_activity;
    }

    public void setHalf_activity(int half_activity) {
        this.half_activity = half_activity;
    }

    public CommonEveryRushBannerBean getPrice_half() {
        return price_half;
    }

    public void setPrice_half(CommonEveryRushBannerBean price_half) {
        this.price_half = price_half;
    }
}
