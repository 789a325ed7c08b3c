package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Agreement / about text: code and a list of title and content entries.
 */
public class AboutBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
