/*
 * Models a product-variant reply: a code, a msg and a list of DataBean variants, each with its own
 * id, goodsColor, specsCode, salePrice, stockImg, math and stockNum.
 */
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

        /**
         * id and stockNum are ints while the rest are strings, so a missing number reads as 0 and
         * a missing string as null; a stockNum of 0 looks the same as an absent one.
         */
        private int id;
        private String goodsColor;
        private String specsCode;
        private String salePrice;
        private String stockImg;
        private String math;
        private int stockNum;

        public int getId() {
            return id;
        }

        public String getGoodsColor() {
            return goodsColor;
        }

        public String getSpecsCode() {
            return specsCode;
        }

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
