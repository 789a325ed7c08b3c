/*
 * Holds payee records as a list of DataBean, each with the payee name, the order price as a
 * string, and two nested lists: PaymentListBean entries holding only a commonCode string, and
 * CollectAmountsListBean accounts with holder, account name and bank number.
 */
package com.tx.xinxinghang.my.beans;

import java.util.List;

/**
 * Payee of an order: payment QR codes and bank accounts.
 */
public class PayBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String orderPrice;
        /**
         * Either list can be null or empty independently of the other, so check each before
         * showing QR codes or accounts.
         */
        private List<PaymentListBean> paymentList;
        private List<CollectAmountsListBean> collectAmountsList;

        public String getName() {
            return name;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public List<PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public List<CollectAmountsListBean> getCollectAmountsList() {
            return collectAmountsList;
        }

        public static class PaymentListBean {

            private String commonCode;

            public String getCommonCode() {
                return commonCode;
            }
        }

        public static class CollectAmountsListBean {

            private String userName;
            private String accountName;
            /**
             * bankNo is a String, so leading zeros and long digit runs stay intact.
             */
            private String bankNo;

            public String getUserName() {
                return userName;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getBankNo() {
                return bankNo;
            }
        }
    }
}
