package com.xy.zs.xingye.bean;

/**
 * Answer of the electricity price query; code holds the price.
 */
public class ElectricPriceBean extends BaseBean {
    private String code;

    public String getCode() {
        return code;
    }
}
