/*
 * Shop goods response parsed by ShopActivity: a status code and a data object that wraps
 * goodsList. On code 200, ShopActivity copies goodsList into its adapter's backing list. Each
 * entry has a goods id, name, image and price as strings, and the goods id is what onClickBtn
 * passes on to the detail page.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class ShopBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private String salePrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
