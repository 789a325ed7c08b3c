/*
 * Holds a status code and a msg string, both read-only; it has the same shape as CartBean.
 */
package com.tx.xinxinghang.sort.beans;

public class SubmitOrderSuccessBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
