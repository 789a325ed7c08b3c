/*
 * Carries one outbound-list row: the constructor sets all five fields and only getters follow, so
 * the row cannot be changed through this class. When a row is serialized, its roll list goes with
 * it. That works because QueryPIdsBean.DataDTO implements Serializable, as long as the list itself
 * is a serializable type such as ArrayList.
 */
package com.tx.xinxinghang.pda.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the outbound list: a dye lot with its picked rolls, total weight, colour and content.
 */
public class PDAHomeBean implements Serializable {

    private String number;
    private String weight;
    private String yanse;
    private String content;
    private List<QueryPIdsBean.DataDTO> data;

    /**
     * The list is stored as given, not copied, so later changes to its rolls, such as toggling
     * selector, show through getData().
     */
    public PDAHomeBean(String number, String weight, String yanse, String content, List<QueryPIdsBean.DataDTO> data) {
        this.number = number;
        this.weight = weight;
        this.yanse = yanse;
        this.content = content;
        this.data = data;
    }

    public String getNumber() {
        return number;
    }

    public String getWeight() {
        return weight;
    }

    public String getYanse() {
        return yanse;
    }

    public String getContent() {
        return content;
    }

    public List<QueryPIdsBean.DataDTO> getData() {
        return data;
    }
}
