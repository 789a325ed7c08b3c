package com.tx.xinxinghang.my.beans;

/**
 * Contract or image address as a plain string.
 */
public class HeTongBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
