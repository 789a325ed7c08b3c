/*
 * Holds a paged order list as nested read-only types: the top object gives a status code and a
 * DataBean, DataBean gives list, and each ListBean pairs a realPrice with its orderList of
 * OrderListBean item lines. No field has a setter or initializer, so an unfilled instance returns
 * 0 for ints and null for strings and lists. Callers walk data, then list, then each orderList,
 * and must null-check every level.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * A page of orders; each order carries its item lines, the first line holding the order fields.
 */
public class AllOrderFragmentBean {

    private int code;
    /**
     * Null when absent, and getData returns it unchanged, so check it before reading list.
     */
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

            private String realPrice;
            private List<OrderListBean> orderList;

            public String getRealPrice() {
                return realPrice;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public static class OrderListBean {

                private String orderTypeCode;
                private String userName;
                private String createTime;
                private String id;
                /**
                 * Primitive int, so a missing state reads as 0 and cannot be told apart from a
                 * state sent as 0.
                 */
                private int orderState;
                private String orderItemId;
                private String goodsName;
                private String goodsColor;
                /**
                 * Quantity and price are text and must be parsed before any arithmetic; for
                 * example a line with goodsNum "3" and goodsPrice "2.50" reaches 7.50 only after
                 * both are converted.
                 */
                private String goodsNum;
                private String goodsUnit;
                private String goodsPrice;

                public String getOrderTypeCode() {
                    return orderTypeCode;
                }

                public String getUserName() {
                    return userName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public int getOrderState() {
                    return orderState;
                }

                public String getOrderItemId() {
                    return orderItemId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsColor() {
                    return goodsColor;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }
            }
        }
    }
}
