/*
 * Read-only holder for a response code and one specification's id, number, picture and price.
 */
package com.tx.xinxinghang.home.beans;

public class UniformsSpecificationBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String specificationId;
        private int specificationNum;
        private String specificationPic;
        /**
         * The price is kept as a String, unlike specificationNum, which is an int, so callers must
         * parse it before doing arithmetic.
         */
        private String specificationPrice;

        public String getSpecificationId() {
            return specificationId;
        }

        public int getSpecificationNum() {
            return specificationNum;
        }

        public String getSpecificationPic() {
            return specificationPic;
        }

        public String getSpecificationPrice() {
            return specificationPrice;
        }
    }
}
