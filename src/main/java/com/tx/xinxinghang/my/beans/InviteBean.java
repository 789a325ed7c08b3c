/*
 * The invitation code is wrapped in a one-field DataBean inside a list; reading it needs data
 * non-null and non-empty, then the first entry.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * The user's invitation code.
 */
public class InviteBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
