package com.xy.zs.xingye.bean;

/**
 * Answer of the lost-and-found report.
 */
public class LostBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
