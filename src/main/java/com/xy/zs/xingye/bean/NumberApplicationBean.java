package com.xy.zs.xingye.bean;

/**
 * Answer of a document number application; code holds the number given.
 */
public class NumberApplicationBean extends BaseBean {
    private String code;

    public String getCode() {
        return code;
    }
}
