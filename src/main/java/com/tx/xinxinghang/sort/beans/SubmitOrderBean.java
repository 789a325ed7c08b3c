/*
 * Models an order-preparation reply: a code and a list of DataBean entries. Each entry bundles a
 * list of addresses, an autoOrder string, the cart lines and a total string. AddressBean holds one
 * address split into separate string parts, and CartListBean holds one goods line. Every field
 * here is read-only.
 */
package com.tx.xinxinghang.sort.beans;

import java.util.List;

public class SubmitOrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * address is a list, so none, one or several may come back; callers must check for null
         * and empty before reading element 0.
         */
        private List<AddressBean> address;
        private String autoOrder;
        private List<CartListBean> cartList;
        /**
         * total is a string taken as delivered; nothing here derives it from cartList, so it is
         * not recomputed from goodsPrice and goodsNum.
         */
        private String total;

        public List<AddressBean> getAddress() {
            return address;
        }

        public String getAutoOrder() {
            return autoOrder;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public String getTotal() {
            return total;
        }

        /**
         * The province, city, country and shdz parts are kept as separate strings, so any joined
         * address text has to be built by the caller.
         */
        public static class AddressBean {

            private String addressId;
            private String shouhr;
            private String shdh;
            private String shrProvince;
            private String shrCity;
            private String shrCountry;
            private String shdz;

            public String getAddressId() {
                return addressId;
            }

            public String getShouhr() {
                return shouhr;
            }

            public String getShdh() {
                return shdh;
            }

            public String getShrProvince() {
                return shrProvince;
            }

            public String getShrCity() {
                return shrCity;
            }

            public String getShrCountry() {
                return shrCountry;
            }

            public String getShdz() {
                return shdz;
            }
        }

        /**
         * CartListBean names its fields goodsNum and goodsUnit, where
         * ShoppingFragmentBean.ListBean uses goodsCount and goodsUnits, so items cannot be copied
         * between the two by field name.
         */
        public static class CartListBean {

            private String goodsItemId;
            private String goodsName;
            private String goodsImgs;
            private String goodsColor;
            private String goodsNum;
            private String goodsUnit;
            private String goodsPrice;

            public String getGoodsItemId() {
                return goodsItemId;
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
