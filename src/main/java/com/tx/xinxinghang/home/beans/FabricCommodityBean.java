/*
 * Goods detail response: a status code plus a list of data entries. Each entry holds an image
 * list, a name, price and color count as strings, a collect flag, info and description text, two
 * contact fields and key-value parameters. Every field is exposed through a getter only.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class FabricCommodityBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<String> goodsImg;
        /**
         * Keep this name as written: name-based deserializers such as Gson read the key goodsNmae
         * into this field.
         */
        private String goodsNmae;
        /**
         * The price is held as a string, so any arithmetic needs parsing first.
         */
        private String salePrice;
        private String colourNum;
        /**
         * An int rather than a boolean, like isCollect in the other beans; an absent value reads
         * as 0.
         */
        private int isCollect;
        private String goodsInfo;
        private List<GoodsParamBean> goodsParam;
        private String wechatNo;
        private String linkPhone;
        private String goodsDescribe;

        public List<String> getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsNmae() {
            return goodsNmae;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getColourNum() {
            return colourNum;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public List<GoodsParamBean> getGoodsParam() {
            return goodsParam;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public static class GoodsParamBean {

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
