/*
 * Wraps one paged reply. A status, paging counters and a server time sit beside a data object, and
 * that object's nested HalfFareNew carries a banner string and the list of HalfFareNewBean items.
 */
package com.obvatec.shoppingguide.page.mrbj.bean;

import java.util.List;

public class ResponseHalfFareNew {
    /**
     * Stays null until setData is called, so check it before reading the banner or the list.
     */
    private HalfFareNew data;
    private int page;
    private long server_time;
    private int size;
    private int status;
    /**
     * page, size and total are kept as given, and nothing here checks them against each other or
     * against the length of data's list.
     */
    private int total;
    public HalfFareNew getData(){
        return data;
    }
    public void setData(HalfFareNew data){
        this.data=data;
    }
    public int getPage(){
        return page;
    }
    public void setPage(int page){
        this.page=page;
    }
    public long getServer_time(){
        return server_time;
    }
    public void setServer_time(long server_time){
        this.server_time=server_time;
    }
    public int getSize(){
        return size;
    }
    public void setSize(int size){
        this.size=size;
    }
    public int getStatus(){
        return status;
    }
    public void setStatus(int status){
        this.status=status;
    }
    public int getTotal(){
        return total;
    }
    public void setTotal(int total){
        this.total=total;
    }
    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * ResponseHalfFareNew and can only be created through one.
     */
    public class HalfFareNew {
        private String banner;
        private List<HalfFareNewBean> list;
        public String getBanner(){
            return banner;
        }
        public void setBanner(String banner){
            this.banner=banner;
        }
        public List<HalfFareNewBean> getList(){
            return list;
        }
        public void setList(List<HalfFareNewBean>list){
            this.list=list;
        }
    }
}
