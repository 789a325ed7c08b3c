/*
 * Data is a list of DataBean holding payVoucher and dispatchBill strings; payVoucher stays one
 * string, so callers split it on commas themselves, for example "a,b" yields two entries, and they
 * must check it for null before splitting.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Payment vouchers (comma separated urls) and dispatch bill of an order.
 */
public class PaymentVoucherBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String payVoucher;
        private String dispatchBill;

        public String getPayVoucher() {
            return payVoucher;
        }

        public String getDispatchBill() {
            return dispatchBill;
        }
    }
}
