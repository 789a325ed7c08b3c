/*
 * Models a page of shops: data.list holds a ListBean per shop with its id, name, logo, background
 * image and two counts, plus goodsList, a nested list of GoodsListBean previews. Each preview
 * repeats businessId, so it still carries its shop's id when taken out of the ListBean. No setters
 * exist, so every field keeps what was filled in, or null.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * A page of collected shops with some of their goods.
 */
public class MerchantFragmentBean {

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

            private String businessId;
            private String businessName;
            private String businessLogo;
            private String backgroundImg;
            /**
             * Both counts are strings, not ints; parse them before comparing, and expect null when
             * missing.
             */
            private String goodsNumber;
            private String soldNumber;
            private List<GoodsListBean> goodsList;

            public String getBusinessId() {
                return businessId;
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

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * Preview items carry only id, shop id, images and name; there is no price field here.
             */
            public static class GoodsListBean {

                private String goodsId;
                private String businessId;
                private String goodsImgs;
                private String goodsName;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getBusinessId() {
                    return businessId;
                }

                public String getGoodsImgs() {
                    return goodsImgs;
                }

                public String getGoodsName() {
                    return goodsName;
                }
            }
        }
    }
}
