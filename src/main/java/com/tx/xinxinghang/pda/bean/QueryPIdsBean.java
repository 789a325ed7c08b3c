/*
 * Models a roll-query reply: State, Message and a list of DataDTO rolls, each with an id string, a
 * weight string and a selector flag.
 */
package com.tx.xinxinghang.pda.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cloth rolls of a dye lot; selector marks the rolls picked on the client.
 */
public class QueryPIdsBean {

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

    /**
     * Only DataDTO is Serializable, not the outer reply, so single rolls can be serialized on
     * their own, as PDAHomeBean does with its list.
     */
    public static class DataDTO implements Serializable {

        private String SaleSubID;
        private String Weight;
        /**
         * selector starts false and is the only mutable field; setSelector is its only writer
         * here.
         */
        private boolean selector;

        public String getSaleSubID() {
            return SaleSubID;
        }

        public String getWeight() {
            return Weight;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
