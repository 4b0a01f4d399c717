/*
 * Five int counters, each defaulting to 0 when absent from the reply.
 */
package com.xy.zs.xingye.bean;

public class OrderCount {
    public int ypd;
    public int ypj;
    public int shz;
    public int ywc;
    public int yjd;
}
