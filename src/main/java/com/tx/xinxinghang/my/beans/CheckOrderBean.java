package com.tx.xinxinghang.my.beans;

/**
 * Result of an order check or update.
 */
public class CheckOrderBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
