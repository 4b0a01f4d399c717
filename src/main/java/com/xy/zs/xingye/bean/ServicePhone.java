/*
 * Pairs a phone number with a building name.
 */
package com.xy.zs.xingye.bean;

public class ServicePhone {
    public String phone;
    public String build;

}
