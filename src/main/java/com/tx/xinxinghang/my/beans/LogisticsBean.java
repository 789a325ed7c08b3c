/*
 * Lists carriers as id and name pairs under data; the list is null when the response lacks it, so
 * check it before iterating.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Logistics companies serving a city.
 */
public class LogisticsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String logisticsName;

        public String getId() {
            return id;
        }

        public String getLogisticsName() {
            return logisticsName;
        }
    }
}
