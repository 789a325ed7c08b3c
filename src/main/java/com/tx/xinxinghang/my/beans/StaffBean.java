/*
 * Wraps staff accounts under data.list; each ListBean has an int id, a real name and a mobile,
 * with no setters, so a missing id reads as 0 and missing strings read as null.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * A page of staff accounts.
 */
public class StaffBean {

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

            private int id;
            private String realName;
            private String mobile;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
