/*
 * Result of a water meter query, with every value kept as text.
 */
package com.xy.zs.xingye.activity.life.bean;

public class QueryWater {
    public String remain_power; //剩余水额
    public String read_time; //抄表时间
    public String z_value;
    public String remain_name; //账户
}
