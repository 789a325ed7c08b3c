/*
 * The token sits inside a list, so callers check that data is non-null and non-empty before
 * reading data.get(0).getToken().
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Face verification token.
 */
public class CreditALiBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
