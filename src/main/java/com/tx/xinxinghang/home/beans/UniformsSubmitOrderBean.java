/*
 * Read-only holder for a response whose data is a list of entries. Each entry carries a list of
 * address records, one school-uniform item summary and a total. The getters return the stored
 * references directly, so a field that was never filled comes back as null.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class UniformsSubmitOrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as a list, so callers must check for null and size before reading an element.
         */
        private List<AddressBean> address;
        private SchoolUniformInfoBean schoolUniformInfo;
        /**
         * The total is kept as a String, so any sum or comparison needs parsing first.
         */
        private String total;

        public List<AddressBean> getAddress() {
            return address;
        }

        public SchoolUniformInfoBean getSchoolUniformInfo() {
            return schoolUniformInfo;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Each address record exposes only getters, so it can be read but not edited in place.
         */
        public static class AddressBean {

            private String addressId;
            private String shouhr;
            private String shdh;
            private String shrProvince;
            private String shrCity;
            private String shrCountry;
            private String shdz;

            public String getAddressId() {
                return addressId;
            }

            public String getShouhr() {
                return shouhr;
            }

            public String getShdh() {
                return shdh;
            }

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
        }

        public static class SchoolUniformInfoBean {

            private String schoolUniformName;
            private String specificationPic;
            private String specificationSku;
            /**
             * This is a String here, while UniformsSpecificationBean holds a field of the same
             * name as an int, so moving a value between the two needs conversion.
             */
            private String specificationNum;
            private String specificationPrice;

            public String getSchoolUniformName() {
                return schoolUniformName;
            }

            public String getSpecificationPic() {
                return specificationPic;
            }

            public String getSpecificationSku() {
                return specificationSku;
            }

            public String getSpecificationNum() {
                return specificationNum;
            }

            public String getSpecificationPrice() {
                return specificationPrice;
            }
        }
    }
}
