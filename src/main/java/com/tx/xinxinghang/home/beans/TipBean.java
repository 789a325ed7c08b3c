/*
 * Response with a status code and a data object holding a single order_custom_tip string, exposed
 * read-only.
 */
package com.tx.xinxinghang.home.beans;

public class TipBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_custom_tip;

        public String getOrder_custom_tip() {
            return order_custom_tip;
        }
    }
}
