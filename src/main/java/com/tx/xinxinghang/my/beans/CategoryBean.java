/*
 * Carries top-level categories, each with an id, a name and a nested list of second-level entries.
 * BusinessTypesListBean alone implements Serializable, so a second-level entry can be serialized
 * on its own while an outer DataBean cannot.
 */
package com.tx.xinxinghang.my.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Business categories with their second-level types; iSChecked marks the selected one on the client.
 */
public class CategoryBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String typeName;
        private List<BusinessTypesListBean> businessTypesList;
        /**
         * Starts false, and setiSChecked is the only setter in the class, so this is the one value
         * that changes after the object is filled.
         */
        private boolean iSChecked;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<BusinessTypesListBean> getBusinessTypesList() {
            return businessTypesList;
        }

        public boolean isiSChecked() {
            return iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }

        public static class BusinessTypesListBean implements Serializable {

            private String secondTypeName;
            private String secondId;

            public String getSecondTypeName() {
                return secondTypeName;
            }

            public String getSecondId() {
                return secondId;
            }
        }
    }
}
