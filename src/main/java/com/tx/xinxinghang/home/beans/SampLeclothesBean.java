/*
 * Sample school-uniform list response: a status code and a data object that wraps entries of id,
 * title, images and price, all read-only strings.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class SampLeclothesBean {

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

            private String id;
            private String schoolUniformTitle;
            /**
             * A single string here, whereas the details bean holds a list of strings under the
             * same key.
             */
            private String schoolUniformImgs;
            /**
             * A string here, but a double in the details bean.
             */
            private String schoolUniformPrice;

            public String getId() {
                return id;
            }

            public String getSchoolUniformTitle() {
                return schoolUniformTitle;
            }

            public String getSchoolUniformImgs() {
                return schoolUniformImgs;
            }

            public String getSchoolUniformPrice() {
                return schoolUniformPrice;
            }
        }
    }
}
