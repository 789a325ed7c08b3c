/*
 * checkPending is an int inside DataBean, so a missing count reads as 0, but a missing data object
 * makes getData return null.
 */
package com.tx.xinxinghang.my.beans;

/**
 * Number of orders awaiting review.
 */
public class ObligationNumberBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int checkPending;

        public int getCheckPending() {
            return checkPending;
        }
    }
}
