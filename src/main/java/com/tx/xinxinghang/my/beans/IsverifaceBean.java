/*
 * Returns verification details as a list of DataBean holding the verified flag, name, number and
 * the two proof image strings; callers should take an entry only after checking that data is
 * non-null and non-empty.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Identity verification state; isVeriFace 1 means verified.
 */
public class IsverifaceBean {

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
         * An absent flag reads as 0, the same as any value other than the one the class comment
         * calls verified.
         */
        private int isVeriFace;
        private String userName;
        private String userNumber;
        private String proveFront;
        private String proveReverse;

        public int getIsVeriFace() {
            return isVeriFace;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getProveFront() {
            return proveFront;
        }

        public String getProveReverse() {
            return proveReverse;
        }
    }
}
