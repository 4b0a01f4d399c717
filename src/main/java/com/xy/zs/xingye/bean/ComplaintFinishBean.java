package com.xy.zs.xingye.bean;

/**
 * Answer of the repair completion upload.
 */
public class ComplaintFinishBean extends BaseBean {
}
