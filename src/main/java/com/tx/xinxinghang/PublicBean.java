/*
 * Generic response holding only a status code and a message, both exposed read-only.
 */
package com.tx.xinxinghang;

public class PublicBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
