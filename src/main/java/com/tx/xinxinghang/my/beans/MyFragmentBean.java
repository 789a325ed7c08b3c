/*
 * Gives the Me summary as a list of DataBean, so a caller reads an entry such as data.get(0) after
 * a null and size check. Each record mixes profile strings, counts held as strings, and int values
 * such as news, businessOpen, showPrice, anyUniforms, industryChain and singIn.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * The user's summary on the Me tab, with counts and feature switches.
 */
public class MyFragmentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String headImg;
        private String nickName;
        private String mobile;
        /**
         * The int fields from here on default to 0 when absent, so a switch that was not sent
         * reads the same as one sent as 0.
         */
        private int news;
        /**
         * goodsCount and businessCount are strings; parse them before any arithmetic or
         * comparison.
         */
        private String goodsCount;
        private String businessCount;
        private String businessId;
        private int businessOpen;
        private int showPrice;
        private int anyUniforms;
        private int industryChain;
        private int singIn;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNews() {
            return news;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getBusinessCount() {
            return businessCount;
        }

        public String getBusinessId() {
            return businessId;
        }

        public int getBusinessOpen() {
            return businessOpen;
        }

        public int getShowPrice() {
            return showPrice;
        }

        public int getAnyUniforms() {
            return anyUniforms;
        }

        public int getIndustryChain() {
            return industryChain;
        }

        public int getSingIn() {
            return singIn;
        }
    }
}
