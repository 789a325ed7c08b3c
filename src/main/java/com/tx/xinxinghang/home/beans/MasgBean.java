/*
 * Message list response: a status code and a data object that wraps a list. Each entry holds
 * message content and a creation time, both as read-only strings.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class MasgBean {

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

            private String msgContent;
            /**
             * The time stays a raw string; any formatting is left to the screen.
             */
            private String createTime;

            public String getMsgContent() {
                return msgContent;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
