package com.tx.xinxinghang.sort.beans;

import java.util.List;

public class CommodityDialogBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String salePrice;
        private String stockImg;
        private String math;
        private int stockNum;

        public String getSalePrice() {
            return salePrice;
        }

        public String getStockImg() {
            return stockImg;
        }

        public String getMath() {
            return math;
        }

        public int getStockNum() {
            return stockNum;
        }
    }
}
