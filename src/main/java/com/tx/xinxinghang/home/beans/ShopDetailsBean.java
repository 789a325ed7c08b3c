/*
 * Shop header response parsed by ShopActivity: a status code and a data object with a name, logo,
 * background image, introduction and an int examine_state. ShopActivity reads every field except
 * examine_state.
 */
package com.tx.xinxinghang.home.beans;

public class ShopDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String businessName;
        private String businessLogo;
        private String backgroundImg;
        private String introduce;
        /**
         * A primitive int, so an absent value reads as 0.
         */
        private int examine_state;

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessLogo() {
            return businessLogo;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getExamine_state() {
            return examine_state;
        }
    }
}
