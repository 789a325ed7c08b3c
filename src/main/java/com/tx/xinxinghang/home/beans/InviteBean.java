/*
 * Response holding a status code and a data object that wraps a list of entries. Each entry has a
 * head image, a nickname and a creation time as strings, all read-only.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class InviteBean {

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

            private String headImg;
            private String nickName;
            /**
             * Its accessor is getCteateTime, matching the field name as written.
             */
            private String cteateTime;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCteateTime() {
                return cteateTime;
            }
        }
    }
}
