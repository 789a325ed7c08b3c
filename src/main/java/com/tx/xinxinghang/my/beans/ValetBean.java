/*
 * Holds a salesman performance reply: a status code and a DataBean with overall performance and
 * order-count totals plus a per-month list of the same two figures. No constructor or setter
 * assigns any field here, so a field that is never filled stays 0 for code or null for the rest.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Salesman performance: totals and per month.
 */
public class ValetBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The totals and the monthly figures are all strings, so any sum or comparison must parse
         * them first.
         */
        private String amountPerformance;
        private String amountOrderNumber;
        private List<MonthListBean> monthList;

        public String getAmountPerformance() {
            return amountPerformance;
        }

        public String getAmountOrderNumber() {
            return amountOrderNumber;
        }

        public List<MonthListBean> getMonthList() {
            return monthList;
        }

        public static class MonthListBean {

            private String performance;
            private String orderNumber;

            public String getPerformance() {
                return performance;
            }

            public String getOrderNumber() {
                return orderNumber;
            }
        }
    }
}
