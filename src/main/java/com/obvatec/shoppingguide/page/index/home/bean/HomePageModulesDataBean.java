/*
 * Data record for one home-page module, together with the nested structures it can contain:
 * images, goods, a countdown, a news flash, and styled title and subtitle text. The outer class
 * and every nested static class only hold fields behind getters and setters with no checks. Values
 * therefore reach callers exactly as stored, and unset ones read as null or 0, except jump_value,
 * which starts as the empty string. NewBannerHolder reads img_arr from this class, and
 * CabinetBannerHolder reads ImgArrBean items directly. The nested classes are static, so each can
 * be built and filled without an outer instance.
 */
package com.obvatec.shoppingguide.page.index.home.bean;

import java.util.List;

//首页模块数据
public class HomePageModulesDataBean {
    /**
     * 图片数组
     */
    private List<ImgArrBean> img_arr;
    /**
     * show_type and show_img_type are int codes that default to 0; nothing in this class maps them
     * to layouts.
     */
    private int show_type;//	模块的类型
    private int show_img_type;//	显示的图片类型
    /**
     * subtitle and title point to nested beans rather than plain strings, so the text and its
     * colors travel together; either can be null.
     */
    private SubtitleBean subtitle;// 副标题
    private TitleBean title;// 标题
    /**
     * cn and ci are held as strings here and also appear on each NormGoodsBean, so a module and
     * its goods each carry their own values.
     */
    private String cn;// 模块对应的渠道号
    private String ci;// 模块对应的通栏id
    /**
     * time_start and time_end are int fields, which top out at 2147483647, while CountDownBean
     * stores its end values as long.
     */
    private int time_start;// 开始时间戳
    private int time_end;// 结束时间戳
    /**
     * A second show_count_down field exists inside CountDownBean. The two ints are separate
     * fields, so a caller must choose which one to read.
     */
    private int show_count_down;// 是否显示倒计时
    private String web_view;//	web_view链接
    private CountDownBean count_down;// 倒计时
    private List<NormGoodsBean> goods_list;//	宝贝数组
    /**
     * Starts as the empty string, so getJump_value returns "" rather than null until a setter
     * replaces it; passing null to setJump_value removes that default.
     */
    private String jump_value = "";//	跳转值
    /**
     * Defaults to 0 when never set. It is independent of jump_value, so the two can be set in any
     * order.
     */
    private int jump_type;// 跳转类型
    /**
     * An int flag kept exactly as given; there is no range check, so any value is stored.
     */
    private int show_img_interval;// 是否显示图片上下间隔
    private NewsFlashBean newsflash;// 新闻快报

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }

    /**
     * Null when no countdown object was set, whatever either show_count_down flag holds.
     */
    public CountDownBean getCount_down() {
        return count_down;
    }

    /**
     * Returns the same list object that was set, or null until setGoods_list is called.
     */
    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by a caller show up in this bean.
     * NewBannerHolder calls size() on it, so it must not be null there.
     */
    public List<ImgArrBean> getImg_arr() {
        return img_arr;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public NewsFlashBean getNewsflash() {
        return newsflash;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public int getShow_img_interval() {
        return show_img_interval;
    }

    public int getShow_img_type() {
        return show_img_type;
    }

    public int getShow_type() {
        return show_type;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getTime_end() {
        return time_end;
    }

    public int getTime_start() {
        return time_start;
    }

    public TitleBean getTitle() {
        return title;
    }

    public String getWeb_view() {
        return web_view;
    }


    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setCount_down(CountDownBean count_down) {
        this.count_down = count_down;
    }

    public void setGoods_list(List<NormGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Stores the caller's list by reference; later edits to that list are visible through
     * getImg_arr.
     */
    public void setImg_arr(List<ImgArrBean> img_arr) {
        this.img_arr = img_arr;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public void setNewsflash(NewsFlashBean newsflash) {
        this.newsflash = newsflash;
    }

    public void setShow_count_down(int show_count_down) {
        this.show_count_down = show_count_down;
    }

    public void setShow_img_interval(int show_img_interval) {
        this.show_img_interval = show_img_interval;
    }

    public void setShow_img_type(int show_img_type) {
        this.show_img_type = show_img_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSubtitle(SubtitleBean subtitle) {
        this.subtitle = subtitle;
    }

    public void setTime_end(int time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(int time_start) {
        this.time_start = time_start;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public void setWeb_view(String web_view) {
        this.web_view = web_view;
    }


    //=====>倒计时结构
    public static class CountDownBean {
        /**
         * CountDownBean describes a current and a next period, each an end value paired with its
         * text. It computes nothing, so deciding which period is active is left to the reader.
         * count_end and next_count_end are long, unlike the outer int time fields, and default to
         * 0.
         */
        private long count_end	;//当前期结束时间戳
        private String count_text;//	当前期文案
        private long next_count_end;//	下期结束时间戳
        private String next_count_text	;//下期文案
        /**
         * A flag separate from the outer show_count_down of the same name; setting one does not
         * change the other.
         */
        private int show_count_down	;//是否显示倒计时
        public long getCount_end() {
            return count_end;
        }

        public String getCount_text() {
            return count_text;
        }

        public long getNext_count_end() {
            return next_count_end;
        }

        public String getNext_count_text() {
            return next_count_text;
        }

        public int getShow_count_down() {
            return show_count_down;
        }

        public void setCount_end(long count_end) {
            this.count_end = count_end;
        }

        public void setCount_text(String count_text) {
            this.count_text = count_text;
        }

        public void setNext_count_end(long next_count_end) {
            this.next_count_end = next_count_end;
        }

        public void setNext_count_text(String next_count_text) {
            this.next_count_text = next_count_text;
        }

        public void setShow_count_down(int show_count_down) {
            this.show_count_down = show_count_down;
        }
    }

    //=====> img_arr 结构
    public static class ImgArrBean {
        /**
         * ImgArrBean holds one picture: width and height as ints, which read 0 when never set,
         * plus url and chosen_img as strings.
         */
        private int width;//	图片宽度
        private int height;// 图片高度
        /**
         * Both banner holders pass this straight to ImageLoader.loadImage, so its format is
         * whatever that loader accepts.
         */
        private String url;//	图片路径
        private String chosen_img;//	选中图片路径

        public String getChosen_img() {
            return chosen_img;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setChosen_img(String chosen_img) {
            this.chosen_img = chosen_img;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    //=====> 新闻快报结构
    public static class NewsFlashBean {
        /**
         * NewsFlashBean groups a background, a logo, one main label, one main text and a list of
         * sub labels. The three label kinds share the same five-field shape but are separate
         * classes, so a change to one does not carry over to the others.
         */
        private String bg_img	;//背景图片
        /**
         * An int code kept beside bg_img; nothing here ties the code to whether bg_img is set.
         */
        private int bg_type	;//	背景类型
        private String logo;//	logo
        private MainLabelBean main_label;// 主要标签
        private MainTextBean main_text	;// 主要文案

        /**
         * Unlike main_label and main_text, this is a list, so any number of sub labels can be
         * attached; it is null until set.
         */
        private List<SubLabelBean> sub_label	;//副标签

        public String getBg_img() {
            return bg_img;
        }

        public int getBg_type() {
            return bg_type;
        }

        public String getLogo() {
            return logo;
        }

        public MainLabelBean getMain_label() {
            return main_label;
        }

        public MainTextBean getMain_text() {
            return main_text;
        }

        public List<SubLabelBean> getSub_label() {
            return sub_label;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public void setBg_type(int bg_type) {
            this.bg_type = bg_type;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMain_label(MainLabelBean main_label) {
            this.main_label = main_label;
        }

        public void setMain_text(MainTextBean main_text) {
            this.main_text = main_text;
        }

        public void setSub_label(List<SubLabelBean> sub_label) {
            this.sub_label = sub_label;
        }


        public static class MainLabelBean {
            /**
             * Colors are kept as raw strings in start and end pairs. No parsing happens here, so a
             * malformed value only surfaces in whatever code turns it into a color.
             */
            private String bg_end;//	背景颜色（支持渐变）
            private String color_end;// 字体颜色（支持渐变）
            private String bg_start;//	背景颜色（支持渐变）
            private String color_start;// 字体颜色（支持渐变）
            private String text	;//快报标签文案
            public String getBg_end() {
                return bg_end;
            }

            public String getBg_start() {
                return bg_start;
            }

            public String getColor_end() {
                return color_end;
            }

            public String getColor_start() {
                return color_start;
            }

            public String getText() {
                return text;
            }

            public void setBg_end(String bg_end) {
                this.bg_end = bg_end;
            }

            public void setBg_start(String bg_start) {
                this.bg_start = bg_start;
            }

            public void setColor_end(String color_end) {
                this.color_end = color_end;
            }

            public void setColor_start(String color_start) {
                this.color_start = color_start;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class MainTextBean {
            /**
             * Same five fields as MainLabelBean but a distinct type, so the two cannot be swapped
             * without converting.
             */
            private String bg_end;//	背景颜色（支持渐变）
            private String color_end;// 字体颜色（支持渐变）
            private String bg_start;//	背景颜色（支持渐变）
            private String color_start;// 字体颜色（支持渐变）
            private String text;//	快报文案
            public String getBg_end() {
                return bg_end;
            }

            public String getBg_start() {
                return bg_start;
            }

            public String getColor_end() {
                return color_end;
            }

            public String getColor_start() {
                return color_start;
            }

            public String getText() {
                return text;
            }

            public void setBg_end(String bg_end) {
                this.bg_end = bg_end;
            }

            public void setBg_start(String bg_start) {
                this.bg_start = bg_start;
            }

            public void setColor_end(String color_end) {
                this.color_end = color_end;
            }

            public void setColor_start(String color_start) {
                this.color_start = color_start;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class SubLabelBean {
            /**
             * One entry of NewsFlashBean's sub_label list; each entry carries its own color pairs
             * and text.
             */
            private String bg_end	;//背景颜色（支持渐变）
            private String color_end;// 字体颜色（支持渐变）
            private String bg_start	;//背景颜色（支持渐变）
            private String color_start;// 字体颜色（支持渐变）
            private String text	;//副标签文案
            public String getBg_end() {
                return bg_end;
            }

            public String getBg_start() {
                return bg_start;
            }

            public String getColor_end() {
                return color_end;
            }

            public String getColor_start() {
                return color_start;
            }

            public String getText() {
                return text;
            }

            public void setBg_end(String bg_end) {
                this.bg_end = bg_end;
            }

            public void setBg_start(String bg_start) {
                this.bg_start = bg_start;
            }

            public void setColor_end(String color_end) {
                this.color_end = color_end;
            }

            public void setColor_start(String color_start) {
                this.color_start = color_start;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    //==========> 宝贝集合结构
    public static class NormGoodsBean {
        /**
         * NormGoodsBean describes one goods item with two identifiers, id and goods_id, both
         * strings; the class keeps them apart and never derives one from the other.
         */
        private String id;// 商品id
        /**
         * A single URL string; unlike ImgArrBean, it carries no width or height.
         */
        private String image;//	图片链接
        /**
         * original_price and price are strings, so no arithmetic or formatting happens here;
         * comparing them needs parsing first.
         */
        private String original_price;// 原价
        private String price;// 价格
        private String goods_id;// 商品平台id
        private String title;//	标题
        private String ci;// 通栏ID
        private String cn;// 渠道编号
        /**
         * huodong_type is an int code that reads 0 when never set.
         */
        private int   huodong_type;//活动类型
        private String  label_down;//底部标签
        private String label_up;//顶部标签(上部标签)
        /**
         * Held as a string rather than a number, so showing or parsing it is up to the caller.
         */
        private String sell_num;// 销量
        private String goods_tag_icon;// 商品类型标识
        /**
         * overdue is an int flag, not a boolean, so values other than 0 and 1 are stored as given.
         */
        private int overdue	;//是否已结束
        /**
         * A long, like the CountDownBean end values and unlike the outer int time fields.
         */
        private long start_time	;//活动开始时间
        /**
         * quan_num and quan_over are ints that default to 0, and no check ties one to the other.
         */
        private int quan_num;
        private int quan_over;


        /**
         * coupon_id and coupon_value are both strings; coupon_value is not parsed here.
         */
        private String coupon_id;
        private String coupon_value;
        /**
         * is_new, is_video and is_tmall are int flags, not booleans; each reads 0 when unset.
         */
        private int is_new;
        private int is_video;
        private int is_tmall;// 是否天猫商品
        private String price_tag;// 价格标签
        public String getCi() {
            return ci;
        }

        public String getCn() {
            return cn;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_tag_icon() {
            return goods_tag_icon;
        }

        public int getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getLabel_down() {
            return label_down;
        }

        public String getLabel_up() {
            return label_up;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_tag() {
            return price_tag;
        }

        public int getQuan_num() {
            return quan_num;
        }

        public int getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public void setCi(String ci) {
            this.ci = ci;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_tag_icon(String goods_tag_icon) {
            this.goods_tag_icon = goods_tag_icon;
        }

        public void setHuodong_type(int huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setLabel_down(String label_down) {
            this.label_down = label_down;
        }

        public void setLabel_up(String label_up) {
            this.label_up = label_up;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_tag(String price_tag) {
            this.price_tag = price_tag;
        }

        public void setQuan_num(int quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(int quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //=====> 副标题结构
    public static class SubtitleBean {
        /**
         * SubtitleBean and TitleBean repeat the five fields of the news-flash label classes, each
         * declared on its own. A field added to one must be added to the others by hand for them
         * to stay alike.
         */
        private String bg_end	;//背景颜色（支持渐变）
        private String color_end;// 字体颜色（支持渐变）
        private String bg_start	;//背景颜色（支持渐变）
        private String color_start;// 字体颜色（支持渐变）
        /**
         * The text is stored apart from its colors, and an empty or null text is kept as it is.
         */
        private String text	;//副标题文案
        public String getBg_end() {
            return bg_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getText() {
            return text;
        }

        public void setBg_end(String bg_end) {
            this.bg_end = bg_end;
        }

        public void setBg_start(String bg_start) {
            this.bg_start = bg_start;
        }

        public void setColor_end(String color_end) {
            this.color_end = color_end;
        }

        public void setColor_start(String color_start) {
            this.color_start = color_start;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    //=====> 标题结构
    public static class TitleBean {
        /**
         * Reached through getTitle on the module; it is null until setTitle provides one.
         */
        private String bg_end	;//背景颜色（支持渐变）
        private String color_end;// 字体颜色（支持渐变）
        private String bg_start	;//背景颜色（支持渐变）
        private String color_start;// 字体颜色（支持渐变）
        private String text	;//标题文案
        public String getBg_end() {
            return bg_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getText() {
            return text;
        }

        public void setBg_end(String bg_end) {
            this.bg_end = bg_end;
        }

        public void setBg_start(String bg_start) {
            this.bg_start = bg_start;
        }

        public void setColor_end(String color_end) {
            this.color_end = color_end;
        }

        public void setColor_start(String color_start) {
            this.color_start = color_start;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
