package com.tx.xinxinghang.my.beans;

/**
 * Result of a password change.
 */
public class NewPhoneBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
