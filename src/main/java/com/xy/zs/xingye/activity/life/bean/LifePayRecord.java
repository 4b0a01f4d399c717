/*
 * Serializable record of one paid utility order, with order number, pay time, location, amount as
 * text and pay type.
 */
package com.xy.zs.xingye.activity.life.bean;

import java.io.Serializable;

/**
 * 通用 生活缴费记录
 */
public class LifePayRecord implements Serializable {
    public int order_id;
    public String order_sn;
    public String pay_time;
    public String room_num;
    public String house_name;
    public String seat_name;
    public String money;
    public int pay_type;
}
