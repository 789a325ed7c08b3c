/*
 * Sample uniform detail response: a status code and a list of data entries. Each entry has a
 * title, an image list, a link, a numeric price, a color count, a collect flag, description and
 * info text, and key-value parameters. All fields are read-only.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class SampLeclothesDetailsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String schoolUniformTitle;
        /**
         * A list here, while the list bean carries schoolUniformImgs as one string.
         */
        private List<String> schoolUniformImgs;
        private String schoolUniformUrl;
        /**
         * A primitive double, so a missing price reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double schoolUniformPrice;
        private String colorNum;
        /**
         * A primitive int, so an absent flag reads as 0.
         */
        private int isCollect;
        private String schoolUniformDescribe;
        private String schoolUniformInfo;
        private List<UniformParamBean> uniformParam;

        public String getSchoolUniformTitle() {
            return schoolUniformTitle;
        }

        public List<String> getSchoolUniformImgs() {
            return schoolUniformImgs;
        }

        public String getSchoolUniformUrl() {
            return schoolUniformUrl;
        }

        public double getSchoolUniformPrice() {
            return schoolUniformPrice;
        }

        public String getColorNum() {
            return colorNum;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getSchoolUniformDescribe() {
            return schoolUniformDescribe;
        }

        public String getSchoolUniformInfo() {
            return schoolUniformInfo;
        }

        public List<UniformParamBean> getUniformParam() {
            return uniformParam;
        }

        public static class UniformParamBean {

            /**
             * Parameters are key-value pairs kept in the list's order.
             */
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
