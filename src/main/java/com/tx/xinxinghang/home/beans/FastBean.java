/*
 * Quick-order category response: a status code and a list of top-level types. Each type has a
 * name, a code and a list of second-level entries. Only iSChecked has a setter, which lets a
 * screen keep selection state on the data objects themselves.
 */
package com.tx.xinxinghang.home.beans;

import java.io.Serializable;
import java.util.List;

public class FastBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String typeName;
        private String typeCode;
        private List<TypeListBean> typeList;
        /**
         * Starts false on every new object.
         */
        private boolean iSChecked;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public boolean isiSChecked() {
            return iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }

        /**
         * Serializable so a single entry can be put into a Bundle or an Intent extra.
         */
        public static class TypeListBean implements Serializable {

            private String secondId;
            private String stockId;
            private String secondTypeName;
            private String secondTypeImg;
            private String fontColor;

            public String getSecondId() {
                return secondId;
            }

            public String getStockId() {
                return stockId;
            }

            public String getSecondTypeName() {
                return secondTypeName;
            }

            public String getSecondTypeImg() {
                return secondTypeImg;
            }

            public String getFontColor() {
                return fontColor;
            }
        }
    }
}
