/*
 * Models a customer-search reply: State, Message and a list of DataDTO entries, each an ID and
 * Name pair; with no setters, unassigned fields stay 0 or null.
 */
package com.tx.xinxinghang.pda.bean;

import java.util.List;

/**
 * Customers found by a search.
 */
public class SelectCustomerBean {

    private int State;
    private String Message;
    private List<DataDTO> Data;

    public int getState() {
        return State;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataDTO> getData() {
        return Data;
    }

    public static class DataDTO {

        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
