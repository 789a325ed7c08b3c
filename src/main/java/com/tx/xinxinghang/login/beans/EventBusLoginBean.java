/*
 * Plain holder of one public int, type, which stays 0 until set.
 */
package com.tx.xinxinghang.login.beans;

public class EventBusLoginBean {

    public int type;
}
