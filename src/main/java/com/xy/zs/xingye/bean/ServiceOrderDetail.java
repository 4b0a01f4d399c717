/*
 * Detail view of a service order; unlike in ServiceOrder, status here is a string.
 */
package com.xy.zs.xingye.bean;

public class ServiceOrderDetail {
    public String housename;
    public String content;
    public String orderTime;
    public String status;
}
