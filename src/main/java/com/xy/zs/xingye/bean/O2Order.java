package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class O2Order implements Serializable{
    public int order_id;
    public int order_type;
    public String type_name;
    public String person_name;
    public String person_tel;
    public String add_time;
    public String state; //0 待付款 1 待派单 11 待接单 2 已接单 21 待评价 3 已完成 4 拒单取消 32 已经支付，待评价
    public    int    user_id;
}
