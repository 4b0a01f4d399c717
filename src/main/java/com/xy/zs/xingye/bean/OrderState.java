/*
 * Pairs an int id with a display name, both given at construction.
 */
package com.xy.zs.xingye.bean;

public class OrderState {
    public OrderState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int id;
    public String name;
}
