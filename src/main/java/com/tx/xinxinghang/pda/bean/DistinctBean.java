/*
 * Holds a status code, a message, a total count, a list of row objects and an extra string, all
 * exposed through plain getters and setters with no validation or logic. Each nested row carries
 * five string values. The two ints start at 0, and the list and every string start as null, until
 * a setter assigns them.
 */
package com.tx.xinxinghang.pda.bean;

import java.util.List;

public class DistinctBean {

    private int State;
    private String Message;
    private int Total;
    /**
     * Stays null until setData is called, so code that iterates the result of getData must check
     * for null first.
     */
    private List<DataDTO> Data;
    private String Ext;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<DataDTO> getData() {
        return Data;
    }

    public void setData(List<DataDTO> data) {
        Data = data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    /**
     * Static nested type, so rows can be created without an outer instance; it only stores strings
     * and never parses them.
     */
    public static class DataDTO {

        private String ProductSpecs;
        private String ghao;
        private String bz;
        private String sh;
        private String Kz;

        public String getProductSpecs() {
            return ProductSpecs;
        }

        public void setProductSpecs(String productSpecs) {
            ProductSpecs = productSpecs;
        }

        public String getGhao() {
            return ghao;
        }

        public void setGhao(String ghao) {
            this.ghao = ghao;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getKz() {
            return Kz;
        }

        public void setKz(String kz) {
            Kz = kz;
        }
    }
}
