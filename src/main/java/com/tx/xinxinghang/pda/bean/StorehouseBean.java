/*
 * Models a warehouse-list reply: State, Message and DataDTO entries with a DepotID, a DepotName
 * and a select flag.
 */
package com.tx.xinxinghang.pda.bean;

import java.util.List;

/**
 * Warehouses; select marks the chosen one on the client.
 */
public class StorehouseBean {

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

        private String DepotID;
        private String DepotName;
        /**
         * select starts false and is the only field with a setter; nothing in this class keeps
         * only one entry selected, so callers that mark one must clear the others themselves.
         */
        private boolean select;

        public String getDepotID() {
            return DepotID;
        }

        public String getDepotName() {
            return DepotName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
