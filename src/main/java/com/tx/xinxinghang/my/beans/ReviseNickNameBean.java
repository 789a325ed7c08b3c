package com.tx.xinxinghang.my.beans;

/**
 * Result of a nickname change.
 */
public class ReviseNickNameBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
