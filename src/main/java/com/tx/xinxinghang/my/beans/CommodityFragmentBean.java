/*
 * Wraps a page of goods entries: a status code, then data.list of ListBean, each naming a good by
 * goodsId with its first and second type ids, owning businessId, uniformId, images, name and sale
 * price. Every member is a getter over an unset field, so missing values come back as null or 0.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * A page of collected goods; goodsType 0 stock, 1 merchant goods, 2 uniform.
 */
public class CommodityFragmentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goodsImgs;
            private String goodsName;
            /**
             * Price is text; parse it before comparing or summing.
             */
            private String salePrice;
            /**
             * An int defaults to 0, so an absent goodsType reads as the value the class comment
             * gives for stock.
             */
            private int goodsType;
            private String secondTypeId;
            private String firstTypeId;
            private String goodsId;
            private String businessId;
            private String uniformId;

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public String getSecondTypeId() {
                return secondTypeId;
            }

            public String getFirstTypeId() {
                return firstTypeId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getBusinessId() {
                return businessId;
            }

            public String getUniformId() {
                return uniformId;
            }
        }
    }
}
