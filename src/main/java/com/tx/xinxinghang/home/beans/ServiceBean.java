/*
 * Contact response parsed by HomeFragment: a status code and a list of entries with title, content
 * and QR code strings. On code 200, the whole list goes to the service dialog.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class ServiceBean {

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
        private String qrCode;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
