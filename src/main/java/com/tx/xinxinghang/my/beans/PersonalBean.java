/*
 * Nests customers three deep: data holds list, each ListBean holds appUserList, and each
 * AppUserListBean holds one user's id, head image, nickname, mobile and orderState. Reaching every
 * user therefore takes two loops, an outer one over list and an inner one over appUserList, each
 * guarded against null.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * The salesman's customers.
 */
public class PersonalBean {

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

            private List<AppUserListBean> appUserList;

            public List<AppUserListBean> getAppUserList() {
                return appUserList;
            }

            public static class AppUserListBean {

                /**
                 * id and orderState are ints that default to 0; id is an int here, while several
                 * other types in this package use string ids.
                 */
                private int id;
                private String headImg;
                private String nickName;
                private String mobile;
                private int orderState;

                public int getId() {
                    return id;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getOrderState() {
                    return orderState;
                }
            }
        }
    }
}
