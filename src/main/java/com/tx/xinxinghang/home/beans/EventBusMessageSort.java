/*
 * Mutable EventBus payload; HomeFragment posts one with type set to 1.
 */
package com.tx.xinxinghang.home.beans;

public class EventBusMessageSort {

    public int type;
}
