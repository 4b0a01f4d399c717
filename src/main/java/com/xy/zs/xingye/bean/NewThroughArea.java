/*
 * Serializable pass-area record with building, seat and certification data. room_num, status and
 * isopen are ints, so an absent value reads as 0.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class NewThroughArea implements Serializable {
    public int house_id;
    public String house_name;
    public String floor;
    public String company;
    public String address;
    public int seat_id;
    public String seat_name;
    public int cert_id;
    public int room_num;
    public int status;
    public int isopen;
    public String true_name;
    public int userId;
}
