/*
 * Pairs the status code and msg with a DataBean holding only headImg; both data and headImg are
 * null when not supplied, so check each before use.
 */
package com.tx.xinxinghang.my.beans;

/**
 * Result of a profile update: the head image.
 */
public class MaterialBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }
    }
}
