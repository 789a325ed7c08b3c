/*
 * Holds a page of delivery addresses under data.list, each ListBean giving the id, default flag,
 * placeArea, and the shdz, shouhr and shdh strings; nothing can be changed after filling.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * A page of saved delivery addresses; defaultFlag 1 marks the default.
 */
public class MyAddressBean {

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

            private String id;
            /**
             * An int, so an address without the flag reads as 0 and therefore does not count as
             * the default.
             */
            private int defaultFlag;
            private String placeArea;
            /**
             * Each of these strings is returned untouched; the class does no joining or
             * formatting.
             */
            private String shdz;
            private String shouhr;
            private String shdh;

            public String getId() {
                return id;
            }

            public int getDefaultFlag() {
                return defaultFlag;
            }

            public String getPlaceArea() {
                return placeArea;
            }

            public String getShdz() {
                return shdz;
            }

            public String getShouhr() {
                return shouhr;
            }

            public String getShdh() {
                return shdh;
            }
        }
    }
}
