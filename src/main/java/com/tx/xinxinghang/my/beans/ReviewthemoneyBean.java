package com.tx.xinxinghang.my.beans;

/**
 * Result of a payment or contract review.
 */
public class ReviewthemoneyBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
