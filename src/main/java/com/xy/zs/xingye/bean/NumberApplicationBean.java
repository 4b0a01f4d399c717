package com.xy.zs.xingye.bean;

/**
 * Answer of a document number application; code holds the number given.
 */
public class NumberApplicationBean {
    private int status;
    private String message;
    private String code;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
