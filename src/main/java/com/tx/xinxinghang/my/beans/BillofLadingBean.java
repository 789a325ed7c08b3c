package com.tx.xinxinghang.my.beans;

/**
 * Fabric detail sheet of an order: the image url.
 */
public class BillofLadingBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String detailOrder;

        public String getDetailOrder() {
            return detailOrder;
        }
    }
}
