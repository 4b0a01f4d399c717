package com.xy.zs.xingye.bean;

/**
 * Answer of the lost-and-found report.
 */
public class LostBean extends BaseBean {
}
