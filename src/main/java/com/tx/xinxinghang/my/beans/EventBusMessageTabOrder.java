package com.tx.xinxinghang.my.beans;

/**
 * Posted to the order tabs: the date range to filter by and the tab (type) that should reload.
 */
public class EventBusMessageTabOrder {

    private String beginCreateDate;
    private String endCreateDate;
    private int type;

    public EventBusMessageTabOrder(String beginCreateDate, String endCreateDate, int type) {
        this.beginCreateDate = beginCreateDate;
        this.endCreateDate = endCreateDate;
        this.type = type;
    }

    public String getBeginCreateDate() {
        return beginCreateDate;
    }

    public String getEndCreateDate() {
        return endCreateDate;
    }

    public int getType() {
        return type;
    }
}
