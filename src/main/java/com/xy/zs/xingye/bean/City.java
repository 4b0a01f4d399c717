package com.xy.zs.xingye.bean;

/**
 * One entry of the city list.
 */
public class City {
    public String city;
}
