/*
 * Models a paged shopping-cart reply: a code and a DataBean holding last_page and the ListBean
 * items of one page. Each item carries its goods fields as strings, plus ischecked and totalProce.
 * Those two are the only fields with setters, so client code can change them after the item is
 * filled.
 */
package com.tx.xinxinghang.shopping.beans;

import java.util.List;

public class ShoppingFragmentBean {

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
         * last_page is an int while the item fields are strings, so an absent value reads as 0,
         * not null.
         */
        private int last_page;
        private List<ListBean> list;

        public int getLast_page() {
            return last_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String goodsName;
            private String goodsImgs;
            private String goodsColor;
            /**
             * goodsCount and goodsPrice are strings, so a line total needs parsing first, e.g.
             * ArithUtils.mul("3", "12.50", 2) gives 37.5.
             */
            private String goodsCount;
            private String goodsUnits;
            private String goodsPrice;
            /**
             * Nothing shown here assigns ischecked or totalProce, so they start as false and 0.0
             * until their setters run.
             */
            private boolean ischecked;
            private double totalProce;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public String getGoodsColor() {
                return goodsColor;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getGoodsUnits() {
                return goodsUnits;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public double getTotalProce() {
                return totalProce;
            }

            public void setTotalProce(double totalProce) {
                this.totalProce = totalProce;
            }
        }
    }
}
