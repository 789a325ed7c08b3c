/*
 * Holds a mutable int Tag and an untyped Meassage object to be sent as an event. Receivers must
 * check Tag and cast Meassage themselves.
 */
package com.tx.xinxinghang.my.event;

/**
 * 功能描述：用于个人中心合同码点击标识
 */
public class EventHeTongMeassage {
    private int Tag;
    private Object Meassage;

    public EventHeTongMeassage(int tag, Object meassage) {
        Tag = tag;
        Meassage = meassage;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public Object getMeassage() {
        return Meassage;
    }

    public void setMeassage(Object meassage) {
        Meassage = meassage;
    }
}
