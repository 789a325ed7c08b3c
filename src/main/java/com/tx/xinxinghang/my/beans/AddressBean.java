/*
 * Gson model of an address reply: a code and a list of address entries. Each entry has
 * shrProvince, shrCity, shrCountry, shdz, shrPostalCode, shouhr, shdh, a defaultFlag, and a
 * logistics name and id. There are only getters, so every value comes from parsing.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * One saved delivery address (data[0]) with its logistics company.
 */
public class AddressBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shrProvince;
        private String shrCity;
        private String shrCountry;
        private String shdz;
        private String shrPostalCode;
        private String shouhr;
        private String shdh;
        /**
         * Kept as a String, so any comparison must use the exact text the server sends.
         */
        private String defaultFlag;
        private String logisticsName;
        /**
         * Held as a String, like the name, and handed on without conversion.
         */
        private String logisticsId;

        public String getShrProvince() {
            return shrProvince;
        }

        public String getShrCity() {
            return shrCity;
        }

        public String getShrCountry() {
            return shrCountry;
        }

        public String getShdz() {
            return shdz;
        }

        public String getShrPostalCode() {
            return shrPostalCode;
        }

        public String getShouhr() {
            return shouhr;
        }

        public String getShdh() {
            return shdh;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsId() {
            return logisticsId;
        }
    }
}
