/*
 * Holds a response envelope made of an integer code, a message, a success flag and a list of
 * DataBean entries, each of which carries separate Android and iOS text, version, flag and file
 * path values. Every member is a plain field with a getter and setter and no validation, so values
 * stay at their Java defaults (0, false or null) until set.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class AboutUsBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called; getData hands back this same list reference, so changes made
     * through it show up in the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One data entry; its getters return exactly what was stored, with no conversion between the
     * Android and iOS variants.
     */
    public static class DataBean {

        private String androidtitle;
        private String androidcontents;
        private String androidversion;
        /**
         * Stored as an int, while the iOS counterpart iosisupdate is a String, so code comparing
         * the two platforms must convert one side.
         */
        private int androidisupdate;
        private String androidfilepath;
        private String iosscontents;
        private String iosversion;
        private String iosisupdate;
        private String iosfilepath;
        /**
         * Kept as a raw String with no parsing or format check.
         */
        private String iosupdtime;

        public String getAndroidtitle() {
            return androidtitle;
        }

        public void setAndroidtitle(String androidtitle) {
            this.androidtitle = androidtitle;
        }

        public String getAndroidcontents() {
            return androidcontents;
        }

        public void setAndroidcontents(String androidcontents) {
            this.androidcontents = androidcontents;
        }

        public String getAndroidversion() {
            return androidversion;
        }

        public void setAndroidversion(String androidversion) {
            this.androidversion = androidversion;
        }

        public int getAndroidisupdate() {
            return androidisupdate;
        }

        public void setAndroidisupdate(int androidisupdate) {
            this.androidisupdate = androidisupdate;
        }

        public String getAndroidfilepath() {
            return androidfilepath;
        }

        public void setAndroidfilepath(String androidfilepath) {
            this.androidfilepath = androidfilepath;
        }

        public String getIosscontents() {
            return iosscontents;
        }

        public void setIosscontents(String iosscontents) {
            this.iosscontents = iosscontents;
        }

        public String getIosversion() {
            return iosversion;
        }

        public void setIosversion(String iosversion) {
            this.iosversion = iosversion;
        }

        public String getIosisupdate() {
            return iosisupdate;
        }

        public void setIosisupdate(String iosisupdate) {
            this.iosisupdate = iosisupdate;
        }

        public String getIosfilepath() {
            return iosfilepath;
        }

        public void setIosfilepath(String iosfilepath) {
            this.iosfilepath = iosfilepath;
        }

        public String getIosupdtime() {
            return iosupdtime;
        }

        public void setIosupdtime(String iosupdtime) {
            this.iosupdtime = iosupdtime;
        }
    }
}
