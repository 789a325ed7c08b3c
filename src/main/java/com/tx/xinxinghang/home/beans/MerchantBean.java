/*
 * Merchant list response: a status code and a data object that wraps a list of merchants. Each
 * merchant carries an id, name, logo, background image, goods and sold counts as strings, an int
 * collect flag and a list of goods previews. Each preview holds a goods id, its business id, a
 * name and an image. Only isCollect has a setter, so a list screen can flip a merchant's collected
 * state locally without reloading.
 */
package com.tx.xinxinghang.home.beans;

import java.util.List;

public class MerchantBean {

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
            private String businessName;
            private String businessLogo;
            private String backgroundImg;
            /**
             * The counts arrive as strings, so parse them before comparing or summing.
             */
            private String goodsNumber;
            private String soldNumber;
            private int isCollect;
            private List<BusinessInfoBean> businessInfo;

            public String getId() {
                return id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessLogo() {
                return businessLogo;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public String getSoldNumber() {
                return soldNumber;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Changes only the in-memory object; nothing is sent anywhere.
             */
            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public List<BusinessInfoBean> getBusinessInfo() {
                return businessInfo;
            }

            public static class BusinessInfoBean {

                /**
                 * Each preview carries its own business id alongside the goods id, so opening it
                 * can pass both.
                 */
                private String goodsId;
                private String businessId;
                private String goodsName;
                private String goodsImg;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getBusinessId() {
                    return businessId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }
            }
        }
    }
}
