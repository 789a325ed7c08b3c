/*
 * Models a cart-count reply: a code plus a list of DataBean entries, each holding one int
 * appCartCount, so reading the count means taking an element of the list first.
 */
package com.tx.xinxinghang.sort.beans;

import java.util.List;

public class CartNumBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int appCartCount;

        public int getAppCartCount() {
            return appCartCount;
        }
    }
}
