/*
 * One share option: an int image reference and a name.
 */
package com.xy.zs.xingye.bean;

public class ShareBean {
    public int img;
    public String name;
}
