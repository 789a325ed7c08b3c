/*
 * Has the same outer shape as the other holders here (state, message, total, extra string and a
 * data list), with rows of six string values. Getters return the stored references directly, and
 * setters keep exactly what they are given. A list obtained from getData and then modified
 * therefore changes this object's content. Nothing checks that Total matches the size of the list.
 */
package com.tx.xinxinghang.pda.bean;

import java.util.List;

public class GetCheckDataBean {

    private int State;
    private String Message;
    private int Total;
    private String Ext;
    /**
     * Null until setData runs; no default empty list is created.
     */
    private List<DataDTO> Data;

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

    public static class DataDTO {

        private String ghao;
        private String ps;
        /**
         * Kept as text rather than a number, so any arithmetic on it needs parsing first and must
         * handle null or non-numeric content.
         */
        private String weights;
        private String ProductSpecs;
        private String ProductBatch;
        /**
         * A plain string; no date format is enforced or checked here.
         */
        private String CheckDate;

        public String getGhao() {
            return ghao;
        }

        public void setGhao(String ghao) {
            this.ghao = ghao;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getWeights() {
            return weights;
        }

        public void setWeights(String weights) {
            this.weights = weights;
        }

        public String getProductSpecs() {
            return ProductSpecs;
        }

        public void setProductSpecs(String productSpecs) {
            ProductSpecs = productSpecs;
        }

        public String getProductBatch() {
            return ProductBatch;
        }

        public void setProductBatch(String productBatch) {
            ProductBatch = productBatch;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String checkDate) {
            CheckDate = checkDate;
        }
    }
}
