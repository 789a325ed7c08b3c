/*
 * Filter options for sample uniforms: a status code and a data object with two lists, one of
 * uniform types and one of sizes. Each option has an id, a label and an iSChecked flag with a
 * setter, so a filter screen can track selections on the objects.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class SampLeclothesFilterBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TypeListBean> typeList;
        private List<SizeListBean> sizeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public static class TypeListBean {

            private String id;
            private String uniformType;
            /**
             * Starts false on every new object. Types and sizes each keep their own flags, so
             * checking a type does not touch any size.
             */
            private boolean iSChecked;

            public String getId() {
                return id;
            }

            public String getUniformType() {
                return uniformType;
            }

            public boolean isiSChecked() {
                return iSChecked;
            }

            public void setiSChecked(boolean iSChecked) {
                this.iSChecked = iSChecked;
            }
        }

        public static class SizeListBean {

            private String id;
            private String uniformSize;
            private boolean iSChecked;

            public String getId() {
                return id;
            }

            public String getUniformSize() {
                return uniformSize;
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
