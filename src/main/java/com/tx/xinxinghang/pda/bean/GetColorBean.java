/*
 * Holds the same state, message, total and extra-string fields as the other holders, but its data
 * list contains bare strings rather than row objects; it has only getters and setters.
 */
package com.tx.xinxinghang.pda.bean;

import java.util.List;

public class GetColorBean {

    private int State;
    private String Message;
    private int Total;
    private String Ext;
    /**
     * Null until setData is called.
     */
    private List<String> Data;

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

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> data) {
        Data = data;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }
}
