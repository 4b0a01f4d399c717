package com.xy.zs.xingye.bean;

/**
 * Answer of the electricity price query; code holds the price.
 */
public class ElectricPriceBean {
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
