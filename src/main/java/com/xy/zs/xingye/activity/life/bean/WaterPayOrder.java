/*
 * Water bill order returned by the server, holding the meter number, location ids, usage and price
 * figures, amounts and dates. Everything is text except the ids and the status.
 */
package com.xy.zs.xingye.activity.life.bean;

public class WaterPayOrder {
    public int id;
    public String meter_number;
    public int house_id;
    public int seat_id;
    public String dosage;
    public String monovalent;
    public String month_dosage;
    public String month_amount;
    public String this_month;
    public String end_month;
    public String money;
    public int order_status; //订单状态 1未支付 2已经支付 3已经退款
    public String old_money;
    public String old_time;
    public String create_time;
}
