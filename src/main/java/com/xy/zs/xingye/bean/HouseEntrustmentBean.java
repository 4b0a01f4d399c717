package com.xy.zs.xingye.bean;

/**
 * Answer of the house entrustment request.
 */
public class HouseEntrustmentBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
