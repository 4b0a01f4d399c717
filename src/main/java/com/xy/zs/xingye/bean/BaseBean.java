package com.xy.zs.xingye.bean;

/**
 * A server answer read only for its status and message.
 */
public class BaseBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return status == 200;
    }
}
