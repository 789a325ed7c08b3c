/*
 * Models a product-detail reply: a code, a msg and a list of DataBean products. Each product mixes
 * plain strings with two lists: stockImgs and stockParam. stockParam holds ordered
 * paramKey/paramVal pairs, so a parameter table is read by iterating the list rather than by
 * looking up a key.
 */
package com.tx.xinxinghang.sort.beans;

import java.util.List;

public class CommodityBean {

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

        private String id;
        private String stockShortTitle;
        /**
         * Both stockImgs and stockParam may be null when absent; nothing here defaults them to
         * empty lists.
         */
        private List<String> stockImgs;
        private String salePrice;
        private String colorNmu;
        /**
         * isCollect is an int, not a boolean, so callers compare it against a number and read 0
         * when it is absent.
         */
        private int isCollect;
        private String phone;
        private String stockInfo;
        private List<StockParamBean> stockParam;

        public String getId() {
            return id;
        }

        public String getStockShortTitle() {
            return stockShortTitle;
        }

        public List<String> getStockImgs() {
            return stockImgs;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getColorNmu() {
            return colorNmu;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getPhone() {
            return phone;
        }

        public String getStockInfo() {
            return stockInfo;
        }

        public List<StockParamBean> getStockParam() {
            return stockParam;
        }

        public static class StockParamBean {

            private String paramKey;
            private String paramVal;

            public String getParamKey() {
                return paramKey;
            }

            public String getParamVal() {
                return paramVal;
            }
        }
    }
}
