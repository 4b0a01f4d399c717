package com.xy.zs.xingye.mine.bean;

/**
 * One item of a work order: what to check (content) and what is required (need).
 */
public class MyWorkOrderDetailItemBean {
    private String content;
    private String need;

    public String getContent() {
        return content;
    }

    public String getNeed() {
        return need;
    }
}
