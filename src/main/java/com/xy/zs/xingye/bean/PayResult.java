/*
 * Payment reply: an order number, one order-info string and a separate set of signing fields, all
 * held as strings.
 */
package com.xy.zs.xingye.bean;

public class PayResult {
    public String order_sn;
    public String ali_order_info;
    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
}
