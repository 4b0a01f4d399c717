/*
 * Payment-status reply with a single field, the order number order_sn.
 */
package com.xy.zs.xingye.bean;

public class PayStatus {
   public String order_sn;
}
