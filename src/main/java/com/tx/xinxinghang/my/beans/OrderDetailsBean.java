/*
 * Describes an order in detail as a list of DataBean, each carrying state, type and time, payment
 * and address strings, money amounts held as strings, several int values, a list of GoodsListBean
 * lines and a list of DzItemBean custom items. Only DzItemBean implements Parcelable: it writes
 * its fourteen strings in a fixed order and rebuilds itself through CREATOR by reading them back
 * in that same order, so it can be put in an Intent or Bundle while the other types cannot.
 * GoodsListBean is the one line type with setters, for goodsNum and goodsPrice.
 */
package com.tx.xinxinghang.my.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One order in full: state, type, money, address, goods lines and custom-order items.
 */
public class OrderDetailsBean {

    private int code;
    private String msg;
    /**
     * A list even for a single order; check that it is non-null and non-empty before taking an
     * entry.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNo;
        /**
         * Primitive int, so an absent state reads as 0.
         */
        private int orderState;
        private String orderTypeCode;
        private String createTime;
        private String payType;
        private String fuKuanDate;
        private String userName;
        private String mobile;
        private String province;
        private String city;
        private String town;
        private String address;
        /**
         * downPayment through shiftFee, and isChargeAmount, are strings: a caller must parse them,
         * and a missing one is null rather than 0. For example downPayment "300" and
         * balancePayment "700" add up to 1000 only after both are parsed.
         */
        private String downPayment;
        private String balancePayment;
        private String total;
        private String realPrice;
        private String shiftFee;
        /**
         * isCharge is an int while its amount is a string; each is read on its own, and nothing in
         * the class ties them together.
         */
        private int isCharge;
        private String isChargeAmount;
        /**
         * sing_in and isRemark are ints that default to 0 when absent.
         */
        private int sing_in;
        private int isRemark;
        /**
         * Either list may be null; iterate only after a null check.
         */
        private List<GoodsListBean> goodsList;
        private List<DzItemBean> dzItem;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getFuKuanDate() {
            return fuKuanDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public String getBalancePayment() {
            return balancePayment;
        }

        public String getTotal() {
            return total;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getShiftFee() {
            return shiftFee;
        }

        public int getIsCharge() {
            return isCharge;
        }

        public String getIsChargeAmount() {
            return isChargeAmount;
        }

        public int getSing_in() {
            return sing_in;
        }

        public int getIsRemark() {
            return isRemark;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<DzItemBean> getDzItem() {
            return dzItem;
        }

        /**
         * Item line whose goodsType and payType are strings, unlike the int orderState of the
         * order, so they are compared as text.
         */
        public static class GoodsListBean {

            private String orderItemId;
            private String goodsImgs;
            private String goodsName;
            private String goodsType;
            private String goodsUnit;
            private String payType;
            private String goodsNum;
            private String goodsPrice;
            private String newGoodsNum;
            private String newGoodsPrice;

            public String getOrderItemId() {
                return orderItemId;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public String getPayType() {
                return payType;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            /**
             * setGoodsNum and setGoodsPrice overwrite the filled values in place; newGoodsNum and
             * newGoodsPrice have no setters and stay as filled, so both pairs are held side by
             * side.
             */
            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getNewGoodsNum() {
                return newGoodsNum;
            }

            public String getNewGoodsPrice() {
                return newGoodsPrice;
            }
        }

        /**
         * Custom item that can be written to and read from an Android Parcel; every field is a
         * string, so parcelling uses only writeString and readString.
         */
        public static class DzItemBean implements Parcelable {

            private String id;
            private String customBrand;
            private String customKg;
            private String customNum;
            private String customBreadth;
            private String customPrice;
            /**
             * customColour and customColor are two separate values, each with its own getter and
             * its own parcel slot.
             */
            private String customColour;
            private String customColor;
            private String customStandard;
            private String customTube;
            private String customCraft;
            private String remark;
            private String customImg;
            private String isLabDips;

            /**
             * Leaves every field null; the Parcel constructor below is the other way to build one.
             */
            public DzItemBean() {
            }

            /**
             * Reads the fourteen strings in exactly the order writeToParcel writes them. Parcel
             * values carry no names, so if one side adds, drops or moves a field without the
             * other, every later field shifts: inserting a write after customKg alone would make
             * customNum receive that new value and isLabDips receive customImg.
             */
            protected DzItemBean(Parcel in) {
                id = in.readString();
                customBrand = in.readString();
                customKg = in.readString();
                customNum = in.readString();
                customBreadth = in.readString();
                customPrice = in.readString();
                customColour = in.readString();
                customColor = in.readString();
                customStandard = in.readString();
                customTube = in.readString();
                customCraft = in.readString();
                remark = in.readString();
                customImg = in.readString();
                isLabDips = in.readString();
            }

            /**
             * Android looks up this public static final CREATOR field to rebuild items;
             * createFromParcel delegates to the protected constructor, and newArray returns an
             * array of nulls of the given size.
             */
            public static final Creator<DzItemBean> CREATOR = new Creator<DzItemBean>() {
                @Override
                public DzItemBean createFromParcel(Parcel in) {
                    return new DzItemBean(in);
                }

                @Override
                public DzItemBean[] newArray(int size) {
                    return new DzItemBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares no special contents, such as a file descriptor, in the parcelled
                // data.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes each field once, nulls included, in the order the Parcel constructor
                // reads them; flags is not used.
                dest.writeString(id);
                dest.writeString(customBrand);
                dest.writeString(customKg);
                dest.writeString(customNum);
                dest.writeString(customBreadth);
                dest.writeString(customPrice);
                dest.writeString(customColour);
                dest.writeString(customColor);
                dest.writeString(customStandard);
                dest.writeString(customTube);
                dest.writeString(customCraft);
                dest.writeString(remark);
                dest.writeString(customImg);
                dest.writeString(isLabDips);
            }

            public String getId() {
                return id;
            }

            public String getCustomBrand() {
                return customBrand;
            }

            public String getCustomKg() {
                return customKg;
            }

            public String getCustomNum() {
                return customNum;
            }

            public String getCustomBreadth() {
                return customBreadth;
            }

            public String getCustomPrice() {
                return customPrice;
            }

            public String getCustomColour() {
                return customColour;
            }

            public String getCustomColor() {
                return customColor;
            }

            public String getCustomStandard() {
                return customStandard;
            }

            public String getCustomTube() {
                return customTube;
            }

            public String getCustomCraft() {
                return customCraft;
            }

            public String getRemark() {
                return remark;
            }

            public String getCustomImg() {
                return customImg;
            }

            public String getIsLabDips() {
                return isLabDips;
            }
        }
    }
}
