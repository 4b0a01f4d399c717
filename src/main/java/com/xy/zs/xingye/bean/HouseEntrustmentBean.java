package com.xy.zs.xingye.bean;

/**
 * Answer of the house entrustment request.
 */
public class HouseEntrustmentBean extends BaseBean {
}
