/*
 * Holds a single public favour string with no accessors or logic.
 */
package com.xy.zs.xingye.bean;

public class Zn {
    public String favour;
}
