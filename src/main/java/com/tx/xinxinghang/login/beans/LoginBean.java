/*
 * Read-only holder for a login response: a code, a message and a list of data entries. Each entry
 * has a token, a staff value and one user record. The user record carries id, type and nickname as
 * Strings and showPrice, anyUniforms, industryChain and singIn as ints.
 */
package com.tx.xinxinghang.login.beans;

import java.util.List;

public class LoginBean {

    private int code;
    private String msg;
    /**
     * Data is a list, so a caller reading the token must pick an element and handle an empty or
     * null list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String staff;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public String getStaff() {
            return staff;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String id;
            private String userType;
            private String nickName;
            /**
             * These int fields read as 0 when they were never set.
             */
            private int showPrice;
            private int anyUniforms;
            private int industryChain;
            private int singIn;

            public String getId() {
                return id;
            }

            public String getUserType() {
                return userType;
            }

            public String getNickName() {
                return nickName;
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
}
