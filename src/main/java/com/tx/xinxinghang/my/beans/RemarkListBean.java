/*
 * Returns remarks as a list of Data, each holding name, level name, time, remark text and remark
 * image as plain strings; nothing is parsed or converted.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Remarks of an order.
 */
public class RemarkListBean {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String name;
        private String user_leve_name;
        /**
         * add_time is text, so ordering remarks by time needs parsing, or else relies on the list
         * order as sent.
         */
        private String add_time;
        private String add_remark;
        private String add_remark_image;

        public String getName() {
            return name;
        }

        public String getUser_leve_name() {
            return user_leve_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAdd_remark() {
            return add_remark;
        }

        public String getAdd_remark_image() {
            return add_remark_image;
        }
    }
}
