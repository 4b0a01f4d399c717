/*
 * One repair area as an int id and a name. The sample below shows a list of these under date.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

/**
 * {"message":"SUCCESS","date":[{"area_id":2,"area_name":"凯德龙湖"},{"area_id":3,"area_name":"太原街"},{"area_id":1,"area_name":"西直门"}]}
 */
public class RepairArea implements Serializable {
public int area_id;
public String area_name;
}
