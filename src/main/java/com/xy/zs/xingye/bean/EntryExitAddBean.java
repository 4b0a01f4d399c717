package com.xy.zs.xingye.bean;

/**
 * One item (name and count) of a new entry/exit request, as edited in AddEntryAdatper.
 * It is also posted on the EventBus when its row is edited.
 */
public class EntryExitAddBean {
    private String name = "";
    private String number = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
