/*
 * Holds a response code plus a list of specification attributes, each with a name and a list of
 * values. Only a value's iSChecked flag can be changed after the object is filled, so a value's
 * selection state lives on the value object itself; the other fields have only getters.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class UniformsBuyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SpecificationAttributeListBean> specificationAttributeList;

        public List<SpecificationAttributeListBean> getSpecificationAttributeList() {
            return specificationAttributeList;
        }

        public static class SpecificationAttributeListBean {

            private String attributesName;
            private List<ValueListBean> valueList;

            public String getAttributesName() {
                return attributesName;
            }

            public List<ValueListBean> getValueList() {
                return valueList;
            }

            public static class ValueListBean {

                private String attributesVues;
                /**
                 * Starts false, the Java default for boolean. It is the only field in this file
                 * with a setter, setiSChecked.
                 */
                private boolean iSChecked;

                public String getAttributesVues() {
                    return attributesVues;
                }

                public boolean isiSChecked() {
                    return iSChecked;
                }

                public void setiSChecked(boolean iSChecked) {
                    this.iSChecked = iSChecked;
                }
            }
        }
    }
}
