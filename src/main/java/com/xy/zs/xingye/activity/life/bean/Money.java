/*
 * Holds one payment amount; the no-argument constructor leaves it at 0.
 */
package com.xy.zs.xingye.activity.life.bean;

public class Money {
    public int money;

    public Money() {
    }

    public Money(int money) {
        this.money = money;
    }
}
