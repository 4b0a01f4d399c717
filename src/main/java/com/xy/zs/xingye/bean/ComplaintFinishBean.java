package com.xy.zs.xingye.bean;

/**
 * Answer of the repair completion upload.
 */
public class ComplaintFinishBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
