/*
 * isNews sits in a nested DataBean, so reading it needs getData to be non-null; an absent flag
 * reads as 0, which is the off value.
 */
package com.tx.xinxinghang.my.beans;

/**
 * Message notification switch; isNews 1 on, 0 off.
 */
public class PublicNewsBean {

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

        private int isNews;

        public int getIsNews() {
            return isNews;
        }
    }
}
