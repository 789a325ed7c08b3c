package com.tx.xinxinghang.pda.bean;

/**
 * Event for the PDA shell; type 110 starts a scan.
 */
public class EventBusMessage {

    public int type;
}
